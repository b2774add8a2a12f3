/*
 * Stand-in for the AndroidFastImageProcessing library's SaturationFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SaturationFilter extends BasicFilter {

	public SaturationFilter(float saturation) {
	}
}
