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
 * Use the {@link #inflate} factory methods to instantiate {@link ItemWriteWordsRectangleForSpellPracticeBinding} instances.
 */
public final class ItemWriteWordsRectangleForSpellPracticeBinding implements ViewBinding {
    /**
     * bind casts the passed view to RatioLayout, so the layout's top element must stay that type.
     */
    @NonNull
    private final RatioLayout rootView;

    @NonNull
    public final ShapeTextView stvWord;

    private ItemWriteWordsRectangleForSpellPracticeBinding(@NonNull RatioLayout rootView,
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
    public static ItemWriteWordsRectangleForSpellPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ViewBinding from the layout resource file.
     */
    @NonNull
    public static ItemWriteWordsRectangleForSpellPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with false lets the parent generate layout params without attaching the
        // view. Attaching is a separate step below.
        final View view = inflater.inflate(R.layout.item_write_words_rectangle_for_spell_practice, parent, false);
        if (attachToRoot) {
            // When attachToRoot is true and parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the widgets of the specified layout.
     * NOTE: The root view of this layout is not included in the binding.
     */
    @NonNull
    public static ItemWriteWordsRectangleForSpellPracticeBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // id is set before the lookup so the exception below can name the view that was
            // missing.
            id = R.id.stv_word;
            ShapeTextView stvWord = ViewBindings.findChildViewById(view, id);
            if (stvWord == null) {
                break missingId;
            }
            return new ItemWriteWordsRectangleForSpellPracticeBinding((RatioLayout) view, stvWord);
        }
        String missingId = view.getResources().getResourceName(id);
        // Only a null lookup reaches this line. The message carries the full resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
