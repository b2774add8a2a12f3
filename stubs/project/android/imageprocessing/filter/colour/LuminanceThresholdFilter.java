/*
 * Stand-in for the AndroidFastImageProcessing library's LuminanceThresholdFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class LuminanceThresholdFilter extends BasicFilter {

	public LuminanceThresholdFilter(float threshold) {
	}
}
