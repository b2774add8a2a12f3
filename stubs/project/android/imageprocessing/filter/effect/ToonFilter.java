/*
 * Stand-in for the AndroidFastImageProcessing library's ToonFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonFilter extends BasicFilter {

	private final float threshold;
	private final float quantizationLevels;

	public ToonFilter(float threshold, float quantizationLevels) {
		this.threshold = threshold;
		this.quantizationLevels = quantizationLevels;
	}
}
