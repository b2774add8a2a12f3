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
        FloatFilter in2 = new FloatFilter(1.0f);
        MixerNode mixer4 = new MixerNode();

        scaleNode.addTarget(scrollLayout);
        
        scrollLayout.addTarget(indicator);

        indicator.addTarget(mask);
        mask.addTarget(mixer4);
        in2.addTarget(mixer4);
        mixer4.addTarget(this);

        mixer4.setInput(mask,0);
        mixer4.setInput(in2,1);
        
        addInitialFilter(in2);
        addInitialFilter(scaleNode);

        addFilter(scrollLayout);
        
        addFilter(indicator);

        addFilter(mask);

        setTerminalFilter(mixer4);
    }

    @Override
    public float getParameter(String key) {
        return indicator.getParameter(key);
    }

    @Override
    public void setParameter(String key, float value) {
        indicator.setParameter(key, value);
    }
}
