/*
 * Builds a fixed filter graph that runs from a source texture through a scaler, the bitmap-input
 * stage and blur stages, and ends at this component. A build flag picks one of two layouts and
 * their parameters. Only the flag-on layout contains a progress stage. Each parameter read or
 * write is sent to that progress stage when the key is fuzziness, and to the source for every
 * other key.
 */
package filter;

import android.content.Context;

import app.effect.FilterOption;

import animation.ProgressComponent;

import filter2.SourceFilter;

import ag.BlurFilter;
import bg.Scaler;
import ua.ScaleFilter;
import xf.Component;
import zf.PassThroughFilter;

public class FilterChain extends Component {

    SourceFilter source;
    ProgressComponent output;

    public FilterChain(Context context, int textureId) {
        // Flag on gives source → scaler → colorMap → output → blur → overlay → this, with overlay
        // as the terminal stage.
        if (t7.BuildFlags.enabled) {
            source = new SourceFilter(context, textureId);
            BitmapTextureFilter colorMap = new BitmapTextureFilter(context, R.drawable.filter_input);
            ScaleFilter overlay = new ScaleFilter(1,
                    3.0f, 0.02f);
            output = new ProgressComponent(context,
                    2.0f, 2.0f);
            BlurFilter blur = new BlurFilter(1, 2.0f);
            Scaler scaler = new Scaler(2, 2f, 0.04f);
            source.addTarget(scaler);
            scaler.addTarget(colorMap);
            colorMap.addTarget(output);
            output.addTarget(blur);
            blur.addTarget(overlay);
            overlay.addTarget(this);
            // The source and the terminal stage are registered through their own setters, and only
            // the stages between them go through addFilter.
            setInitialFilter(source);
            addFilter(colorMap);
            addFilter(output);
            addFilter(blur);
            addFilter(scaler);
            setTerminalFilter(overlay);
        } else {
            source = new SourceFilter(context, textureId);
            BitmapTextureFilter colorMap = new BitmapTextureFilter(context, R.drawable.filter_input);
            Scaler scaler = new Scaler(1, 0.0f);
            PassThroughFilter passThrough = new PassThroughFilter();
            BlurFilter blur = new BlurFilter(2, 1.0f);
            Scaler tableSizeScaler = new Scaler(2, 1.5f, 0.04f);
            source.addTarget(tableSizeScaler);
            tableSizeScaler.addTarget(colorMap);
            colorMap.addTarget(passThrough);
            passThrough.addTarget(blur);
            blur.addTarget(scaler);
            scaler.addTarget(this);
            setInitialFilter(source);
            addFilter(colorMap);
            addFilter(passThrough);
            addFilter(blur);
            addFilter(tableSizeScaler);
            setTerminalFilter(scaler);
        }
    }

    @Override
    public float getParameter(String key) {
        if (key.equals(FilterOption.fuzzinessKey)) {
            // With the flag off the chain has no progress stage, so fuzziness reads 0.
            return output == null ? 0 : output.getProgress(key);
        }
        // Any key other than fuzziness, including one the source may not know, is passed straight
        // to the source.
        return source.getFilterValue(key);
    }

    @Override
    public void setParameter(String key, float value) {
        if (key.equals(FilterOption.fuzzinessKey)) {
            // With no progress stage, a fuzziness value is ignored and later reads return 0.
            if (output != null) output.setProgress(key, value);
        } else {
            source.setFilterValue(key, value);
        }
    }

}
