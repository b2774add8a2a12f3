/*
 * Stand-in for the AndroidFastImageProcessing library's PosterizeFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class PosterizeFilter extends BasicFilter {

	public PosterizeFilter(float quantizationLevels) {
	}
}
