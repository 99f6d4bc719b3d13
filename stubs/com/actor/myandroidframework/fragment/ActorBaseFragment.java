/*
 * Stand-in for MyAndroidFramework's ActorBaseFragment (served on JitPack only): an androidx Fragment
 * with its activity in mActivity, a few helpers, and fragmentVisibleAndActivityCreated, called each
 * time the fragment turns visible to the user (resumed and not hidden) or stops being so.
 */
package com.actor.myandroidframework.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.actor.myandroidframework.utils.TextUtils2;

public class ActorBaseFragment extends Fragment {

    public FragmentActivity mActivity;

    private boolean visibleToUser;
    private boolean hasBeenVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisibleToUser(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisibleToUser(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisibleToUser(!hidden && isResumed());
    }

    private void setVisibleToUser(boolean visible) {
        if (visible == visibleToUser) return;
        visibleToUser = visible;
        boolean first = visible && !hasBeenVisible;
        if (visible) hasBeenVisible = true;
        fragmentVisibleAndActivityCreated(visible, first);
    }

    /**
     * @param isVisibleToUser      whether the fragment has just turned visible (else hidden)
     * @param isFirstVisibleToUser whether it is the first time it turns visible
     */
    public void fragmentVisibleAndActivityCreated(boolean isVisibleToUser, boolean isFirstVisibleToUser) {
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
}
