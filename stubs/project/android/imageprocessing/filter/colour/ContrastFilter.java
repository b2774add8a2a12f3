/*
 * Stand-in for the AndroidFastImageProcessing library's ContrastFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class ContrastFilter extends BasicFilter {

	private final float contrast;

	public ContrastFilter(float contrast) {
		this.contrast = contrast;
	}
}
