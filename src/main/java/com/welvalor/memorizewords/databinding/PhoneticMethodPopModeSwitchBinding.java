/*
 * Wraps the phonetic_method_pop_mode_switch layout, whose ConstraintLayout root holds four
 * required views: a LinearLayoutCompat, a RecyclerView, a ShapeView and an AppCompatTextView.
 * Callers either inflate it, optionally attaching the root to a parent, or hand an already
 * inflated root to bind. bind resolves the children by id in field order and stops at the first
 * one absent. The returned holder thus has all four references filled, and since they are final
 * they keep pointing at the same views for the holder's life.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.welvalor.memorizewords.R;

public final class PhoneticMethodPopModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView svBg4game;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private PhoneticMethodPopModeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView recyclerView,
      @NonNull ShapeView svBg4game, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.svBg4game = svBg4game;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneticMethodPopModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and is not attached anywhere;
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneticMethodPopModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because inflating with attach true would
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.phonetic_method_pop_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneticMethodPopModeSwitchBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both recycler_view and tv were absent, the break would
      // happen at recycler_view, so the message names only that id.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ShapeView svBg4game = ViewBindings.findChildViewById(rootView, R.id.sv_bg_4game);
      if (svBg4game == null) {
        id = R.id.sv_bg_4game;
        break missingId;
      }

      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PhoneticMethodPopModeSwitchBinding((ConstraintLayout) rootView, llContent,
          recyclerView, svBg4game, tv);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
