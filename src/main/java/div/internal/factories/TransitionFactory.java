/*
 * Maps an animation description to an androidx Transition for a view that is entering or leaving.
 * The kind picks a translate, scale or fade transition, or none at all. The start and end
 * expressions supply clamped values, and defaults apply when they are absent.
 */
package div.internal.factories;

import androidx.transition.Transition;

import app.layout.Animation;

import expressions.BindingContext;
import expressions.Expression;

import ranges.RangeUtils;

import transitions.FadeTransition;
import transitions.ScaleTransition;
import transitions.TranslateTransition;
import transitions.VisibilityTransition;

public abstract class TransitionFactory {

    public static final Transition createTransition(
            Animation div,
            boolean isOut,
            BindingContext resolver) {
        return buildTransition(div, isOut, resolver);
    }

    /**
     * Narrows the value to float, then clamps it to [0, 1]. null stays null so that callers can
     * apply their own default.
     */
    private static final Float toUnitFloat(Double value) {
        return value == null ? null : Float.valueOf(RangeUtils.coerceIn((float) value.doubleValue(), 0.0f, 1.0f));
    }

    private static final Float toNonNegativeFloat(Double value) {
        return value == null ? null : Float.valueOf(RangeUtils.coerceAtLeast((float) value.doubleValue(), 0.0f));
    }

    private static final Float toSignedFloat(Double value) {
        return value == null ? null : Float.valueOf(RangeUtils.coerceIn((float) value.doubleValue(), -1.0f, 1.0f));
    }

    private static final Transition buildTransition(
            Animation div,
            boolean isOut,
            BindingContext resolver) {
        Animation.Kind kind = (Animation.Kind) div.kind.evaluate(resolver);
        VisibilityTransition transition = null;
        switch (kind) {
            case TRANSLATE: {
                // For an outgoing view the start value is the origin and the end value the target;
                // for an incoming view the two swap. For example, an incoming view with endValue
                // 2.5 and no startValue gives from 1.0 after clamping, and to 0.
                Expression fromExpression = isOut ? div.startValue : div.endValue;
                Float from = toSignedFloat(fromExpression != null ? (Double) fromExpression.evaluate(resolver) : null);
                Expression toExpression = isOut ? div.endValue : div.startValue;
                Float to = toSignedFloat(toExpression != null ? (Double) toExpression.evaluate(resolver) : null);
                transition = new TranslateTransition(from == null ? -1.0f : from.floatValue(), to == null ? 0.0f : to.floatValue());
                break;
            }
            case SCALE: {
                Expression scaleExpression = isOut ? div.startValue : div.endValue;
                // Negative scales clamp to 0, and a missing value defaults to 1.
                Float scale = toNonNegativeFloat(scaleExpression != null ? (Double) scaleExpression.evaluate(resolver) : null);
                // mask 6 leaves the two pivot arguments at their defaults
                transition = new ScaleTransition(scale == null ? 1.0f : scale.floatValue(), 0.0f, 0.0f, 6, null);
                break;
            }
            // Leaves transition null, so callers receive no transition for this kind.
            case NO_ANIMATION:
                break;
            // Covers fade and any other kind: alpha is clamped to [0, 1] with a default of 1, and
            // the mode is 1 when leaving and 2 when entering.
            default: {
                Expression alphaExpression = isOut ? div.startValue : div.endValue;
                Float alpha = toUnitFloat(alphaExpression != null ? (Double) alphaExpression.evaluate(resolver) : null);
                transition = new FadeTransition(alpha != null ? alpha.floatValue() : 1.0f);
                transition.setMode(isOut ? 1 : 2);
                break;
            }
        }
        return transition;
    }
}
