/*
 * Gives typed access to twelve child views and the ConstraintLayout root of the
 * item_clever_remember_natural_spell_read_for_pure layout. The inflate overloads inflate that
 * layout and pass the root to bind, which resolves each child id in turn and creates the binding
 * only when none is missing; bind also accepts a view inflated elsewhere. Apart from the view
 * references themselves, no state is kept, no listener is set, and indicator is never attached to
 * viewPager2 here.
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

public final class ItemCleverRememberNaturalSpellReadForPureBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; each public field is a view located beneath it by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CircleIndicator3 shows page dots only after a ViewPager2 is assigned to it; no such
     * assignment is made in this class.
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
     * A RadioGroup allows at most one checked RadioButton among its children; the rb fields are
     * resolved by their own ids, separately from this group.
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
     * Private; instances come only from bind, after every argument passed its null check.
     */
    private ItemCleverRememberNaturalSpellReadForPureBinding(@NonNull ConstraintLayout rootView,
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
     * Declared as ConstraintLayout rather than View, so callers can use layout-specific methods
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root receives no layout params from its layout attributes at
     * inflation time.
     */
    @NonNull
    public static ItemCleverRememberNaturalSpellReadForPureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleverRememberNaturalSpellReadForPureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root and not the parent, while
        // a non-null parent still supplies fitting layout params; attaching follows by hand.
        View root = inflater.inflate(R.layout.item_clever_remember_natural_spell_read_for_pure,
                parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleverRememberNaturalSpellReadForPureBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // A null result from any lookup breaks out here and bypasses the constructor. id is
        // updated before each lookup, so after the break it names the view that failed.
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

            // Example: if indicator, iv_audio_zrpd_pronounce and rb_grammar_sentence resolve but
            // rb_no_sentence does not, the block exits with id equal to R.id.rb_no_sentence and
            // the remaining eight ids are never looked up.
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

            id = R.id.view_pager2;;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // ClassCastException results here if rootView is not a ConstraintLayout.
            return new ItemCleverRememberNaturalSpellReadForPureBinding((ConstraintLayout) rootView,
                    indicator, ivAudioZrpdPronounce, rbGrammarSentence, rbNoSentence,
                    rbPartOfSpeechSentence, recyclerViewZrpdf, rgSentenceSwitch, sv1, sv2, tv1, tv2,
                    viewPager2);
        }
        // getResourceName returns the package:type/entry form of the id; the exception ensures no
        // binding with a missing view is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
