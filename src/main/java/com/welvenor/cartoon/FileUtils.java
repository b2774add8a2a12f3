/*
 * Resolves a shared gallery folder once and derives timestamped JPEG paths inside it.
 * createFolders must run before getNextFileName, which otherwise returns null.
 */
package com.welvenor.cartoon;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FileUtils {

	private static final String FOLDER_NAME	=	"Cartoon_Photo";
	private static File GALLERY_FOLDER;

	public static void createFolders()
	{
		File parent;
    	// Below API 8 the storage root is used; otherwise the public Pictures folder is used, with
    	// the root again as fallback if that is null.
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
    		 parent	=	Environment.getExternalStorageDirectory();
    	}
    	else
    	{
    		parent	=	Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    	}
        if (parent == null) {
            parent = Environment.getExternalStorageDirectory();
        }
        GALLERY_FOLDER = new File(parent, FOLDER_NAME);
        
              
        //create the folder, if visible
        if(!GALLERY_FOLDER.exists()){
        	 GALLERY_FOLDER.mkdirs();
        } else {
        	GALLERY_FOLDER.list();
               System.out.println();
        }
        System.out.println();
	}
	
	private boolean isExternalStorageAvailable() {
		
		final String state = Environment.getExternalStorageState(); 
		
		boolean storageAvailable = Environment.MEDIA_MOUNTED.equals(state); 
		
		return storageAvailable;	
	}
	public static String getNextFileName() {

		if(GALLERY_FOLDER != null && GALLERY_FOLDER.exists()) {	    
            // Names are "cartoon" plus the current milliseconds, so two calls in the same
            // millisecond yield the same path.
            return new File(GALLERY_FOLDER, "cartoon" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
		}
	
		else return null;
		
	}
}
