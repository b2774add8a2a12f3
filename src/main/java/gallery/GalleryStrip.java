/*
 * Builds a two-branch graph. A scaler feeds a progress stage, then a color-adjust stage, then a
 * bitmap-textured item. That item and a constant float source both feed a mixer, whose output is
 * linked to this component. Both branch heads are registered as initial filters and the mixer as
 * the terminal one.
 */
package gallery;

import android.content.Context;

import animation.ProgressComponent;

import scale.Scaler;

import filter2.ColorAdjustFilter2;

import filtergraph.Component;

import input.FloatFilter;

import mix.MixerNode;

public class GalleryStrip extends Component {

    ColorAdjustFilter2 indicator;
    ProgressComponent scrollLayout;

    public GalleryStrip(Context context) {

        Scaler scaleNode = new Scaler(2, 1.0f,0.05f);
        scrollLayout = new ProgressComponent(context, 2.0f, 2.0f);
        indicator = new ColorAdjustFilter2();
        TexturedBitmapItem mask = new TexturedBitmapItem(context, R.drawable.ac_flame);
        FloatFilter floatFilter = new FloatFilter(1.0f);
        MixerNode mixer = new MixerNode();

        scaleNode.addTarget(scrollLayout);
        
        scrollLayout.addTarget(indicator);

        indicator.addTarget(mask);
        mask.addTarget(mixer);
        floatFilter.addTarget(mixer);
        mixer.addTarget(this);

        // The textured item is mixer input 0 and the float source is input 1.
        mixer.setInput(mask,0);
        mixer.setInput(floatFilter,1);
        
        addInitialFilter(floatFilter);
        addInitialFilter(scaleNode);

        addFilter(scrollLayout);
        
        addFilter(indicator);

        addFilter(mask);

        setTerminalFilter(mixer);
    }

    /**
     * Parameter access goes to the color-adjust stage alone, so keys for other stages are not
     * routed from here.
     */
    @Override
    public float getParameter(String key) {
        return indicator.getParameter(key);
    }

    @Override
    public void setParameter(String key, float value) {
        indicator.setParameter(key, value);
    }
}
