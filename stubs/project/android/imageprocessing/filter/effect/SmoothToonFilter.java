/*
 * Stand-in for the AndroidFastImageProcessing library's SmoothToonFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SmoothToonFilter extends BasicFilter {

	private final float blurSize;
	private final float threshold;
	private final float quantizationLevels;

	public SmoothToonFilter(float blurSize, float threshold, float quantizationLevels) {
		this.blurSize = blurSize;
		this.threshold = threshold;
		this.quantizationLevels = quantizationLevels;
	}
}
