/*
 * Stand-in for the AndroidFastImageProcessing library's VignetteFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

import project.android.imageprocessing.filter.BasicFilter;

public class VignetteFilter extends BasicFilter {

	public VignetteFilter(PointF center, float[] colour, float start, float end) {
	}
}
