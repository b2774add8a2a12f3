/*
 * Builds a fixed filter chain: a source image passes through a scaler, the bitmap overlay, a
 * progress overlay, a blur and a final scaler that targets this component. Parameter reads and
 * writes keyed by the fuzziness key go to the progress overlay's progress value; every other key
 * is delegated to the source filter.
 */
package scene;

import android.content.Context;

import app.effect.FilterOption;

import animation.ProgressComponent;

import filter2.SourceFilter;

import blur.BlurFilter;

import scaling.Scaler;

import components.Component;

public class Stage extends Component {

    SourceFilter mainLayer;

    ProgressComponent overlay;

    public Stage(Context context) {

        mainLayer = new SourceFilter(context, R.drawable.wihmtiger_thumb);
        mainLayer.setFactor(1.6f);

        BitmapTexture overLayer = new BitmapTexture(context, R.drawable.warold);

        Scaler imageToViewTransform = new Scaler(1, 1.0f);

        overlay = new ProgressComponent(context, 2.0f, 2.0f);

        BlurFilter blur = new BlurFilter(1, 3.0f);

        Scaler cropToPhotoTransform = new Scaler(2, 2.0f, 0.03f);

        // Chain: source -> crop -> bitmap overlay -> progress overlay -> blur -> scale -> this
        mainLayer.addTarget(cropToPhotoTransform);
        cropToPhotoTransform.addTarget(overLayer);

        overLayer.addTarget(overlay);
        overlay.addTarget(blur);
        blur.addTarget(imageToViewTransform);
        imageToViewTransform.addTarget(this);


        // Registers the chain's entry filter, its four intermediate filters and its exit filter;
        // the exit is the scaler whose target is this stage.
        setInitialFilter(mainLayer);
        addFilter(overLayer);
        addFilter(overlay);
        addFilter(blur);
        addFilter(cropToPhotoTransform);
        setTerminalFilter(imageToViewTransform);

    }

    @Override
    public float getParameter(String key) {
        // Calling equals on the key means a null key throws here before either delegate is
        // reached.
        if (key.equals(FilterOption.fuzzinessKey)) {
            return overlay.getProgress(key);
        } else {
            return mainLayer.getParameter(key);
        }
    }

    @Override
    public void setParameter(String key, float value) {
        if (key.equals(FilterOption.fuzzinessKey)) {
            overlay.setProgress(key, value);
        } else {
            mainLayer.setParameter(key, value);
        }
    }

}
