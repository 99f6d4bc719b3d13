/*
 * Stand-in for MyAndroidFramework's ActorBaseActivity (served on JitPack only): an AppCompatActivity
 * with a few helpers, and startActivityForResult with a callback.
 */
package com.actor.myandroidframework.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.actor.myandroidframework.bean.OnActivityCallback;
import com.actor.myandroidframework.dialog.ShowNetWorkLoadingDialogable;
import com.actor.myandroidframework.utils.TextUtils2;

public class ActorBaseActivity extends AppCompatActivity implements ShowNetWorkLoadingDialogable {

    public ActorBaseActivity mActivity = this;

    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>();
    private int nextRequestCode = 0x7000;

    /** Starts the activity of the given class. */
    public void startActivity(Class<? extends android.app.Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Starts an activity with a shared-element transition from sharedElement (named by its
     * transition name, or "sharedElement" when it has none); finishes this one after when asked.
     */
    public void startActivity(Intent intent, boolean finishSelf, @Nullable android.view.View sharedElement) {
        if (sharedElement == null) {
            startActivity(intent);
        } else {
            String name = sharedElement.getTransitionName();
            if (name == null) name = "sharedElement";
            startActivity(intent, androidx.core.app.ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, sharedElement, name).toBundle());
        }
        if (finishSelf) finish();
    }

    /** Starts an activity; its result goes to callback (when not null). */
    public void startActivityForResult(Intent intent, @Nullable OnActivityCallback callback) {
        int requestCode = nextRequestCode++;
        if (nextRequestCode > 0x7FFF) nextRequestCode = 0x7000;
        if (callback != null) activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void showNetWorkLoadingDialog() {
    }

    @Override
    public void dismissNetWorkLoadingDialog() {
    }

    protected String getText(TextView textView) {
        return TextUtils2.getText(textView);
    }

    protected boolean isEmpty(@Nullable CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    protected String getStringFormat(String format, Object... args) {
        return TextUtils2.getStringFormat(format, args);
    }

    @Override
    protected void onDestroy() {
        activityCallbacks.clear();
        super.onDestroy();
    }
}
