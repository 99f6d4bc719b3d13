/*
 * Stand-in for MyAndroidFramework's BaseTabLayout (served on JitPack only): Material's TabLayout.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class BaseTabLayout extends TabLayout {

    public BaseTabLayout(Context context) {
        super(context);
    }

    public BaseTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
