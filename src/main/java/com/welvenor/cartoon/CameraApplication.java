/*
 * Creates the gallery folders once the app starts, then starts a device orientation listener that
 * lives as long as the process. The listener keeps the latest usable reading and passes every
 * reading to each registered screen. A screen that opens later can start from
 * getLastKnownOrientation and then follow live readings after it registers.
 */
package com.welvenor.cartoon;

import android.app.Application;
import android.view.OrientationEventListener;

import java.util.ArrayList;

/**
 * Creates the gallery folder and follows the device's orientation for the screens.
 */
public class CameraApplication extends Application {

	public interface OrientationChangeListener {
		public void onOrientationChanged(int orientation);
	}

	private final ArrayList<OrientationChangeListener> mListeners = new ArrayList<OrientationChangeListener>();
	private int mLastKnownOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	OrientationEventListener mOrientationListener;

	@Override
	public void onCreate() {
		super.onCreate();
		FileUtils.createFolders();
		mOrientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int orientation) {
				// An unknown reading must not wipe out the last good angle, so a screen opened
				// later still starts from a real one.
				if (orientation != ORIENTATION_UNKNOWN) {
					mLastKnownOrientation = orientation;
				}
				// Unknown readings are still passed on, so each listener has to ignore
				// ORIENTATION_UNKNOWN itself.
				for (OrientationChangeListener listener : mListeners) {
					listener.onOrientationChanged(orientation);
				}
			}
		};
		mOrientationListener.enable();
	}

	public void registerOrientationChangeListener(OrientationChangeListener listener) {
		mListeners.add(listener);
	}

	public void unregisterOrientationChangeListener(OrientationChangeListener listener) {
		mListeners.remove(listener);
	}

	public int getLastKnownOrientation() {
		return mLastKnownOrientation;
	}
}
