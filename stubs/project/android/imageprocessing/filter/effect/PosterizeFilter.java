/*
 * Stand-in for the AndroidFastImageProcessing library's PosterizeFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class PosterizeFilter extends BasicFilter {

	private final float quantizationLevels;

	public PosterizeFilter(float quantizationLevels) {
		this.quantizationLevels = quantizationLevels;
	}
}
