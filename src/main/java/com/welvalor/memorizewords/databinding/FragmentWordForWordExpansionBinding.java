/*
 * Holds typed references to the views of the fragment_word_for_word_expansion layout, so callers
 * reach each view through a final field instead of repeated id lookups. Both inflate methods
 * create the layout and end in bind, and bind can also be handed a root inflated elsewhere. bind
 * looks up every required child by id in a fixed order and throws at the first one that is absent,
 * so an instance exists only when every field points at a real view. The root must be a
 * ConstraintLayout, since bind casts it, and getRoot returns that same root.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.DrawableTextView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Every field is final and set once by the private constructor, so the references cannot be
 * swapped after binding.
 */
public final class FragmentWordForWordExpansionBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot; every other field was found among its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * group3, groupDeformation and groupRoot are ConstraintLayout Group helpers: setting a Group's
   * visibility or elevation applies it to each view the Group references, so one call shows or
   * hides a whole set of views.
   */
  @NonNull
  public final Group group3;

  @NonNull
  public final Group groupDeformation;

  @NonNull
  public final Group groupRoot;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayoutCompat ll01;

  @NonNull
  public final LinearLayoutCompat ll02;

  @NonNull
  public final NestedScrollView nsv1;

  /**
   * rb4 is typed as a RadioGroup, unlike the RadioButton fields next to it, so it takes group
   * calls such as check or getCheckedRadioButtonId rather than setChecked.
   */
  @NonNull
  public final RadioGroup rb4;

  @NonNull
  public final RadioButton rbColloction;

  @NonNull
  public final RadioButton rbEtymology;

  @NonNull
  public final RadioButton rbExample;

  @NonNull
  public final RadioButton rbGrammarSentence;

  @NonNull
  public final RadioButton rbHomophonic;

  @NonNull
  public final RadioButton rbNoSentence;

  @NonNull
  public final RadioButton rbPartOfSpeechSentence;

  @NonNull
  public final RadioButton rbSpoken;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked; the layout decides
   * which buttons belong to this group, not this class.
   */
  @NonNull
  public final RadioGroup rgSentenceSwitch;

  /**
   * rvDeformation, rvRoot and rvSentence are separate RecyclerViews; each needs its own adapter
   * and layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvDeformation;

  @NonNull
  public final RecyclerView rvRoot;

  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final ShapeImageView sivBg1;

  @NonNull
  public final ShapeImageView sivBg2;

  @NonNull
  public final ShapeImageView sivBg3;

  @NonNull
  public final ShapeImageView sivBg4;

  /**
   * space1 to space4 are plain Space views that take up room in the layout but draw nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final ShapeTextView stvWord;

  @NonNull
  public final TextView tv4ForNoData;

  @NonNull
  public final DrawableTextView tvChineseTranslation;

  @NonNull
  public final TextView tvMeanForRoot;

  // 英式音标
  @NonNull
  public final AppCompatTextView tvPhoneticUk;

  @NonNull
  public final AppCompatTextView tvPhoneticUs;

  @NonNull
  public final ShapeTextView wordDeformation;

  @NonNull
  public final ShapeTextView wordRoot;

  private FragmentWordForWordExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group3, @NonNull Group groupDeformation, @NonNull Group groupRoot,
      @NonNull ImageView ivPlay, @NonNull LinearLayoutCompat ll01,
      @NonNull LinearLayoutCompat ll02, @NonNull NestedScrollView nsv1, @NonNull RadioGroup rb4,
      @NonNull RadioButton rbColloction, @NonNull RadioButton rbEtymology,
      @NonNull RadioButton rbExample, @NonNull RadioButton rbGrammarSentence,
      @NonNull RadioButton rbHomophonic, @NonNull RadioButton rbNoSentence,
      @NonNull RadioButton rbPartOfSpeechSentence, @NonNull RadioButton rbSpoken,
      @NonNull RadioGroup rgSentenceSwitch, @NonNull RecyclerView rvDeformation,
      @NonNull RecyclerView rvRoot, @NonNull RecyclerView rvSentence,
      @NonNull ShapeImageView sivBg1, @NonNull ShapeImageView sivBg2,
      @NonNull ShapeImageView sivBg3, @NonNull ShapeImageView sivBg4, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull ShapeTextView stvWord, @NonNull TextView tv4ForNoData,
      @NonNull DrawableTextView tvChineseTranslation, @NonNull TextView tvMeanForRoot,
      @NonNull AppCompatTextView tvPhoneticUk, @NonNull AppCompatTextView tvPhoneticUs,
      @NonNull ShapeTextView wordDeformation, @NonNull ShapeTextView wordRoot) {
    this.rootView = rootView;
    // Fields are assigned in the same order as the parameter list, and bind passes its arguments
    // in that order, so reordering the parameters means updating the call in bind too.
    this.group3 = group3;
    this.groupDeformation = groupDeformation;
    this.groupRoot = groupRoot;
    this.ivPlay = ivPlay;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.nsv1 = nsv1;
    this.rb4 = rb4;
    this.rbColloction = rbColloction;
    this.rbEtymology = rbEtymology;
    this.rbExample = rbExample;
    this.rbGrammarSentence = rbGrammarSentence;
    this.rbHomophonic = rbHomophonic;
    this.rbNoSentence = rbNoSentence;
    this.rbPartOfSpeechSentence = rbPartOfSpeechSentence;
    this.rbSpoken = rbSpoken;
    this.rgSentenceSwitch = rgSentenceSwitch;
    this.rvDeformation = rvDeformation;
    this.rvRoot = rvRoot;
    this.rvSentence = rvSentence;
    this.sivBg1 = sivBg1;
    this.sivBg2 = sivBg2;
    this.sivBg3 = sivBg3;
    this.sivBg4 = sivBg4;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.stvWord = stvWord;
    this.tv4ForNoData = tv4ForNoData;
    this.tvChineseTranslation = tvChineseTranslation;
    this.tvMeanForRoot = tvMeanForRoot;
    this.tvPhoneticUk = tvPhoneticUk;
    this.tvPhoneticUs = tvPhoneticUs;
    this.wordDeformation = wordDeformation;
    this.wordRoot = wordRoot;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field itself, the very object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentWordForWordExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; a failure in bind propagates
   * as a NullPointerException or a ClassCastException.
   */
  @NonNull
  public static FragmentWordForWordExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the inflater returns the new
    // root rather than parent; a non-null parent still lets it build layout params for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.fragment_word_for_word_expansion, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated root, not only one built by inflate; the root must be a ConstraintLayout
   * that contains every id looked up below.
   */
  @NonNull
  public static FragmentWordForWordExpansionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before it runs, so only the first absent view is reported even
    // when several are missing: if rv_root and word_root are both absent, the message names
    // rv_root because it is checked earlier.
    missingId: {
      id = R.id.group3;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group_deformation;
      Group groupDeformation = ViewBindings.findChildViewById(rootView, id);
      if (groupDeformation == null) {
        break missingId;
      }

      id = R.id.group_root;
      Group groupRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupRoot == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayoutCompat ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayoutCompat ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioGroup rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_colloction;
      RadioButton rbColloction = ViewBindings.findChildViewById(rootView, id);
      if (rbColloction == null) {
        break missingId;
      }

      id = R.id.rb_etymology;
      RadioButton rbEtymology = ViewBindings.findChildViewById(rootView, id);
      if (rbEtymology == null) {
        break missingId;
      }

      id = R.id.rb_example;
      RadioButton rbExample = ViewBindings.findChildViewById(rootView, id);
      if (rbExample == null) {
        break missingId;
      }

      id = R.id.rb_grammar_sentence;
      RadioButton rbGrammarSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbGrammarSentence == null) {
        break missingId;
      }

      id = R.id.rb_homophonic;
      RadioButton rbHomophonic = ViewBindings.findChildViewById(rootView, id);
      if (rbHomophonic == null) {
        break missingId;
      }

      id = R.id.rb_no_sentence;
      RadioButton rbNoSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbNoSentence == null) {
        break missingId;
      }

      id = R.id.rb_part_of_speech_sentence;
      RadioButton rbPartOfSpeechSentence = ViewBindings.findChildViewById(rootView, id);
      if (rbPartOfSpeechSentence == null) {
        break missingId;
      }

      id = R.id.rb_spoken;
      RadioButton rbSpoken = ViewBindings.findChildViewById(rootView, id);
      if (rbSpoken == null) {
        break missingId;
      }

      id = R.id.rg_sentence_switch;
      RadioGroup rgSentenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSentenceSwitch == null) {
        break missingId;
      }

      id = R.id.rv_deformation;
      RecyclerView rvDeformation = ViewBindings.findChildViewById(rootView, id);
      if (rvDeformation == null) {
        break missingId;
      }

      id = R.id.rv_root;
      RecyclerView rvRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvRoot == null) {
        break missingId;
      }

      id = R.id.rv_sentence;
      RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvSentence == null) {
        break missingId;
      }

      id = R.id.siv_bg_1;
      ShapeImageView sivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg1 == null) {
        break missingId;
      }

      id = R.id.siv_bg_2;
      ShapeImageView sivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg2 == null) {
        break missingId;
      }

      id = R.id.siv_bg_3;
      ShapeImageView sivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg3 == null) {
        break missingId;
      }

      id = R.id.siv_bg_4;
      ShapeImageView sivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (sivBg4 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.stv_word;
      ShapeTextView stvWord = ViewBindings.findChildViewById(rootView, id);
      if (stvWord == null) {
        break missingId;
      }

      id = R.id.tv4_for_no_data;
      TextView tv4ForNoData = ViewBindings.findChildViewById(rootView, id);
      if (tv4ForNoData == null) {
        break missingId;
      }

      id = R.id.tv_chinese_translation;
      DrawableTextView tvChineseTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTranslation == null) {
        break missingId;
      }

      id = R.id.tv_mean_for_root;
      TextView tvMeanForRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvMeanForRoot == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_uk;
      AppCompatTextView tvPhoneticUk = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUk == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_us;
      AppCompatTextView tvPhoneticUs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticUs == null) {
        break missingId;
      }

      id = R.id.word_deformation;
      ShapeTextView wordDeformation = ViewBindings.findChildViewById(rootView, id);
      if (wordDeformation == null) {
        break missingId;
      }

      id = R.id.word_root;
      ShapeTextView wordRoot = ViewBindings.findChildViewById(rootView, id);
      if (wordRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; it runs only
      // after every lookup succeeds, so a root of the wrong type that still holds every id fails
      // here rather than with the missing-view message.
      return new FragmentWordForWordExpansionBinding((ConstraintLayout) rootView, group3,
          groupDeformation, groupRoot, ivPlay, ll01, ll02, nsv1, rb4, rbColloction, rbEtymology,
          rbExample, rbGrammarSentence, rbHomophonic, rbNoSentence, rbPartOfSpeechSentence,
          rbSpoken, rgSentenceSwitch, rvDeformation, rvRoot, rvSentence, sivBg1, sivBg2, sivBg3,
          sivBg4, space1, space2, space3, space4, stvWord, tv4ForNoData, tvChineseTranslation,
          tvMeanForRoot, tvPhoneticUk, tvPhoneticUs, wordDeformation, wordRoot);
    }
    // id still holds the value assigned just before the failed lookup, so it names the missing
    // view. The name has the form package:type/entry, for example
    // "com.welvalor.memorizewords:id/group3" when group3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers cannot receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
