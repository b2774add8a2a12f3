/*
 * Overlays a resource bitmap on the input frame using a two-input shader whose source embeds a
 * strength value taken from mode. The constructor fetches the bitmap from the shared cache or
 * decodes it. The texture is uploaded on the first draw and deleted on release. Each draw binds
 * the upstream node to slot 0 and this filter to slot 1, then draws the texture and then the input
 * frame.
 */
package filter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import cache.BitmapCache;
import app.photo.DecoderL;
import crypt.StringCipher;
import filter.ContainerComponent;
import gl.TextureLoader;
import graph.FilterNode;

public class TextureOverlayFilter extends ContainerComponent {
   
    private Bitmap bitmap;
    float strength = 0;
  
    public TextureOverlayFilter( Context context, int bitmapResId, int mode) {

        super(2);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;   // No pre-scaling
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(bitmapResId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),  bitmapResId, options);
            BitmapCache.getInstance().put(bitmapResId, bitmap);
        }
        // The int mode is stored as a float, so in the shader text mode 2 appears as "2.0".
        strength = mode;
    }

    @Override
    public void draw(int inputFrameBuffer, FilterNode filterNode, boolean isLast) {

        // Inputs are rebound when fewer than two are set or the source node changed.
        if (inputs.size() < 2 || !filterNode.equals(inputs.get(0)) ) {
            clearInputs();
            setInput(filterNode, 0);
            setInput(this, 1);
        }

        // Zero marks that no texture has been uploaded yet.
        if (textureId == 0) {
            textureId = TextureLoader.loadTexture(bitmap);
        }

        super.draw(textureId, this, isLast);
        super.draw(inputFrameBuffer, filterNode, isLast);
    }
    private int textureId;
    
    /**
     * Releases allocated OpenGL resources for the filter.
     */
    @Override
    public void release() {
        super.release();
        // Clearing the id allows a fresh upload on the next draw.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    @Override
    protected String getFragmentShader() {
        // The pieces join left to right as text: strength prints as a float literal such as 0.0,
        // and each +1 appends the character 1.
        return StringCipher.decode("")
                +strength
                +DecoderL.decode("")
                +StringCipher.decode("")
                +DecoderL.decode("")
                +StringCipher.decode("")+1
                +DecoderL.decode("")
                +StringCipher.decode("")+1
                +DecoderL.decode("")
                +StringCipher.decode("")+1
                +DecoderL.decode("")
                +StringCipher.decode("")+1
                +DecoderL.decode("");
    }
}
