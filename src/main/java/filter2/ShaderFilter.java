/*
 * Plain filter defined only by its fragment shader.
 */
package filter2;

import app.photo.DecoderF;

public class ShaderFilter extends filter.BaseFilter {

    @Override
    protected String getFragmentShader() {
        return DecoderF.decode("");
    }
}
