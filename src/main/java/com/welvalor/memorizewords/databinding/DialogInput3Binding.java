/*
 * Inflates a layout rooted in a ShapeConstraintLayout and exposes four children as non-null final
 * fields: an editable text field, two ShapeTextViews and a plain TextView. Inflation, if used,
 * hands the root to bind, which resolves all four ids before the private constructor runs, so
 * every field is set whenever an instance exists.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

public final class DialogInput3Binding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * The binding keeps no copy of the entered text; read it from this view.
     */
    @NonNull
    public final ShapeEditText setContent;

    @NonNull
    public final ShapeTextView stvCancel;

    @NonNull
    public final ShapeTextView stvSure;

    /**
     * Plain framework TextView, the only child here that is not a Shape view.
     */
    @NonNull
    public final TextView tvTitle;

    private DialogInput3Binding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeEditText setContent, @NonNull ShapeTextView stvCancel,
            @NonNull ShapeTextView stvSure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.setContent = setContent;
        this.stvCancel = stvCancel;
        this.stvSure = stvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the layout root, not parent, is what bind receives;
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_input3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInput3Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookup order is set_content, stv_cancel, stv_sure, tv_title; the first absent id ends
        // the search and is the one reported.
        missingId: {
            id = R.id.set_content;
            ShapeEditText setContent = ViewBindings.findChildViewById(rootView, id);
            if (setContent == null) {
                break missingId;
            }

            id = R.id.stv_cancel;
            ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
            if (stvCancel == null) {
                break missingId;
            }

            id = R.id.stv_sure;
            ShapeTextView stvSure = ViewBindings.findChildViewById(rootView, id);
            if (stvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
            return new DialogInput3Binding((ShapeConstraintLayout) rootView, setContent, stvCancel,
                    stvSure, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
