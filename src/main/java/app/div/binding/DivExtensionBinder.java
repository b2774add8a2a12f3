/*
 * Contract for DivKit view extensions. matches tests a layout spec, preprocess receives a spec
 * with a binding context, and three hooks receive the Div2View, view and spec.
 */
package app.div.binding;

import android.view.View;

import context.BindingContext;

import com.yandex.div.core.view2.Div2View;

import app.layout.LayoutSpec;

public interface DivExtensionBinder {
    void beforeBindView(Div2View div2View, View view, LayoutSpec div);

    void bindView(Div2View div2View, View view, LayoutSpec div);

    boolean matches(LayoutSpec div);

    void preprocess(LayoutSpec div, BindingContext context);

    void unbindView(Div2View div2View, View view, LayoutSpec div);
}
