/*
 * The "none" choice FilterPanel sends when a selected tile is tapped again; it wraps a
 * PassThroughFilter.
 */
package app.effect;

import android.content.Context;

import com.welvenor.cartoon.R;
import effectbase.Effect;
import passthrough.PassThroughFilter;

public class NonePreset extends FilterOption {
	public NonePreset(){
		label = "none";
		// createFilter here does not read its context, so null is passed.
		filter = createFilter(null);
		iconRes = R.drawable.removeicon;
	}
	
	@Override
	public Effect createFilter(Context context) {
		filter = new PassThroughFilter(); 
		return filter;
	}
	 
}
