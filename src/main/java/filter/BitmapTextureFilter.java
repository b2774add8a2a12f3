/*
 * Feeds a fixed drawable image to a two-input container stage as its second texture, next to the
 * incoming frame. The constructor decodes the resource once and shares it through a cache keyed by
 * resource id. Each draw rewires the inputs when the upstream filter changes, uploads the bitmap
 * to GL the first time it is needed, and forwards the bitmap texture and then the frame to the
 * parent. Release deletes the GL texture.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import f3.BitmapCache;
import cg.TextureLoader;
import dg.FilterNode;
import t7.EglRenderer;
import xf.ContainerComponent;

public class BitmapTextureFilter extends ContainerComponent {

    private Bitmap bitmap;

    private int textureId;

    public BitmapTextureFilter(Context context, int resId) {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Density scaling is turned off so the texture keeps the image's own pixel size, and
        // RGB_565 stores no alpha.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(resId);
        // On a cache hit these options are never used, since only the first decode of a resource
        // id applies them.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            BitmapCache.getInstance().put(resId, bitmap);
        }
    }

    @Override
    public void draw(int srcTexture, FilterNode prevChild, boolean isLastInputPort) {
        // Slot 0 takes the incoming frame, slot 1 takes this filter's bitmap texture.
        if (inputFilters.size() < 2 || !prevChild.equals(inputFilters.get(0))) {
            clearInputFilters();
            setInputFilter(prevChild, 0);
            setInputFilter(this, 1);
        }
        // Zero means nothing has been uploaded yet, so the upload happens only once per live
        // texture.
        if (textureId == 0) {
            textureId = TextureLoader.loadTexture(bitmap);
        }
        super.draw(textureId, this, isLastInputPort);
        super.draw(srcTexture, prevChild, isLastInputPort);
    }

    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // Resetting to zero makes a later draw upload the bitmap again instead of reusing a
            // deleted texture name.
            textureId = 0;
        }
    }

    @Override
    protected String getLabel() {
        return EglRenderer.decode("");
    }

}
