/*
 * Base for animation passes: it allocates each pass's texture at the current width and height,
 * with no initial pixel data.
 */
package animation;

import android.opengl.GLES20;
import android.opengl.GLES30;

import config.BuildFlags;

public abstract class TextureBase extends filter.BaseFilter {
    // half-float RGBA storage when enabled, 8-bit RGBA otherwise
    @Override
    protected void uploadTexture() {
        // The flag is read at every upload, so each allocation picks its format. The half-float
        // path uses GLES 3.0 enums.
        if (BuildFlags.useHalfFloat) {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, getWidth(), getHeight(), 0, GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null);
        } else {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, getWidth(), getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
    }
}
