/*
 * Binds a small layout rooted in a ShapeLinearLayout, exposing a ScaleShapeTextView and an
 * AppCompatTextView. Inflation goes through either inflate overload into bind, which finds both
 * children by ID and throws a NullPointerException naming the first one missing.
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
import com.welvalor.memorizewords.view.ScaleShapeTextView;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemYfxlBinding} instances.
 */
public final class ItemYfxlBinding implements ViewBinding {
    /**
     * Returned by getRoot; taken from the view given to bind.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ScaleShapeTextView stvStart;

    @NonNull
    public final AppCompatTextView tvContent;

    private ItemYfxlBinding(@NonNull ShapeLinearLayout rootView, @NonNull ScaleShapeTextView stvStart,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.stvStart = stvStart;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemYfxlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemYfxlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflated unattached so that bind receives the layout root; attaching happens below only
        // when asked for, and then needs a non-null parent.
        final View view = inflater.inflate(R.layout.item_yfxl, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemYfxlBinding bind(@NonNull View view) {
        // Holds whichever ID was looked up last, so the message names stv_start if both children
        // are missing.
        int id;
        missingId: {
            id = R.id.stv_start;
            ScaleShapeTextView stvStart = ViewBindings.findChildViewById(view, id);
            if (stvStart == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the root to be a ShapeLinearLayout.
            return new ItemYfxlBinding((ShapeLinearLayout) view, stvStart, tvContent);
        }
        // Reached only after a break out of the labeled block.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
