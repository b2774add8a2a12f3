/*
 * Chains a resource-backed source filter through a blur into a GalleryStrip, whose output is
 * linked back to this component. The source is the initial filter, the blur an intermediate one
 * and the strip the terminal one.
 */
package gallery;

import android.content.Context;

import filter2.SourceFilter;

import blur.BlurFilter;

import filtergraph.Component;

public class GalleryHeader extends Component {

    GalleryStrip gallery;
    SourceFilter content;
    
    public GalleryHeader(Context context) {

        content = new SourceFilter(context, R.drawable.ac_front);
        content.setIntensity(0.8f);
        content.setOffset(0.1f);

        BlurFilter blur = new BlurFilter(2, 2.0f);

        gallery = new GalleryStrip(context);

        content.addTarget(blur);
    
        blur.addTarget(gallery);

        gallery.addTarget(this);

        addInitialFilter(content);

        addFilter(blur);

        setTerminalFilter(gallery);
    }

    /**
     * Parameter reads and writes reach only the source filter. The blur and the strip cannot be
     * tuned through this component.
     */
    @Override
    public float getParameter(String key) {
        return content.getParameter(key);
    }

    @Override
    public void setParameter(String key, float value) {
        content.setParameter(key, value);
    }
}
