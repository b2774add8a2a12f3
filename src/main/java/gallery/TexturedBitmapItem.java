/*
 * Pairs each incoming frame with a fixed bitmap as a two-input shader stage. The bitmap is decoded
 * once per resource id through a shared cache. The GL texture is uploaded on the first frame and
 * deleted on destroy. Each frame, this item's texture and the upstream texture are both forwarded.
 */
package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.photo.MediaFiles;

import texture.TextureLoader;

import node.FilterNode;

import cache.BitmapCache;

import filtergraph.ContainerComponent;

public class TexturedBitmapItem extends ContainerComponent {

    private int textureId;
    private Bitmap bitmap;

    public TexturedBitmapItem(Context context, int drawableResId) {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // Turning off density scaling keeps the bitmap at its native pixel size, and RGB_565
        // stores it at two bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap b = BitmapCache.getInstance().get(drawableResId);

        if (b == null) {
            // Load the bitmap
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId, options);

            // Cache the loaded bitmap
            BitmapCache.getInstance().put(drawableResId, bitmap);
        }
        
        else {
            bitmap = b;
        }
    }

    @Override
    public void onTextureReady(int texture, FilterNode n, boolean forcePass) {

        // The slots are rebuilt when fewer than two are set or when a different upstream node
        // sends. Slot 0 gets the sender and slot 1 gets this item, which stands for the bitmap
        // texture.
        if (inputs.size() < 2 || !n.equals(inputs.get(0))) {
            clearInputs();
            setInput(n,0);
            setInput(this, 1);
        }

        // Load the texture only once
        if (textureId == 0) {
            textureId = TextureLoader.loadTexture(bitmap);
        }

        // Pass texture and render
        super.onTextureReady(textureId, this, forcePass);
        super.onTextureReady(texture, n, forcePass);
    }

    @Override
    public void destroy() {
        super.destroy();

        // A textureId of zero means nothing has been uploaded. Resetting it after deletion lets a
        // later frame upload again.
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = 0;
        }
    }

    @Override
    protected String getFragmentShader() {
        return MediaFiles.decode("");
    }
}
