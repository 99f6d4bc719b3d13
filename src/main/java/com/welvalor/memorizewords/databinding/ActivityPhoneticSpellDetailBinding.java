/*
 * Holds typed references to the twenty child views of the activity_phonetic_spell_detail layout,
 * under a ConstraintLayout root. The children are icons and images (background, hero, monster,
 * effect and three treasure boxes), two BaseRatingBars for right and wrong counts, three Space
 * guides, an audio label, three spelling option labels and two ShapeViews for an inner and outer
 * blood bar. inflate builds the layout and passes it to bind. bind finds each child by id in
 * declaration order and either returns a complete holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.actor.myandroidframework.widget.BaseRatingBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

/**
 * Every public field is final and assigned once in the constructor, so the references stay fixed
 * for the life of the binding. That holds even if views are later removed from the tree.
 */
public final class ActivityPhoneticSpellDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivMonster;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivSpecialEffect;

  @NonNull
  public final AppCompatImageView ivTreasureBox0;

  @NonNull
  public final AppCompatImageView ivTreasureBox1;

  @NonNull
  public final AppCompatImageView ivTreasureBox2;

  @NonNull
  public final BaseRatingBar ratingBarRight;

  @NonNull
  public final BaseRatingBar ratingBarWrong;

  /**
   * sp, spProgressLimit and spTreasureBoxLimit are Space views. They draw nothing and only occupy
   * layout positions.
   */
  @NonNull
  public final Space sp;

  @NonNull
  public final Space spProgressLimit;

  @NonNull
  public final Space spTreasureBoxLimit;

  @NonNull
  public final ShapeTextView stvAudio;

  @NonNull
  public final ShapeTextView stvSpell0;

  @NonNull
  public final ShapeTextView stvSpell1;

  @NonNull
  public final ShapeTextView stvSpell2;

  @NonNull
  public final ShapeView svBloodInner;

  @NonNull
  public final ShapeView svBloodOuter;

  /**
   * Private, so bind is the only caller. The argument order must match the order bind passes its
   * local lookups.
   */
  private ActivityPhoneticSpellDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivHero, @NonNull AppCompatImageView ivMonster,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatImageView ivSpecialEffect,
      @NonNull AppCompatImageView ivTreasureBox0, @NonNull AppCompatImageView ivTreasureBox1,
      @NonNull AppCompatImageView ivTreasureBox2, @NonNull BaseRatingBar ratingBarRight,
      @NonNull BaseRatingBar ratingBarWrong, @NonNull Space sp, @NonNull Space spProgressLimit,
      @NonNull Space spTreasureBoxLimit, @NonNull ShapeTextView stvAudio,
      @NonNull ShapeTextView stvSpell0, @NonNull ShapeTextView stvSpell1,
      @NonNull ShapeTextView stvSpell2, @NonNull ShapeView svBloodInner,
      @NonNull ShapeView svBloodOuter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHero = ivHero;
    this.ivMonster = ivMonster;
    this.ivQuestion = ivQuestion;
    this.ivSpecialEffect = ivSpecialEffect;
    this.ivTreasureBox0 = ivTreasureBox0;
    this.ivTreasureBox1 = ivTreasureBox1;
    this.ivTreasureBox2 = ivTreasureBox2;
    this.ratingBarRight = ratingBarRight;
    this.ratingBarWrong = ratingBarWrong;
    this.sp = sp;
    this.spProgressLimit = spProgressLimit;
    this.spTreasureBoxLimit = spTreasureBoxLimit;
    this.stvAudio = stvAudio;
    this.stvSpell0 = stvSpell0;
    this.stvSpell1 = stvSpell1;
    this.stvSpell2 = stvSpell2;
    this.svBloodInner = svBloodInner;
    this.svBloodOuter = svBloodOuter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast. That is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticSpellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticSpellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attachment happens explicitly below. With attachToParent true and a null
    // parent, the addView call throws a NullPointerException before any binding occurs.
    View root = inflater.inflate(R.layout.activity_phonetic_spell_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several views are missing, only the first in this sequence is reported. For example, if
   * both iv_hero and stv_audio are absent, the message names iv_hero, because the lookup stops
   * there.
   */
  @NonNull
  public static ActivityPhoneticSpellDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets each failed lookup jump straight to the error path while keeping the id of
    // the view that was not found in id.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      AppCompatImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.iv_monster;
      AppCompatImageView ivMonster = ViewBindings.findChildViewById(rootView, id);
      if (ivMonster == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_special_effect;
      AppCompatImageView ivSpecialEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialEffect == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box0;
      AppCompatImageView ivTreasureBox0 = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox0 == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box1;
      AppCompatImageView ivTreasureBox1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox1 == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box2;
      AppCompatImageView ivTreasureBox2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox2 == null) {
        break missingId;
      }

      id = R.id.rating_bar_right;
      BaseRatingBar ratingBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRight == null) {
        break missingId;
      }

      id = R.id.rating_bar_wrong;
      BaseRatingBar ratingBarWrong = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarWrong == null) {
        break missingId;
      }

      // Spaces are looked up and required like any other child. A layout without sp fails binding
      // just as a missing image would.
      id = R.id.sp;
      Space sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.sp_progress_limit;
      Space spProgressLimit = ViewBindings.findChildViewById(rootView, id);
      if (spProgressLimit == null) {
        break missingId;
      }

      id = R.id.sp_treasure_box_limit;
      Space spTreasureBoxLimit = ViewBindings.findChildViewById(rootView, id);
      if (spTreasureBoxLimit == null) {
        break missingId;
      }

      id = R.id.stv_audio;
      ShapeTextView stvAudio = ViewBindings.findChildViewById(rootView, id);
      if (stvAudio == null) {
        break missingId;
      }

      id = R.id.stv_spell0;
      ShapeTextView stvSpell0 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpell0 == null) {
        break missingId;
      }

      id = R.id.stv_spell1;
      ShapeTextView stvSpell1 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpell1 == null) {
        break missingId;
      }

      id = R.id.stv_spell2;
      ShapeTextView stvSpell2 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpell2 == null) {
        break missingId;
      }

      id = R.id.sv_blood_inner;
      ShapeView svBloodInner = ViewBindings.findChildViewById(rootView, id);
      if (svBloodInner == null) {
        break missingId;
      }

      // sv_blood_outer is the last lookup, so a layout missing only this view still runs every
      // earlier lookup before failing.
      id = R.id.sv_blood_outer;
      ShapeView svBloodOuter = ViewBindings.findChildViewById(rootView, id);
      if (svBloodOuter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root passed to bind
      // to be a ConstraintLayout, or it throws a ClassCastException.
      return new ActivityPhoneticSpellDetailBinding((ConstraintLayout) rootView, ivBack, ivBg,
          ivHero, ivMonster, ivQuestion, ivSpecialEffect, ivTreasureBox0, ivTreasureBox1,
          ivTreasureBox2, ratingBarRight, ratingBarWrong, sp, spProgressLimit, spTreasureBoxLimit,
          stvAudio, stvSpell0, stvSpell1, stvSpell2, svBloodInner, svBloodOuter);
    }
    // Resolves the numeric id held in id to its resource name for the message, for example an
    // entry ending in id/iv_monster when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
