/*
 * Stand-in for MyAndroidFramework's ViewBindingFragment (served on JitPack only): inflates the
 * ViewBinding named as the subclass's type argument as the fragment's view.
 */
package com.actor.myandroidframework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.actor.myandroidframework.utils.ViewBindingUtils;

public class ViewBindingFragment<VB extends ViewBinding> extends ActorBaseFragment {

    public VB viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = ViewBindingUtils.inflate(getClass(), inflater, container, false);
        return viewBinding != null ? viewBinding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Click handler for views of the layout. */
    public void onViewClicked(View view) {
    }
}
