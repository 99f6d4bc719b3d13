/*
 * Stand-in for MyAndroidFramework's StateListImageView (served on JitPack only): an ImageView whose
 * picture follows its selected state, from a default and a selected drawable.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class StateListImageView extends AppCompatImageView {

    private final StateDrawables stateListDrawable = new StateDrawables();

    public StateListImageView(Context context) {
        super(context);
    }

    public StateListImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateDrawables getStateListDrawable() {
        return stateListDrawable;
    }

    /** The picture for the selected state and the one for every other state. */
    public class StateDrawables {

        @Nullable
        private Drawable selectDrawable;
        @Nullable
        private Drawable defaultDrawable;

        public void setSelectDrawable(@Nullable Drawable drawable) {
            selectDrawable = drawable;
            apply();
        }

        public void setDefaultDrawable(@Nullable Drawable drawable) {
            defaultDrawable = drawable;
            apply();
        }

        private void apply() {
            StateListDrawable drawable = new StateListDrawable();
            if (selectDrawable != null) drawable.addState(new int[]{android.R.attr.state_selected}, selectDrawable);
            if (defaultDrawable != null) drawable.addState(new int[0], defaultDrawable);
            setImageDrawable(drawable);
        }
    }
}
