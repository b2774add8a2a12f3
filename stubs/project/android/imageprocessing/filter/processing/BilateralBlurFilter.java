/*
 * Stand-in for the AndroidFastImageProcessing library's BilateralBlurFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class BilateralBlurFilter extends BasicFilter {

	public BilateralBlurFilter(float distanceNormalizationFactor) {
	}
}
