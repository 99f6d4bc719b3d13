/*
 * Stand-in for ShapeView's TextColorBuilder (com.hjq.shape, served on JitPack only): holds a text
 * colour and sets it on its TextView.
 */
package com.hjq.shape.builder;

import android.widget.TextView;

public class TextColorBuilder {

    private final TextView textView;
    private int textColor;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
        this.textColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public void intoTextColor() {
        textView.setTextColor(textColor);
    }
}
