/*
 * Stand-in for the AndroidFastImageProcessing library's BrightnessFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class BrightnessFilter extends BasicFilter {

	private final float brightness;

	public BrightnessFilter(float brightness) {
		this.brightness = brightness;
	}
}
