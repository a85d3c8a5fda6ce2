// Stand-in for ShapeView (com.hjq.shape), not served by Maven Central: only the members this app calls.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds the shape drawable of one view and sets it as that view's background. */
public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /**
     * Colour only; ShapeView also draws corners, strokes.
     */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
