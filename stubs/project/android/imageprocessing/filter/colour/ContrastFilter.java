/*
 * Stand-in for the AndroidFastImageProcessing library's ContrastFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class ContrastFilter extends BasicFilter {

	public ContrastFilter(float contrast) {
	}
}
