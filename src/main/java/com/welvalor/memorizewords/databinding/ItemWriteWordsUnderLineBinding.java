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
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWriteWordsUnderLineBinding} instances.
 */
public final class ItemWriteWordsUnderLineBinding implements ViewBinding {
    /**
     * This must match the layout's root element type. bind casts to RatioLayout and throws
     * ClassCastException otherwise.
     */
    @NonNull
    private final RatioLayout rootView;

    @NonNull
    public final ShapeTextView stvWord;

    private ItemWriteWordsUnderLineBinding(@NonNull RatioLayout rootView,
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
    public static ItemWriteWordsUnderLineBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout params are not generated for any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWriteWordsUnderLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(R.layout.item_write_words_under_line, parent, false);
        if (attachToRoot) {
            // attachToRoot with a null parent throws NullPointerException at this call.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWriteWordsUnderLineBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The break leaves the labeled block with id still naming this view, and the exception
            // reports that id.
            id = R.id.stv_word;
            ShapeTextView stvWord = ViewBindings.findChildViewById(view, id);
            if (stvWord == null) {
                break missingId;
            }
            return new ItemWriteWordsUnderLineBinding((RatioLayout) view, stvWord);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
