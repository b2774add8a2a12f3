/*
 * Builds a fixed chain of five stages: transition source, color-adjust filter, scaler, progress
 * component and effect. Each stage's output is wired to the next, and the last feeds this
 * component. The stages are then registered as head, layers and tail. Keyed value reads and writes
 * go only to the color-adjust filter.
 */
package app.view.filter;

import android.content.Context;

import animation.ProgressComponent;

import transforms.Scaler;
import transforms.Transition2;

import filter2.ColorAdjustFilter;

import pipeline.Component;

import effects.Effect;

public class FilterChainView extends Component {
	
	ColorAdjustFilter filterChain = new ColorAdjustFilter();
	
	public FilterChainView(Context context) {
		Transition2 source = new Transition2(-2F, 1);
		Scaler scaler = new Scaler(1, 8F, 0.04F);
		ProgressComponent progress = new ProgressComponent(context, 2F, 2F);
		Effect effect = new Effect(0.4f);
		source.connect(filterChain);
		filterChain.connect(scaler);
		scaler.connect(progress);
		progress.connect(effect);
		
		effect.connect(this);
		
		addHead(source);
		addLayer(filterChain);
		addLayer(scaler);
		addLayer(progress);
		addTail(effect);
	}
	
	@Override
	public float readValue(String k) {
		return filterChain.getValue(k);
	}
	
	@Override
	public void writeValue(String k, float v) {
		filterChain.setValue(k, v);
	}
	
}
