/*
 * Turns a drawable resource into a two-input filter stage. The decoded bitmap is cached per
 * resource id, and its GL texture is uploaded on the first addChild. releaseTexture deletes that
 * texture, so a later addChild uploads it again.
 */
package sprites;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import cache.BitmapCache;

import codec.TextDecoder;

import core.ContainerComponent;

import gl.TextureLoader;

import node.FilterNode;

public class TexturedSprite extends ContainerComponent {
    public TexturedSprite(Context context, int resource) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled off keeps the pixel size regardless of screen density, and RGB_565 uses 2 bytes
        // per pixel with no alpha.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(resource);
        // On a cache miss, the bitmap is decoded and stored so later sprites for this resource
        // reuse it.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
            BitmapCache.getInstance().put(resource,bitmap);
        }
    }

    @Override
    protected String getLabel() {
        return TextDecoder.decode("");
    }

    @Override
    public void addChild(int parent, FilterNode child, boolean append) {
        // Incoming node goes to input 0, this sprite's bitmap texture to input 1
        if (inputs.size() < 2 || !child.equals(inputs.get(0))) {
            // Inputs are rewired only when incomplete or when input 0 holds a different node, so
            // repeated calls with the same child keep them.
            clearInputs();
            setInput(child, 0);
            setInput(this, 1);
        }
        // Zero means nothing is uploaded yet.
        if (textureId == 0) {
            textureId = TextureLoader.load(bitmap);
        }
        super.addChild(textureId, this, append);
        super.addChild(parent, child, append);
    }

    @Override
    public void releaseTexture() {
        super.releaseTexture();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    private Bitmap bitmap;
    private int textureId;
}
