/*
 * Stand-in for the AndroidFastImageProcessing library's SaturationFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SaturationFilter extends BasicFilter {

	private final float saturation;

	public SaturationFilter(float saturation) {
		this.saturation = saturation;
	}
}
