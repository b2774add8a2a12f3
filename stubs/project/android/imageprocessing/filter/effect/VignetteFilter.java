/*
 * Stand-in for the AndroidFastImageProcessing library's VignetteFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

import project.android.imageprocessing.filter.BasicFilter;

public class VignetteFilter extends BasicFilter {

	private final PointF center;
	private final float[] colour;
	private final float start;
	private final float end;

	public VignetteFilter(PointF center, float[] colour, float start, float end) {
		this.center = center;
		this.colour = colour;
		this.start = start;
		this.end = end;
	}
}
