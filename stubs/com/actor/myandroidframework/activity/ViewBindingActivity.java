/*
 * Stand-in for MyAndroidFramework's ViewBindingActivity (served on JitPack only): inflates the
 * ViewBinding named as the subclass's type argument and sets its root as the content view.
 */
package com.actor.myandroidframework.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.actor.myandroidframework.utils.ViewBindingUtils;

public class ViewBindingActivity<VB extends ViewBinding> extends ActorBaseActivity {

    public VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ViewBindingUtils.inflate(getClass(), getLayoutInflater(), null, false);
        if (viewBinding != null) setContentView(viewBinding.getRoot());
    }

    /** Click handler that layouts name in android:onClick. */
    public void onViewClicked(View view) {
    }
}
