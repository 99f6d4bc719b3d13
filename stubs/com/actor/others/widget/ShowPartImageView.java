/*
 * Stand-in for MyAndroidFramework's ShowPartImageView (com.actor.others.widget, served on JitPack
 * only), named in the layouts: the tree's own com.welvalor.qxb.view.ShowPartImageView does the work.
 */
package com.actor.others.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ShowPartImageView extends com.welvalor.qxb.view.ShowPartImageView {

    public ShowPartImageView(Context context) {
        super(context);
    }

    public ShowPartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowPartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
