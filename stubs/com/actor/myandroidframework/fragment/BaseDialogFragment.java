/*
 * Stand-in for MyAndroidFramework's BaseDialogFragment (served on JitPack only): an androidx
 * DialogFragment with its activity in mActivity and a width chosen as a share of the screen.
 */
package com.actor.myandroidframework.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {

    public FragmentActivity mActivity;

    private float widthPercent;
    private int maxWidth;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    /**
     * @param widthPercent share of the screen's width
     * @param maxWidth     the most pixels the width may take
     */
    public void setWidthPercent(float widthPercent, int maxWidth) {
        this.widthPercent = widthPercent;
        this.maxWidth = maxWidth;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (widthPercent > 0) {
            width = (int) (getResources().getDisplayMetrics().widthPixels * widthPercent);
            if (maxWidth > 0 && width > maxWidth) width = maxWidth;
        }
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
