/*
 * Builds a fixed, ordered list of effects and turns it into a row of clickable icons. Each icon
 * click reports its effect to the context through ChangeFilterCallback. The context passed to the
 * constructor serves both as the effects' context and as the callback, so it must implement that
 * interface. destroy calls destroy on the filter of every effect in the list.
 */
package com.welvenor.cartoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import effects.AmericanEffect;
import effects.CanvasEffect1;
import effects.CanvasEffect2;
import effects.CartoonEdgeEffect;
import effects.CartoonEffect;
import effects.CoalEffect;
import effects.ColPencilEffect;
import effects.ColoredCrosshatchEffect;
import effects.ColoredSketchEffect;
import effects.ComicsEffect;
import effects.CrosshatchEffect;
import effects.EdgeEffect;
import effects.FineSketchEffect;
import effects.GrungeEffect1;
import effects.GrungeEffect2;
import effects.MyEffect;
import effects.NoirEffect;
import effects.OilEffect;
import effects.PastelEffect;
import effects.PopEffect;
import effects.SketchEffect;
import effects.StampEffect;
import effects.ThermalEffect;
import effects.ToonEffect;
import effects.WaterColorEffect;

import java.util.ArrayList;

public class EffectHolder{
	private static EffectHolder holder	=	null;
	ArrayList<MyEffect> effects	=	new ArrayList<MyEffect>();
	ChangeFilterCallback activity;
    private LayoutInflater mInflater;

    
	/**
	 * List order is menu order; when isVideo is true the oil effect is left out, giving 23 effects
	 * instead of 24.
	 */
	public EffectHolder(Context mContext,boolean isVideo)
	{
		effects.add(new SketchEffect(mContext));
		effects.add(new ColoredSketchEffect(mContext));
		effects.add(new CartoonEdgeEffect());
		effects.add(new CrosshatchEffect(mContext));
		effects.add(new ColoredCrosshatchEffect(mContext));
		effects.add(new WaterColorEffect(mContext));
		effects.add(new CoalEffect(mContext));
		effects.add(new ComicsEffect(mContext));
		effects.add(new CartoonEffect());
		effects.add(new ColPencilEffect(mContext));
		effects.add(new StampEffect(mContext));
		effects.add(new ToonEffect());
		effects.add(new GrungeEffect1(mContext));
		effects.add(new GrungeEffect2(mContext));
		effects.add(new CanvasEffect1(mContext));
		effects.add(new CanvasEffect2(mContext));
		effects.add(new NoirEffect());
		effects.add(new PastelEffect(mContext));
		effects.add(new EdgeEffect());
		effects.add(new FineSketchEffect());
		if(!isVideo)
			effects.add(new OilEffect());
		effects.add(new PopEffect());
		effects.add(new ThermalEffect(mContext));
		effects.add(new AmericanEffect(mContext));
		
		// Throws ClassCastException if the context does not implement ChangeFilterCallback.
		activity	=	(ChangeFilterCallback)mContext;
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void populateEffectView(LinearLayout mActionIconContainer)
	{
		for(int i=0;i<effects.size();i++)
		{
			final MyEffect effect	=	effects.get(i);
			addMenuItem(mActionIconContainer,effect);
		}
	}
	
	public interface ChangeFilterCallback
	{
		public void filterChanged(MyEffect effect);
	}
	public void addMenuItem(LinearLayout mActionIconContainer,final MyEffect effect) {
        // Inflated without attaching, so the item is added explicitly at the end of the container
        // below.
        View view = mInflater.inflate(R.layout.action_layout, mActionIconContainer, false);

        RotateImageView imageView = view.findViewById(R.id.menuImage);
        imageView.setImageResource(effect.getDrawableid());
        imageView.setClickable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The captured MyEffect instance is passed back, so repeated clicks on one icon
				// hand over the same effect object.
				activity.filterChanged(effect);
			}
		});
        mActionIconContainer.addView(view, mActionIconContainer.getChildCount());
    }
	public void destroy()
	{
		for(int i=0;i<effects.size();i++)
		{
			final MyEffect effect	=	effects.get(i);
			// Destroys every effect's filter, whether or not it is the one currently in use.
			effect.getFilter().destroy();
		}
	}
}
