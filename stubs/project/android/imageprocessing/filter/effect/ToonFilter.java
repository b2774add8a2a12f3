/*
 * Stand-in for the AndroidFastImageProcessing library's ToonFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonFilter extends BasicFilter {

	public ToonFilter(float threshold, float quantizationLevels) {
	}
}
