/*
 * Builds a three-node chain: the Transition2 feeds a Scaler, the Scaler feeds a ProgressComponent,
 * and that node's output comes back to this component, with the first node as entry and the blur
 * as exit.
 */
package animation;

import android.content.Context;

import stage.Scaler;
import stage.Transition2;

public class ColorFilterChain extends filter.Component {
    float sigma = 2;
    Transition2 first;
    ProgressComponent blur;

    public ColorFilterChain(Context context) {
        super();
        first = new Transition2(-1, 1);
        blur = new ProgressComponent(context, 2, sigma);
        Scaler scaler = new Scaler(1, 2, 0.03f);
        // chain: first -> scaler -> blur -> this
        first.addTarget(scaler);
        scaler.addTarget(blur);
        blur.addTarget(this);
        setInitialNode(first);
        addNode(scaler);
        setTerminalNode(blur);
    }

    @Override
    public float getFloat(String name) {
        return 0;
    }

    @Override
    public void setFloat(String name, float value) {
        // Any name is forwarded to the blur node, and sigma keeps only the last value set.
        sigma = value;
        blur.setProgress(name, value);
    }
}
