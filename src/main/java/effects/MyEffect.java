package effects;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;

/**
 * An effect of the menu: its name, its icon and the filter that the preview goes through. The
 * filter is made once, with the effect.
 */
public abstract class MyEffect {

	private final String name;
	private final int drawableid;
	private final BasicFilter filter;

	protected MyEffect(String name, int drawableid, BasicFilter filter) {
		this.name = name;
		this.drawableid = drawableid;
		this.filter = filter;
	}

	public BasicFilter getFilter() {
		return filter;
	}

	public String getName() {
		return name;
	}

	public int getDrawableid() {
		return drawableid;
	}

	/**
	 * Chains the filters in the library's group filter: a frame goes through each in turn.
	 */
	protected static BasicFilter chain(final BasicFilter... filters) {
		return new GroupFilter() {
			{
				for (int i = 0; i < filters.length; i++) {
					filters[i].addTarget(i + 1 < filters.length ? filters[i + 1] : this);
					registerFilter(filters[i]);
				}
				registerInitialFilter(filters[0]);
				registerTerminalFilter(filters[filters.length - 1]);
			}
		};
	}
}
