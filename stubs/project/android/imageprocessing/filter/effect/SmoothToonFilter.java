/*
 * Stand-in for the AndroidFastImageProcessing library's SmoothToonFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SmoothToonFilter extends BasicFilter {

	public SmoothToonFilter(float blurSize, float threshold, float quantizationLevels) {
	}
}
