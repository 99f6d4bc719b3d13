/*
 * Binds one inflated item_phonetic_activity2 layout, rooted at a ShapeLinearLayout, to its single
 * AppCompatTextView child tv_phonetic. inflate creates the view without attaching, optionally adds
 * it to a parent, then calls bind. bind either returns the binding or throws naming the missing
 * id.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvalor.memorizewords.R;

public final class ItemPhoneticActivity2Binding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPhonetic;

    private ItemPhoneticActivity2Binding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatTextView tvPhonetic) {
        this.rootView = rootView;
        this.tvPhonetic = tvPhonetic;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneticActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneticActivity2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phonetic_activity2, parent, false);
        // A non-null parent is required when attachToParent is true; the inflater itself was told
        // not to attach, so it returned the item root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneticActivity2Binding bind(@NonNull View rootView) {
        int id;
        // The labelled block keeps the success path inside: a found view returns at once, while
        // break missingId jumps past that return to the throw below, with id still holding the
        // value that failed.
        missingId: {
            id = R.id.tv_phonetic;
            AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            return new ItemPhoneticActivity2Binding((ShapeLinearLayout) rootView, tvPhonetic);
        }
        // Reachable only through the break, so the message always carries the full resource name
        // of tv_phonetic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
