/*
 * Turns a slider text style into the widget's style object by evaluating each expression against
 * the given resolver. Font size becomes pixels, font weight becomes a typeface, the optional
 * offset becomes pixel x and y, and the colour becomes an int.
 */
package div.internal.factories;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import app.layout.Dimension;
import app.layout.FontWeight;
import app.layout.Point;
import app.layout.SizeUnit;
import app.layout.Slider;

import expressions.BindingContext;

import font.TypefaceProvider;

public abstract class SliderStyleMapper {
    public static final com.yandex.div.internal.widget.slider.b_2 createSliderStyle(Slider.TextStyle textStyle, DisplayMetrics metrics, TypefaceProvider typefaceProvider, BindingContext resolver) {
        return buildSliderStyle(textStyle, metrics, typefaceProvider, resolver);
    }

    private static final com.yandex.div.internal.widget.slider.b_2 buildSliderStyle(Slider.TextStyle textStyle, DisplayMetrics displayMetrics, TypefaceProvider typefaceProvider, BindingContext resolver) {
        // The size is read as a long, so a fractional value is truncated before unit conversion.
        float fontSize = BindingUtils.fontSizeToPx(((Number) textStyle.fontSize.evaluate(resolver)).longValue(), (SizeUnit) textStyle.fontSizeUnit.evaluate(resolver), displayMetrics);
        Typeface typeface = BindingUtils.getTypeface((FontWeight) textStyle.fontWeight.evaluate(resolver), typefaceProvider);
        Point offset = textStyle.offset;
        float offsetX;
        Dimension x;
        // A missing offset, or a missing coordinate within it, falls back to 0. For example, a
        // style with only x set yields offsetY 0.
        if (offset != null && (x = offset.x) != null) {
            offsetX = BindingUtils.toPx(x, displayMetrics, resolver);
        } else {
            offsetX = 0.0f;
        }
        float offsetY;
        Dimension y;
        if (offset != null && (y = offset.y) != null) {
            offsetY = BindingUtils.toPx(y, displayMetrics, resolver);
        } else {
            offsetY = 0.0f;
        }
        int textColor = ((Number) textStyle.textColor.evaluate(resolver)).intValue();
        return new com.yandex.div.internal.widget.slider.b_2(fontSize, typeface, offsetX, offsetY, textColor);
    }
}
