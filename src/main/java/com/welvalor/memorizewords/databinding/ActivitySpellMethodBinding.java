/*
 * Binds the activity_spell_method layout to ten typed child views plus its ConstraintLayout root,
 * covering image, text, list, refresh and JzvdStd video widgets. inflate builds the view tree and
 * passes its root to bind, and bind may also be called on its own for a tree inflated elsewhere.
 * bind looks up the ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it, so a returned binding never holds a null field.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.actor.myandroidframework.widget.StatusBarHeightView;
import com.welvalor.memorizewords.R;

public final class ActivitySpellMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view the other fields were
   * searched under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageFilterView ivPronunciation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout separate from rootView, bound by its own id like any other child.
   */
  @NonNull
  public final ConstraintLayout sllSpell;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvFastRemember;

  @NonNull
  public final AppCompatTextView tvSpell;

  @NonNull
  public final AppCompatTextView tvSpellPhoneticTranscription;

  @NonNull
  public final JzvdStd videoView;

  /**
   * Only bind calls this, and only after confirming that all ten views exist, which is why every
   * parameter can be non-null.
   */
  private ActivitySpellMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageFilterView ivPronunciation,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout sllSpell,
      @NonNull StatusBarHeightView statusBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvFastRemember, @NonNull AppCompatTextView tvSpell,
      @NonNull AppCompatTextView tvSpellPhoneticTranscription, @NonNull JzvdStd videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPronunciation = ivPronunciation;
    this.recyclerView = recyclerView;
    this.sllSpell = sllSpell;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFastRemember = tvFastRemember;
    this.tvSpell = tvSpell;
    this.tvSpellPhoneticTranscription = tvSpellPhoneticTranscription;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and passes parent only for layout parameters; attaching is done by hand
    // below, so a null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.activity_spell_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellMethodBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block with id set to the failing lookup, which
    // skips the return; the first miss in lookup order is the one reported, so a layout missing
    // both tv_spell and video_view names tv_spell.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pronunciation;
      ImageFilterView ivPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (ivPronunciation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sll_spell;
      ConstraintLayout sllSpell = ViewBindings.findChildViewById(rootView, id);
      if (sllSpell == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_fast_remember;
      AppCompatTextView tvFastRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvFastRemember == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      AppCompatTextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell_phonetic_transcription;
      AppCompatTextView tvSpellPhoneticTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellPhoneticTranscription == null) {
        break missingId;
      }

      id = R.id.video_view;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivitySpellMethodBinding((ConstraintLayout) rootView, ivBack, ivPronunciation,
          recyclerView, sllSpell, statusBar, swipeRefreshLayout, tvFastRemember, tvSpell,
          tvSpellPhoneticTranscription, videoView);
    }
    // Turns the numeric id into its full resource name, so the exception text reads Missing
    // required view with ID: followed by a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
