/*
 * Stand-in for MyAndroidFramework's ViewBindingDialog (served on JitPack only): a BaseDialog whose
 * content is the ViewBinding named as the subclass's type argument, inflated when it is constructed.
 */
package com.actor.myandroidframework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.actor.myandroidframework.utils.ViewBindingUtils;

public class ViewBindingDialog<VB extends ViewBinding> extends BaseDialog {

    public VB viewBinding;

    public ViewBindingDialog(Context context) {
        super(context);
        viewBinding = ViewBindingUtils.inflate(getClass(), getLayoutInflater(), null, false);
    }

    public ViewBindingDialog(Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        viewBinding = ViewBindingUtils.inflate(getClass(), getLayoutInflater(), null, false);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (viewBinding != null) setContentView(viewBinding.getRoot());
        super.onCreate(savedInstanceState);
    }
}
