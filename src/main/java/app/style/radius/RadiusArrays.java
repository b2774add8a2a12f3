/*
 * Evaluates a node's radius expression against the binding context, converts it to pixels with the
 * display metrics, and returns that same value in all eight slots. A null radius expression passes
 * null to the converter.
 */
package app.style.radius;

import android.util.DisplayMetrics;

import app.layout.LayoutNode;

import expressions.BindingContext;

import div.internal.factories.UnitConverter;

public abstract class RadiusArrays {

    public static final float[] convertRadii(LayoutNode node, DisplayMetrics metrics, BindingContext ctx) {
        return computeRadiiPx(node, metrics, ctx);
    }

    private static float[] computeRadiiPx(LayoutNode node, DisplayMetrics metrics, BindingContext ctx) {
        Long rawRadius = node.radius == null ? null : (Long) node.radius.evaluate(ctx);
        float r = UnitConverter.toPixels(rawRadius, metrics);
        return new float[]{r, r, r, r, r, r, r, r};
    }
}
