/*
 * Shows a live, filtered camera preview and saves filtered JPEG shots. onCreate builds a GPU
 * pipeline in which the camera input feeds one current filter, and that filter feeds both the
 * on-screen endpoint and a JPEG endpoint. filterChanged is called back from the effect menu and
 * swaps that middle filter while rendering is paused. Device orientation from the application
 * object is rounded and added to the display rotation. The result turns the buttons and effect
 * icons and picks the EXIF orientation written with each saved shot. The gallery button picks an
 * image and hands its path and orientation to ImageviewActivity.
 */
package com.welvenor.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.photo.DisplayRotation;

import com.appbrain.AppBrain;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import effects.MyEffect;
import effects.NoEffect;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.NoFilter;
import project.android.imageprocessing.input.CameraPreviewInput;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.OnDemandJPGFileEndpoint;
import project.android.imageprocessing.output.ScreenEndpoint;

public class CameraActivity extends Activity implements EffectHolder.ChangeFilterCallback{
	
	/**
	 * Which camera is active: false for the back camera, toggled by the turn button.
	 */
	private boolean front = false;
	private FastImageProcessingPipeline pipeline;
	private FastImageProcessingView view;
	private GLTextureOutputRenderer input;

	ImageButton snapButton;
	ImageButton effectButton;
	ImageButton switchButton;
	RotateImageView saveBtn;
	RotateImageView turnBtn;
	RotateImageView galleryBtn;
	MediaPlayer mp;

	private ScreenEndpoint screen;
	OnDemandJPGFileEndpoint output;

	private BasicFilter currentFilter = null;

	String filter_name = null;
	LinearLayout effect_layout,btnLO;
	/**
	 * Last rounded device orientation in degrees, one of 0, 90, 180 or 270 once a known
	 * orientation has arrived.
	 */
	private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	/**
	 * Rounded device orientation plus display rotation; it can reach 360 or more (270 + 90 = 360),
	 * which setOrientationIndicator treats like 0.
	 */
	private int mOrientationCompensation = 0;
	String filePath;
	int actions = 0;
	private StartAppAd startAppAd	=	new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBrain.init(this);
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		CameraApplication application = (CameraApplication) getApplication();
		// Registered here and removed in onDestroy, so the application stops calling into this
		// activity once it is destroyed.
		application.registerOrientationChangeListener(mOrientationChangeListener);
		setContentView(R.layout.camera_layout);
		final AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		startAppAd.loadAd();
		effect_layout	=	findViewById(R.id.effects_menu);
		// Passing true leaves the oil effect out of the menu; the constructor also requires this
		// activity to implement ChangeFilterCallback.
		EffectHolder eh = new EffectHolder(CameraActivity.this,true);
		eh.populateEffectView(effect_layout);
		view	=	findViewById(R.id.preview);
		turnBtn	=	findViewById(R.id.turn);
		saveBtn	=	findViewById(R.id.snap);
		galleryBtn	=	findViewById(R.id.gallery);
		// Must run after the buttons are looked up and the effect menu is filled, because it
		// rotates those views.
		setInitialOrientation();
		pipeline = new FastImageProcessingPipeline();
		view.setPipeline(pipeline);

