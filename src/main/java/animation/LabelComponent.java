/*
 * Subclass of TextureBase whose label is a decoded string.
 */
package animation;

import codec.StringDecoder;

public class LabelComponent extends TextureBase {

    @Override
    protected String getLabel() {
        return StringDecoder.decode("");
    }
}
