package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.RatioLayout;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWriteWordsUnderLine1Binding} instances.
 */
public final class ItemWriteWordsUnderLine1Binding implements ViewBinding {
    /**
     * bind casts its argument to RatioLayout, so this layout's root element must remain that
     * class.
     */
    @NonNull
    private final RatioLayout rootView;

    @NonNull
    public final ShapeTextView stvWord;

    private ItemWriteWordsUnderLine1Binding(@NonNull RatioLayout rootView,
            @NonNull ShapeTextView stvWord) {
        this.rootView = rootView;
        this.stvWord = stvWord;
    }

    @Override
    @NonNull
    public RatioLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWriteWordsUnderLine1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWriteWordsUnderLine1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching gives the root parent-specific layout params.
        // The addView below does the attaching.
        final View view = inflater.inflate(R.layout.item_write_words_under_line1, parent, false);
        if (attachToRoot) {
            // A null parent combined with attachToRoot true fails here with NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWriteWordsUnderLine1Binding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is recorded before the lookup so the missing-view message reports stv_word.
            id = R.id.stv_word;
            ShapeTextView stvWord = ViewBindings.findChildViewById(view, id);
            if (stvWord == null) {
                break missingId;
            }
            return new ItemWriteWordsUnderLine1Binding((RatioLayout) view, stvWord);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
