/*
 * Stand-in for the AndroidFastImageProcessing library (served by no registry): a filter made of a
 * chain of filters. A frame from outside goes to the initial filters; a frame from a terminal
 * filter goes on to the group's targets.
 */
package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public abstract class GroupFilter extends BasicFilter {

	private final List<BasicFilter> initialFilters = new ArrayList<BasicFilter>();
	private final List<BasicFilter> terminalFilters = new ArrayList<BasicFilter>();
	private final List<BasicFilter> filters = new ArrayList<BasicFilter>();

	protected void registerInitialFilter(BasicFilter filter) {
		initialFilters.add(filter);
		registerFilter(filter);
	}

	protected void registerTerminalFilter(BasicFilter filter) {
		terminalFilters.add(filter);
		registerFilter(filter);
	}

	protected void registerFilter(BasicFilter filter) {
		if (!filters.contains(filter)) {
			filters.add(filter);
		}
	}

	@Override
	public void newTextureReady(Bitmap frame, GLTextureOutputRenderer source) {
		if (terminalFilters.contains(source)) {
			handOn(frame);
		} else {
			for (BasicFilter initialFilter : initialFilters) {
				initialFilter.newTextureReady(frame, this);
			}
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		for (BasicFilter filter : filters) {
			filter.destroy();
		}
	}
}
