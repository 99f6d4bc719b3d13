/*
 * Gives typed access to twelve child views and the ConstraintLayout root of the
 * item_clever_remember_natural_spell_read layout. Either inflate overload inflates the layout and
 * hands the result to bind, which checks every child id in field order and constructs the binding
 * only when all twelve are present. The class wires nothing together: it sets no listeners, does
 * not attach indicator to viewPager2, and holds no state beyond the view references.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ItemCleverRememberNaturalSpellReadBinding implements ViewBinding {
    /**
     * Root of the inflated layout; every other field is a descendant found by id under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CircleIndicator3 draws page dots for a ViewPager2 only once it is given one, and this class
     * does not make that call.
     */
    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final AppCompatImageView ivAudioZrpdPronounce;

    @NonNull
    public final RadioButton rbGrammarSentence;

    @NonNull
    public final RadioButton rbNoSentence;

    @NonNull
    public final RadioButton rbPartOfSpeechSentence;

    @NonNull
    public final RecyclerView recyclerViewZrpdf;

    /**
     * A RadioGroup keeps at most one of its RadioButton children checked; the three rb fields are
     * fetched by their own ids, independently of this group.
     */
    @NonNull
    public final RadioGroup rgSentenceSwitch;

    @NonNull
    public final ShapeView sv1;

    @NonNull
    public final ShapeView sv2;

    @NonNull
    public final ShapeTextView tv1;

    @NonNull
    public final ShapeTextView tv2;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so the only route to an instance is bind, which has already checked every argument
     * for null.
     */
    private ItemCleverRememberNaturalSpellReadBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator3 indicator, @NonNull AppCompatImageView ivAudioZrpdPronounce,
            @NonNull RadioButton rbGrammarSentence, @NonNull RadioButton rbNoSentence,
            @NonNull RadioButton rbPartOfSpeechSentence, @NonNull RecyclerView recyclerViewZrpdf,
            @NonNull RadioGroup rgSentenceSwitch, @NonNull ShapeView sv1, @NonNull ShapeView sv2,
            @NonNull ShapeTextView tv1, @NonNull ShapeTextView tv2,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivAudioZrpdPronounce = ivAudioZrpdPronounce;
        this.rbGrammarSentence = rbGrammarSentence;
        this.rbNoSentence = rbNoSentence;
        this.rbPartOfSpeechSentence = rbPartOfSpeechSentence;
        this.recyclerViewZrpdf = recyclerViewZrpdf;
        this.rgSentenceSwitch = rgSentenceSwitch;
        this.sv1 = sv1;
        this.sv2 = sv2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the ConstraintLayout type, narrower than the View declared by ViewBinding, so no
     * cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no layout params for the root from its layout
     * attributes.
     */
    @NonNull
    public static ItemCleverRememberNaturalSpellReadBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleverRememberNaturalSpellReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself instead of the parent,
        // and a non-null parent still lets the inflater create matching layout params; attachment
        // is then done by hand.
        View root = inflater
                .inflate(R.layout.item_clever_remember_natural_spell_read, parent, false);
        // attachToParent true requires a non-null parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleverRememberNaturalSpellReadBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each null lookup breaks out of this labelled block and skips the constructor. Because id
        // is set before every lookup, after the break it holds exactly the id that was not found.
        missingId: {
            id = R.id.indicator;;
            CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_audio_zrpd_pronounce;;
            AppCompatImageView ivAudioZrpdPronounce = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioZrpdPronounce == null) {
                break missingId;
            }

            id = R.id.rb_grammar_sentence;;
            RadioButton rbGrammarSentence = ViewBindings.findChildViewById(rootView, id);
            if (rbGrammarSentence == null) {
                break missingId;
            }

            id = R.id.rb_no_sentence;;
            RadioButton rbNoSentence = ViewBindings.findChildViewById(rootView, id);
            if (rbNoSentence == null) {
                break missingId;
            }

            id = R.id.rb_part_of_speech_sentence;;
            RadioButton rbPartOfSpeechSentence = ViewBindings.findChildViewById(rootView, id);
            if (rbPartOfSpeechSentence == null) {
                break missingId;
            }

            id = R.id.recycler_view_zrpdf;;
            RecyclerView recyclerViewZrpdf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewZrpdf == null) {
                break missingId;
            }

            id = R.id.rg_sentence_switch;;
            RadioGroup rgSentenceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rgSentenceSwitch == null) {
                break missingId;
            }

            id = R.id.sv1;;
            ShapeView sv1 = ViewBindings.findChildViewById(rootView, id);
            if (sv1 == null) {
                break missingId;
            }

            id = R.id.sv2;;
            ShapeView sv2 = ViewBindings.findChildViewById(rootView, id);
            if (sv2 == null) {
                break missingId;
            }

            id = R.id.tv1;;
            ShapeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;;
            ShapeTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Example: if all earlier views resolve but view_pager2 is absent, the block exits
            // after eleven successful lookups with id equal to R.id.view_pager2, and that name is
            // put in the exception message.
            id = R.id.view_pager2;;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast raises ClassCastException when rootView is not a ConstraintLayout.
            return new ItemCleverRememberNaturalSpellReadBinding((ConstraintLayout) rootView,
                    indicator, ivAudioZrpdPronounce, rbGrammarSentence, rbNoSentence,
                    rbPartOfSpeechSentence, recyclerViewZrpdf, rgSentenceSwitch, sv1, sv2, tv1, tv2,
                    viewPager2);
        }
        // getResourceName gives the id's full package:type/entry name; throwing here means bind
        // never returns a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
