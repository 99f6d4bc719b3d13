/*
 * Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, served on JitPack only): collects a
 * shape (type, solid colour or gradient, stroke, corner radii, line gravity) and intoBackground() sets
 * it as its view's background, built from GradientDrawables.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Keeps shape settings in fields until intoBackground builds GradientDrawables from them. The
 * drawables are wrapped in a StateListDrawable only when a selected stroke colour is set.
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int type = GradientDrawable.RECTANGLE;
    private int solidColor;
    @Nullable
    private int[] solidGradientColors;
    private int strokeColor;
    @Nullable
    private Integer strokeSelectedColor;
    private int strokeSize;
    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private int lineGravity = Gravity.CENTER;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** One of GradientDrawable.RECTANGLE, OVAL, LINE, RING. */
    public ShapeDrawableBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** The stroke colour while the view is selected. */
    public ShapeDrawableBuilder setStrokeSelectedColor(int color) {
        strokeSelectedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawableBuilder setTopLeftRadius(int radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(int radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(int radius) {
        bottomRightRadius = radius;
        return this;
    }

    /** Where a LINE shape's line is drawn (a Gravity, e.g. Gravity.BOTTOM). */
    public ShapeDrawableBuilder setLineGravity(int lineGravity) {
        this.lineGravity = lineGravity;
        return this;
    }

    /**
     * Only the selected state gets its own drawable in this stub, while the library's builder also
     * takes pressed, disabled and focused colours.
     */
    public void intoBackground() {
        if (strokeSelectedColor == null) {
            view.setBackground(build(strokeColor));
        } else {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_selected}, build(strokeSelectedColor));
            drawable.addState(new int[0], build(strokeColor));
            view.setBackground(drawable);
        }
    }

    private Drawable build(int stroke) {
        if (type == GradientDrawable.LINE) {
            // the solid colour fills the view; the line, as thick as the stroke, lies at lineGravity
            GradientDrawable fill = shape(GradientDrawable.RECTANGLE);
            GradientDrawable line = new GradientDrawable();
            line.setColor(stroke);
            LayerDrawable layers = new LayerDrawable(new Drawable[]{fill, line});
            int vertical = lineGravity & Gravity.VERTICAL_GRAVITY_MASK;
            layers.setLayerGravity(1, (vertical == 0 ? Gravity.CENTER_VERTICAL : vertical) | Gravity.FILL_HORIZONTAL);
            layers.setLayerHeight(1, Math.max(strokeSize, 1));
            return layers;
        }
        GradientDrawable drawable = shape(type);
        if (strokeSize > 0) drawable.setStroke(strokeSize, stroke);
        return drawable;
    }

    private GradientDrawable shape(int shapeType) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        if (solidGradientColors != null) drawable.setColors(solidGradientColors);
        else drawable.setColor(solidColor);
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        return drawable;
    }
}
