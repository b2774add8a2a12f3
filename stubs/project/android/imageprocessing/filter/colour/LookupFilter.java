/*
 * Stand-in for the AndroidFastImageProcessing library's LookupFilter (served by no registry): it takes its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {

	public LookupFilter(Context context, int id) {
	}
}
