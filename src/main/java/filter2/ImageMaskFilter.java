/*
 * Blends an incoming texture with a bitmap resource through a two-input shader. The constructor
 * takes the bitmap from the shared cache or decodes and caches it. The first receiveTexture call
 * uploads it as a GL texture. release deletes that texture, and the next receiveTexture uploads it
 * again. The mode argument becomes a number written into the shader source.
 */
package filter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import app.photo.MediaFiles;
import graph.FilterNode;
import cache.BitmapCache;
import gl.TextureLoader;
import text.TextDecoder;
import filter.ContainerComponent;

public class ImageMaskFilter extends ContainerComponent{
	private int textureId; 
	private Bitmap bitmap;
	float strength;
	
	public ImageMaskFilter(Context context, int imageId, int mode)
	{
		super(2);
		
		// These options apply only when the bitmap is decoded here: no density scaling, and
		// RGB_565 pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();  
	    options.inScaled = false;  
	    options.inPreferredConfig = Bitmap.Config.RGB_565; 
	    bitmap = BitmapCache.getInstance().get(imageId);
	    
	    if(bitmap == null)
	    {
			bitmap = BitmapFactory.decodeResource(context.getResources(), imageId, options);
			BitmapCache.getInstance().put(imageId, bitmap);
	    }
	    
	    // Stored as a float, so it is written into the shader text as, for example, "1.0".
	    strength = mode;
	}
	 	
	@Override
	public void receiveTexture(int inputTex, FilterNode inputNode, boolean connect)
	{
		// Input 0 is the incoming node, input 1 is this filter's own image
		if(inputNodes.size() < 2 || inputNode.equals(inputNodes.get(0)) == false)
		{
			clearInputs();
			
			setInput(inputNode, 0);
			setInput(this, 1);
		}
		
		// Uploaded lazily, because receiveTexture runs where a GL context is current.
		if(textureId == 0)
			textureId = TextureLoader.load(bitmap);
		
		// The image texture goes in first, so both slots are filled once the incoming texture is
		// passed.
		super.receiveTexture(textureId, this, connect);
		
		super.receiveTexture(inputTex, inputNode, connect);
	}
	
	@Override
	public void release() {
		super.release();
		
		if(textureId != 0)
		{
			// Zeroing the id lets a later receiveTexture upload the bitmap again; the bitmap stays
			// in the shared cache.
			GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
			textureId = 0;
		}
	}

	// Fragment shader source
	@Override
	protected String getFragmentShader() {
		// The shader source is built from decoded pieces, with strength and the literal 1 spliced
		// between them.
		return MediaFiles.decode("")
                + strength
                + TextDecoder.decode("")
                + MediaFiles.decode("")
                + TextDecoder.decode("")
                + MediaFiles.decode("") + 1
                + TextDecoder.decode("")
                + MediaFiles.decode("") + 1
                + TextDecoder.decode("")
                + MediaFiles.decode("") + 1
                + TextDecoder.decode("")
                + MediaFiles.decode("") + 1
                + TextDecoder.decode("");
	}
  
}
