/*
 * Stand-in for MyAndroidFramework's RoundCardView (served on JitPack only): androidx's CardView, whose
 * corners are rounded by its cardCornerRadius.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class RoundCardView extends CardView {

    public RoundCardView(Context context) {
        super(context);
    }

    public RoundCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
