/*
 * Stand-in for the AndroidFastImageProcessing library's LuminanceThresholdFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class LuminanceThresholdFilter extends BasicFilter {

	private final float threshold;

	public LuminanceThresholdFilter(float threshold) {
		this.threshold = threshold;
	}
}
