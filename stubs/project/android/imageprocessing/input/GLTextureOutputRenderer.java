/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): a renderer that hands
 * its frames to its targets.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.GLRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer extends GLRenderer {

	private final List<GLTextureInputRenderer> targets = new ArrayList<GLTextureInputRenderer>();

	public void addTarget(GLTextureInputRenderer target) {
		if (!targets.contains(target)) {
			targets.add(target);
		}
	}

	public void removeTarget(GLTextureInputRenderer target) {
		targets.remove(target);
	}

	protected void handOn(Bitmap frame) {
		for (GLTextureInputRenderer target : new ArrayList<GLTextureInputRenderer>(targets)) {
			target.newTextureReady(frame, this);
		}
	}
}