		input = new CameraPreviewInput(view);
		// In portrait the camera frames are turned counter-clockwise by 90 degrees once, so they
		// match the screen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			((CameraPreviewInput) input).rotateCounterClockwise90Degrees(1);
		}
		// May be null when the gallery folder does not exist; each shot gets its own fresh name in
		// buttonClicked anyway.
		filePath	=	FileUtils.getNextFileName();
		output = new OnDemandJPGFileEndpoint(CameraActivity.this,false,filePath,false);

		screen = new ScreenEndpoint(pipeline);
		
		// Builds the graph input -> filter -> {screen, output}; the filter gets both targets
		// before it is attached to the input and rendering starts.
		currentFilter = new NoFilter();
		currentFilter.addTarget(screen);
		currentFilter.addTarget(output);
		input.addTarget(currentFilter);
	
		pipeline.addRootRenderer(input);
		pipeline.startRendering();
	
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				try {
					((CameraPreviewInput) input).onTouchEvent(e);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Returning true consumes every touch on the preview, so the camera input receives
				// the whole gesture.
				return true;
			}
		});
		
	}
	@Override
	public void onBackPressed() {
		Appodeal.show(CameraActivity.this, 3);
		super.onBackPressed();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Forwards pause and resume to the ad SDK and to the camera input in step with the
		// activity lifecycle.
		startAppAd.onPause();
		((CameraPreviewInput) input).onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
		((CameraPreviewInput) input).onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((CameraApplication) getApplication()).unregisterOrientationChangeListener(mOrientationChangeListener);
		if (mp != null) mp.release();
	}

	private void increaseAction()
	{
		actions++;
	}

	private CameraApplication.OrientationChangeListener mOrientationChangeListener = new CameraApplication.OrientationChangeListener() {
		@Override
		public void onOrientationChanged(int orientation) {
			if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
				// roundOrientation snaps raw sensor degrees to the nearest multiple of 90.
				mOrientation = roundOrientation(orientation);
				// When the screen is unlocked, display rotation may change. Always
				// calculate the up-to-date orientationCompensation.
				int orientationCompensation = mOrientation
						+ DisplayRotation.getDisplayRotationDegrees(CameraActivity.this);
				// Only a changed compensation redraws the buttons and menu icons, so small tilts
				// within the same 90-degree band do nothing.
				if (mOrientationCompensation != orientationCompensation) {
					mOrientationCompensation = orientationCompensation;
					setOrientationIndicator(mOrientationCompensation);
				}
	
			}
		}
	};
	
	public void buttonClicked(View v){
		if (v.getId() == R.id.snap) {
			// currentDegree carries the EXIF orientation chosen by setOrientationIndicator, or 0
			// if no orientation has been seen yet.
			String newfile	=	FileUtils.getNextFileName();
			output.save2media(newfile,currentDegree);
	    	Toast.makeText(CameraActivity.this, "Saved to media Gallery, file:" +  newfile, Toast.LENGTH_SHORT).show();
	    	// A new player is created for every shot; the last shot's player is released first.
	    	if (mp != null) mp.release();
	    	mp	=	MediaPlayer.create(this, R.raw.shutter);
    		mp.start();
	    }
	    else if (v.getId() == R.id.nofilter) {
    		filterChanged(new NoEffect());
	    }
	    else if (v.getId() == R.id.turn) {
	    	// Flips between the back and front camera and tells the camera input to switch.
	    	front = !front;
	    	((CameraPreviewInput) input).switchCamera(front);	 
	    }
	    if (v.getId() == R.id.gallery) {
	    	Intent intent	=	new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    	intent.setType("image/*");						
	    	// Request code 100 is the one matched in onActivityResult.
	    	startActivityForResult(intent, 100);
	    }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK && requestCode == 100) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			// A null cursor and a missing path column both give -1, and both lead to the error
			// toast below.
			int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
			if (columnIndex != -1 && cursor.moveToFirst()) {
			    // Reads the file path and stored orientation (0 if the provider has none) from the
			    // first row and passes them to ImageviewActivity under the keys "path" and "orientation".
			    String picturePath = cursor.getString(columnIndex);
			    columnIndex = cursor.getColumnIndex(filePathColumn[1]);
			    int orientation = columnIndex == -1 ? 0 : cursor.getInt(columnIndex);
			    cursor.close(); // close the cursor
				Intent mIntent	=	new Intent(getApplicationContext(),ImageviewActivity.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntent.putExtra("path",picturePath);
				mIntent.putExtra("orientation",orientation);
	    		startActivity(mIntent);
			} else {
				if (cursor != null) cursor.close();
				Toast toast = Toast.makeText(getApplicationContext(), "Could not load image",Toast.LENGTH_SHORT);
				toast.show();
			}
		}	
	}

	/**
	 * Adds 45 and truncates to a multiple of 90, wrapping 360 to 0. For example, 100 gives
	 * 145/90*90 = 90, and 350 gives 395/90*90 = 360 % 360 = 0. Expects non-negative input.
	 */
	public static int roundOrientation(int orientation) {
		return ((orientation + 45) / 90 * 90) % 360;
	}

	private void setInitialOrientation() {
		int orientation = ((CameraApplication) getApplication())
				.getLastKnownOrientation();
		if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
			mOrientation = roundOrientation(orientation);
			// When the screen is unlocked, display rotation may change. Always
			// calculate the up-to-date orientationCompensation.
			int orientationCompensation = mOrientation
					+ DisplayRotation.getDisplayRotationDegrees(CameraActivity.this);
			// mOrientationCompensation starts at 0, so a compensation of 0 rotates nothing here.
			if (mOrientationCompensation != orientationCompensation) {
				mOrientationCompensation = orientationCompensation;

				// setDegreeInstant sets the buttons without the animated turn that setDegree uses
				// in later updates.
				saveBtn.setDegreeInstant(mOrientationCompensation);
				galleryBtn.setDegreeInstant(mOrientationCompensation);
				turnBtn.setDegreeInstant(mOrientationCompensation);
				setOrientationIndicator(mOrientationCompensation);
			}
		}
	}

	/**
	 * EXIF orientation constant for the next saved shot, passed to save2media.
	 */
	int currentDegree;
	// Show the orientation icon. (relative to the physical camera)
	private void setOrientationIndicator(int degree) {
		saveBtn.setDegree(degree);
		galleryBtn.setDegree(degree);
		
		turnBtn.setDegreeInstant(mOrientationCompensation);
		int finalDegree	=	0;
		// Maps the compensation to an EXIF tag and a menu-icon angle. 270 becomes -90, so the
		// icons turn the short way, and any other value, including 360, counts as normal with
		// angle 0.
		if (degree == 90) {
			currentDegree	=	ExifInterface.ORIENTATION_ROTATE_90;
			finalDegree	=	90;
		}
		else if (degree == 270) {
			currentDegree	=	ExifInterface.ORIENTATION_ROTATE_270;
			finalDegree	=	-90;
		}
		else if (degree == 180) {
			currentDegree	=	ExifInterface.ORIENTATION_ROTATE_180;
			finalDegree	=	180;
		}
		else	{
			currentDegree	=	ExifInterface.ORIENTATION_NORMAL;
			finalDegree	=	0;
		}

		// Each effect menu item is expected to contain a RotateImageView with id menuImage.
		for(int i=0;i<effect_layout.getChildCount();i++)
		{
			RotateImageView imageview	=	effect_layout.getChildAt(i).findViewById(R.id.menuImage);
			imageview.setDegree(finalDegree);
		}
		
	}

	@Override
	public void filterChanged(MyEffect effect) {
		increaseAction();
		
		// Rendering is paused while the graph is rewired, so no frame passes through a
		// half-connected filter.
		pipeline.pauseRendering();
		// With no current filter, the screen is taken to hang directly off the input.
		if (currentFilter == null) {
			input.removeTarget(screen);
		} else {
			input.removeTarget(currentFilter);
			currentFilter.removeTarget(screen);
			currentFilter.removeTarget(output);
	
			// The old filter is handed to the pipeline to be destroyed rather than being destroyed
			// here.
			pipeline.addFilterToDestroy(currentFilter);
		}
		currentFilter = effect.getFilter();
		filter_name	=	effect.getName();
		currentFilter.addTarget(screen);
		currentFilter.addTarget(output);
		// Targets are attached before the filter is connected to the input, the same order as in
		// onCreate.
		input.addTarget(currentFilter);

		pipeline.startRendering();
		// Asks the view for a frame once rendering has restarted with the new filter.
		view.requestRender();

		
	}

	

}
