/*
 * Binds the activity_main layout, whose eight required children are a FrameLayout, five footer
 * views of distinct custom types, a RelativeLayout and a plain View. The inflate overloads build
 * the tree and call bind, which checks each child in turn and constructs the holder only when all
 * eight exist, so every public field is non-null for the object's lifetime. Because each field has
 * its own declared class, a view under one of those ids with the wrong class fails the cast at its
 * lookup.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalor.memorizewords.R;
import com.welvalor.memorizewords.view.FooterForPureView;
import com.welvalor.memorizewords.view.FooterView;
import com.welvalor.memorizewords.view.FooterView4Game_Castle;
import com.welvalor.memorizewords.view.FooterView4Game_Island;
import com.welvalor.memorizewords.view.FooterView4Game_Simplest;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FooterView footerView;

  @NonNull
  public final FooterView4Game_Castle footerView4gameCastle;

  @NonNull
  public final FooterView4Game_Island footerView4gameIsland;

  @NonNull
  public final FooterView4Game_Simplest footerView4gameSimplest;

  @NonNull
  public final FooterForPureView footerViewForPure;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Typed as plain View, so a view of any class under view_line satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only path to an instance.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FooterView footerView,
      @NonNull FooterView4Game_Castle footerView4gameCastle,
      @NonNull FooterView4Game_Island footerView4gameIsland,
      @NonNull FooterView4Game_Simplest footerView4gameSimplest,
      @NonNull FooterForPureView footerViewForPure, @NonNull RelativeLayout rl,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.footerView = footerView;
    this.footerView4gameCastle = footerView4gameCastle;
    this.footerView4gameIsland = footerView4gameIsland;
    this.footerView4gameSimplest = footerView4gameSimplest;
    this.footerViewForPure = footerViewForPure;
    this.rl = rl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places the root where it is needed afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params right for it, and
    // leaves the add to the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The block exits to the throw on the first absent child, and children after it are not looked
    // up at all.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.footer_view;
      FooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.footer_view_4game_castle;
      // The assignment casts to FooterView4Game_Castle, so a view with this id of another class
      // throws ClassCastException here.
      FooterView4Game_Castle footerView4gameCastle = ViewBindings.findChildViewById(rootView, id);
      if (footerView4gameCastle == null) {
        break missingId;
      }

      id = R.id.footer_view_4game_island;
      FooterView4Game_Island footerView4gameIsland = ViewBindings.findChildViewById(rootView, id);
      if (footerView4gameIsland == null) {
        break missingId;
      }

      id = R.id.footer_view_4game_simplest;
      FooterView4Game_Simplest footerView4gameSimplest = ViewBindings.findChildViewById(rootView, id);
      if (footerView4gameSimplest == null) {
        break missingId;
      }

      id = R.id.footer_view_for_pure;
      FooterForPureView footerViewForPure = ViewBindings.findChildViewById(rootView, id);
      if (footerViewForPure == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContent, footerView,
          footerView4gameCastle, footerView4gameIsland, footerView4gameSimplest,
          footerViewForPure, rl, viewLine);
    }
    // Example: with fl_content missing, the very first lookup breaks, id is still R.id.fl_content,
    // and the message is "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
