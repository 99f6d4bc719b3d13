/*
 * Wraps the popup_new_study_setting layout and exposes 42 of its child views as final fields:
 * twelve check boxes, fourteen plain text views, two shape text views, two shape image views, two
 * horizontal scroll views and ten untyped views. Callers get an instance from either inflate
 * overload or from bind directly, and inflate always ends in bind. bind resolves every id in turn
 * and passes the results, in a fixed order, to the private constructor. The binding therefore
 * either holds all 42 views or is never created. getRoot returns the ShapeConstraintLayout root
 * that bind cast.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class PopupNewStudySettingBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * cbk_1 to cbk_6 and cbw_1 to cbw_6 form two runs of six check boxes, with tvk_1 to tvk_6 and
     * tvw_1 to tvw_6 sharing the same suffixes. This class only stores them and sets no listeners
     * or state.
     */
    @NonNull
    public final CheckBox cbk1;

    @NonNull
    public final CheckBox cbk2;

    @NonNull
    public final CheckBox cbk3;

    @NonNull
    public final CheckBox cbk4;

    @NonNull
    public final CheckBox cbk5;

    @NonNull
    public final CheckBox cbk6;

    @NonNull
    public final CheckBox cbw1;

    @NonNull
    public final CheckBox cbw2;

    @NonNull
    public final CheckBox cbw3;

    @NonNull
    public final CheckBox cbw4;

    @NonNull
    public final CheckBox cbw5;

    @NonNull
    public final CheckBox cbw6;

    /**
     * Both are typed HorizontalScrollView, so the layout must declare that class or a subclass
     * under these ids or bind fails.
     */
    @NonNull
    public final HorizontalScrollView nsc;

    @NonNull
    public final HorizontalScrollView nsc1;

    @NonNull
    public final ShapeImageView siv0;

    @NonNull
    public final ShapeImageView siv1;

    @NonNull
    public final ShapeTextView stvCancel;

    @NonNull
    public final ShapeTextView stvConfirm;

    /**
     * siv0/siv1 and tv0/tv1 number from 0 while the other runs number from 1. Field names also
     * drop the underscore from the id: field tv0 binds R.id.tv0, but field tvk1 binds R.id.tvk_1.
     */
    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvk1;

    @NonNull
    public final TextView tvk2;

    @NonNull
    public final TextView tvk3;

    @NonNull
    public final TextView tvk4;

    @NonNull
    public final TextView tvk5;

    @NonNull
    public final TextView tvk6;

    @NonNull
    public final TextView tvw1;

    @NonNull
    public final TextView tvw2;

    @NonNull
    public final TextView tvw3;

    @NonNull
    public final TextView tvw4;

    @NonNull
    public final TextView tvw5;

    @NonNull
    public final TextView tvw6;

    /**
     * The viewk and vieww runs stop at 5, one short of the six check boxes in each run. They are
     * typed as plain View, so any widget class under these ids binds without a cast failure.
     */
    @NonNull
    public final View viewk1;

    @NonNull
    public final View viewk2;

    @NonNull
    public final View viewk3;

    @NonNull
    public final View viewk4;

    @NonNull
    public final View viewk5;

    @NonNull
    public final View vieww1;

    @NonNull
    public final View vieww2;

    @NonNull
    public final View vieww3;

    @NonNull
    public final View vieww4;

    @NonNull
    public final View vieww5;

    /**
     * Parameters are positional and many share a type (twelve CheckBox, fourteen TextView, ten
     * View), so the argument list in bind must keep exactly this order. Swapping two of one type
     * still compiles but wires each field to the wrong view. Only bind calls this, after every
     * lookup returned non-null.
     */
    private PopupNewStudySettingBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull CheckBox cbk1, @NonNull CheckBox cbk2, @NonNull CheckBox cbk3,
            @NonNull CheckBox cbk4, @NonNull CheckBox cbk5, @NonNull CheckBox cbk6,
            @NonNull CheckBox cbw1, @NonNull CheckBox cbw2, @NonNull CheckBox cbw3,
            @NonNull CheckBox cbw4, @NonNull CheckBox cbw5, @NonNull CheckBox cbw6,
            @NonNull HorizontalScrollView nsc, @NonNull HorizontalScrollView nsc1,
            @NonNull ShapeImageView siv0, @NonNull ShapeImageView siv1,
            @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm, @NonNull TextView tv0,
            @NonNull TextView tv1, @NonNull TextView tvk1, @NonNull TextView tvk2,
            @NonNull TextView tvk3, @NonNull TextView tvk4, @NonNull TextView tvk5,
            @NonNull TextView tvk6, @NonNull TextView tvw1, @NonNull TextView tvw2,
            @NonNull TextView tvw3, @NonNull TextView tvw4, @NonNull TextView tvw5,
            @NonNull TextView tvw6, @NonNull View viewk1, @NonNull View viewk2, @NonNull View viewk3,
            @NonNull View viewk4, @NonNull View viewk5, @NonNull View vieww1, @NonNull View vieww2,
            @NonNull View vieww3, @NonNull View vieww4, @NonNull View vieww5) {
        this.rootView = rootView;
        this.cbk1 = cbk1;
        this.cbk2 = cbk2;
        this.cbk3 = cbk3;
        this.cbk4 = cbk4;
        this.cbk5 = cbk5;
        this.cbk6 = cbk6;
        this.cbw1 = cbw1;
        this.cbw2 = cbw2;
        this.cbw3 = cbw3;
        this.cbw4 = cbw4;
        this.cbw5 = cbw5;
        this.cbw6 = cbw6;
        this.nsc = nsc;
        this.nsc1 = nsc1;
        this.siv0 = siv0;
        this.siv1 = siv1;
        this.stvCancel = stvCancel;
        this.stvConfirm = stvConfirm;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tvk1 = tvk1;
        this.tvk2 = tvk2;
        this.tvk3 = tvk3;
        this.tvk4 = tvk4;
        this.tvk5 = tvk5;
        this.tvk6 = tvk6;
        this.tvw1 = tvw1;
        this.tvw2 = tvw2;
        this.tvw3 = tvw3;
        this.tvw4 = tvw4;
        this.tvw5 = tvw5;
        this.tvw6 = tvw6;
        this.viewk1 = viewk1;
        this.viewk2 = viewk2;
        this.viewk3 = viewk3;
        this.viewk4 = viewk4;
        this.viewk5 = viewk5;
        this.vieww1 = vieww1;
        this.vieww2 = vieww2;
        this.vieww3 = vieww3;
        this.vieww4 = vieww4;
        this.vieww5 = vieww5;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNewStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without a container to build layout
        // parameters from, so they are ignored; the three-argument overload keeps them when the
        // eventual parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNewStudySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's root rather than parent,
        // which is what bind must receive; the parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.popup_new_study_setting, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, as addView is called
        // on it. The root is attached before bind runs, so if bind then throws, the root is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNewStudySettingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id still
        // holding the id that failed; only falling through every check reaches the return.
        missingId: {
            id = R.id.cbk_1;
            // findChildViewById infers CheckBox from this assignment, so if cbk_1 names a view of
            // another class the cast fails here with ClassCastException rather than yielding null.
            CheckBox cbk1 = ViewBindings.findChildViewById(rootView, id);
            if (cbk1 == null) {
                // If cbk_3 and vieww_5 are both absent, the search breaks at cbk_3 after three
                // lookups. The remaining 39 lookups are skipped, and the message names only cbk_3.
                break missingId;
            }

            id = R.id.cbk_2;
            CheckBox cbk2 = ViewBindings.findChildViewById(rootView, id);
            if (cbk2 == null) {
                break missingId;
            }

            id = R.id.cbk_3;
            CheckBox cbk3 = ViewBindings.findChildViewById(rootView, id);
            if (cbk3 == null) {
                break missingId;
            }

            id = R.id.cbk_4;
            CheckBox cbk4 = ViewBindings.findChildViewById(rootView, id);
            if (cbk4 == null) {
                break missingId;
            }

            id = R.id.cbk_5;
            CheckBox cbk5 = ViewBindings.findChildViewById(rootView, id);
            if (cbk5 == null) {
                break missingId;
            }

            id = R.id.cbk_6;
            CheckBox cbk6 = ViewBindings.findChildViewById(rootView, id);
            if (cbk6 == null) {
                break missingId;
            }

            id = R.id.cbw_1;
            CheckBox cbw1 = ViewBindings.findChildViewById(rootView, id);
            if (cbw1 == null) {
                break missingId;
            }

            id = R.id.cbw_2;
            CheckBox cbw2 = ViewBindings.findChildViewById(rootView, id);
            if (cbw2 == null) {
                break missingId;
            }

            id = R.id.cbw_3;
            CheckBox cbw3 = ViewBindings.findChildViewById(rootView, id);
            if (cbw3 == null) {
                break missingId;
            }

            id = R.id.cbw_4;
            CheckBox cbw4 = ViewBindings.findChildViewById(rootView, id);
            if (cbw4 == null) {
                break missingId;
            }

            id = R.id.cbw_5;
            CheckBox cbw5 = ViewBindings.findChildViewById(rootView, id);
            if (cbw5 == null) {
                break missingId;
            }

            id = R.id.cbw_6;
            CheckBox cbw6 = ViewBindings.findChildViewById(rootView, id);
            if (cbw6 == null) {
                break missingId;
            }

            // Lookups run in field order: the check-box runs, the two scroll views, the shape
            // views, tv0 and tv1, the text-view runs and finally the untyped views. Reordering
            // them changes which id is reported when several are missing, but not whether bind
            // succeeds.
            id = R.id.nsc;
            HorizontalScrollView nsc = ViewBindings.findChildViewById(rootView, id);
            if (nsc == null) {
                break missingId;
            }

            id = R.id.nsc1;
            HorizontalScrollView nsc1 = ViewBindings.findChildViewById(rootView, id);
            if (nsc1 == null) {
                break missingId;
            }

            id = R.id.siv0;
            ShapeImageView siv0 = ViewBindings.findChildViewById(rootView, id);
            if (siv0 == null) {
                break missingId;
            }

            id = R.id.siv1;
            ShapeImageView siv1 = ViewBindings.findChildViewById(rootView, id);
            if (siv1 == null) {
                break missingId;
            }

            id = R.id.stv_cancel;
            ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
            if (stvCancel == null) {
                break missingId;
            }

            id = R.id.stv_confirm;
            ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (stvConfirm == null) {
                break missingId;
            }

            id = R.id.tv0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvk_1;
            TextView tvk1 = ViewBindings.findChildViewById(rootView, id);
            if (tvk1 == null) {
                break missingId;
            }

            id = R.id.tvk_2;
            TextView tvk2 = ViewBindings.findChildViewById(rootView, id);
            if (tvk2 == null) {
                break missingId;
            }

            id = R.id.tvk_3;
            TextView tvk3 = ViewBindings.findChildViewById(rootView, id);
            if (tvk3 == null) {
                break missingId;
            }

            id = R.id.tvk_4;
            TextView tvk4 = ViewBindings.findChildViewById(rootView, id);
            if (tvk4 == null) {
                break missingId;
            }

            id = R.id.tvk_5;
            TextView tvk5 = ViewBindings.findChildViewById(rootView, id);
            if (tvk5 == null) {
                break missingId;
            }

            id = R.id.tvk_6;
            TextView tvk6 = ViewBindings.findChildViewById(rootView, id);
            if (tvk6 == null) {
                break missingId;
            }

            id = R.id.tvw_1;
            TextView tvw1 = ViewBindings.findChildViewById(rootView, id);
            if (tvw1 == null) {
                break missingId;
            }

            id = R.id.tvw_2;
            TextView tvw2 = ViewBindings.findChildViewById(rootView, id);
            if (tvw2 == null) {
                break missingId;
            }

            id = R.id.tvw_3;
            TextView tvw3 = ViewBindings.findChildViewById(rootView, id);
            if (tvw3 == null) {
                break missingId;
            }

            id = R.id.tvw_4;
            TextView tvw4 = ViewBindings.findChildViewById(rootView, id);
            if (tvw4 == null) {
                break missingId;
            }

            id = R.id.tvw_5;
            TextView tvw5 = ViewBindings.findChildViewById(rootView, id);
            if (tvw5 == null) {
                break missingId;
            }

            id = R.id.tvw_6;
            TextView tvw6 = ViewBindings.findChildViewById(rootView, id);
            if (tvw6 == null) {
                break missingId;
            }

            // From here on the targets are plain View, so these ten lookups fail only on an absent
            // id, never on the class of the view found.
            id = R.id.viewk_1;
            View viewk1 = ViewBindings.findChildViewById(rootView, id);
            if (viewk1 == null) {
                break missingId;
            }

            id = R.id.viewk_2;
            View viewk2 = ViewBindings.findChildViewById(rootView, id);
            if (viewk2 == null) {
                break missingId;
            }

            id = R.id.viewk_3;
            View viewk3 = ViewBindings.findChildViewById(rootView, id);
            if (viewk3 == null) {
                break missingId;
            }

            id = R.id.viewk_4;
            View viewk4 = ViewBindings.findChildViewById(rootView, id);
            if (viewk4 == null) {
                break missingId;
            }

            id = R.id.viewk_5;
            View viewk5 = ViewBindings.findChildViewById(rootView, id);
            if (viewk5 == null) {
                break missingId;
            }

            id = R.id.vieww_1;
            View vieww1 = ViewBindings.findChildViewById(rootView, id);
            if (vieww1 == null) {
                break missingId;
            }

            id = R.id.vieww_2;
            View vieww2 = ViewBindings.findChildViewById(rootView, id);
            if (vieww2 == null) {
                break missingId;
            }

            id = R.id.vieww_3;
            View vieww3 = ViewBindings.findChildViewById(rootView, id);
            if (vieww3 == null) {
                break missingId;
            }

            id = R.id.vieww_4;
            View vieww4 = ViewBindings.findChildViewById(rootView, id);
            if (vieww4 == null) {
                break missingId;
            }

            id = R.id.vieww_5;
            View vieww5 = ViewBindings.findChildViewById(rootView, id);
            if (vieww5 == null) {
                break missingId;
            }

            return new PopupNewStudySettingBinding((ShapeConstraintLayout) rootView, cbk1, cbk2, cbk3,
                    cbk4, cbk5, cbk6, cbw1, cbw2, cbw3, cbw4, cbw5, cbw6, nsc, nsc1, siv0, siv1,
                    stvCancel, stvConfirm, tv0, tv1, tvk1, tvk2, tvk3, tvk4, tvk5, tvk6, tvw1, tvw2,
                    tvw3, tvw4, tvw5, tvw6, viewk1, viewk2, viewk3, viewk4, viewk5, vieww1, vieww2,
                    vieww3, vieww4, vieww5);
        }
        // getResourceName returns package:type/entry. For example, a missing vieww_5 gives
        // "Missing required view with ID: com.welvalor.memorizewords:id/vieww_5".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as the NullPointerException thrown here, so code that wants to
        // recover from a layout lacking one of these ids must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
