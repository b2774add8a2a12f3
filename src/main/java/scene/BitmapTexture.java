/*
 * Feeds a drawable bitmap into a two-input filter component as its second input, with whatever
 * node sends a texture as the first. The bitmap is decoded once per drawable ID through a shared
 * cache. It is uploaded to a GL texture lazily on the first receiveTexture call, and that texture
 * is deleted on destroy.
 */
package scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import cache.BitmapCache;

import textures.TextureLoader;

import nodes.FilterNode;

import strings.StringDecoder;

import components.ContainerComponent;

public class BitmapTexture extends ContainerComponent {


    private int textureId;
    private Bitmap bitmap;

    public BitmapTexture(Context context, int imageDrawableID) {
        super(2);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Reuses a bitmap already decoded for this drawable ID; otherwise it decodes one unscaled
        // as RGB_565 and caches it so later instances share it.
        bitmap = BitmapCache.getInstance().get(imageDrawableID);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), imageDrawableID, options);
            BitmapCache.getInstance().put(imageDrawableID, bitmap);
        }
    }

    @Override
    public void receiveTexture(int textureType, FilterNode textureNode, boolean passAlong) {
        // The incoming node is input 0 and this bitmap is input 1
        if (inputs.size() < 2 || !textureNode.equals(inputs.get(0))) {
            // Rewiring happens only when the first input changes, so repeated calls from the same
            // node keep the existing inputs.
            clearInputs();
            setInput(textureNode, 0);
            setInput(this, 1);
        }

        // Upload the bitmap as a texture on first use
        if (textureId == 0) {
            textureId = TextureLoader.loadTexture(bitmap);
        }
        super.receiveTexture(textureId, this, passAlong);
        super.receiveTexture(textureType, textureNode, passAlong);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // Resetting the ID to zero makes a later receiveTexture upload the bitmap again
            // instead of reusing a deleted texture.
            textureId = 0;
        }
    }

    @Override
    protected String getShaderSource() {
        return StringDecoder.decode("");
    }
}
