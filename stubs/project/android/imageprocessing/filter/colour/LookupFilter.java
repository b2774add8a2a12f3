/*
 * Stand-in for the AndroidFastImageProcessing library's LookupFilter (served by no registry): it keeps its
 * parameters and hands frames on unchanged, since no shader runs here.
 */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {

	private final Context context;
	private final int id;

	public LookupFilter(Context context, int id) {
		this.context = context;
		this.id = id;
	}
}
