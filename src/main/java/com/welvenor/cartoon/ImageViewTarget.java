/*
 * A zoomable image view that shows bitmaps delivered by the processing pipeline and can be turned
 * to a given degree. bitmapCreated posts the new bitmap to the UI thread and fits it to the
 * screen. setDegree and setDegreeInstant rotate the displayed bitmap itself by the shortest angle
 * from the current degree to the target, and record animation timing along the way.
 */
package com.welvenor.cartoon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import project.android.imageprocessing.output.BitmapOutput;

public class ImageViewTarget extends ImageViewTouch implements BitmapOutput.BitmapOutputCallback {

	Activity activity;

    private static final String TAG = "ImageViewTarget";

    private static final int ANIMATION_SPEED = 540; // 360 degrees in 2/3 seconds

	private int mCurrentDegree = 0; // [0..360)
	private int mStartDegree = 0;
	private int mTargetDegree = 0;
	private boolean mClockwise = false;
	private long mAnimationStartTime = 0;
	private long mAnimationEndTime = 0;
	
	public ImageViewTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because bitmapCreated relies on its runOnUiThread.
        activity	=	(Activity) context;
    }
    
	@Override
	public void bitmapCreated(Bitmap bitmap) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				setImageBitmap(bitmap);
				setDisplayType(DisplayType.FIT_TO_SCREEN);
				
		        setAdjustViewBounds(true);
		        setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
		});
	}
    
    public void setDegree(int degree) {
    	// Normalizes into the 0 to 359 range, for example -90 gives -90 % 360 + 360 = 270.
    	int tempDegree = degree >= 0 ? degree % 360 : degree % 360 + 360;
        if (tempDegree != mTargetDegree) {
        	mTargetDegree = tempDegree;
        	mStartDegree = mCurrentDegree;
	        mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();
	
	        // Example: going from 0 to 270, diff is 270, which is above 180, so it becomes -90.
	        // mClockwise is then false and the end time is start + 90 * 1000 / 540 = 166 ms.
	        int diff = mTargetDegree - mCurrentDegree;
	        diff = diff >= 0 ? diff : 360 + diff; // make it in range [0, 360)
	 
	        // Make it in range [-179, 180]. That's the shortest distance between the two angles
	        diff = diff > 180 ? diff - 360 : diff;
	
    		mClockwise = diff >= 0;
    		mAnimationEndTime = mAnimationStartTime + Math.abs(diff) * 1000 / ANIMATION_SPEED;
        		
	        // Requires a FastBitmapDrawable to be set already; the cast is unconditional.
	        Bitmap bit = ((FastBitmapDrawable) getDrawable()).getBitmap();
        	Matrix rotation = new Matrix();
        	// Rotates the current pixels by -diff into a new bitmap, so the rotation builds up in
        	// the bitmap itself rather than in a matrix on the view.
        	rotation.postRotate(-diff);
        	setImageBitmap(Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), rotation, true));
        	mCurrentDegree = mTargetDegree;
        }
    }

	public void setDegreeInstant(int degree) {
		int tempDegree = degree >= 0 ? degree % 360 : degree % 360 + 360;
        if (tempDegree != mTargetDegree) {
        	mTargetDegree = tempDegree;

        	mStartDegree = mCurrentDegree;
	        mAnimationStartTime = AnimationUtils.currentAnimationTimeMillis();
	
	        int diff = mTargetDegree - mCurrentDegree;
	        diff = diff >= 0 ? diff : 360 + diff; // make it in range [0, 360)
	        
	        
	        // Make it in range [-179, 180]. That's the shortest distance between the two angles
	        diff = diff > 180 ? diff - 360 : diff;
	
    		mClockwise = diff >= 0;
    		// Same steps as setDegree, except the end time equals the start time and the view is
    		// invalidated afterwards.
    		mAnimationEndTime = mAnimationStartTime ;
        		
	        Bitmap bit = ((FastBitmapDrawable) getDrawable()).getBitmap();
	        Matrix rotation = new Matrix();
	        rotation.postRotate(-diff);
	        setImageBitmap(Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), rotation, true));
	        mCurrentDegree = mTargetDegree;
	        invalidate();
        }
	}
}
