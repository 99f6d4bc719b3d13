/*
 * Binds the item_spell_method_activity layout, whose root is a ShapeConstraintLayout, to two
 * EmphasisTextView children, a LinearLayoutCompat container and an AppCompatTextView. Either
 * inflate overload inflates without attaching and defers to bind. bind can also be used on a root
 * inflated elsewhere. bind requires all four children and reports the first missing one by
 * resource name.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.athkalia.emphasis.EmphasisTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.welvalor.memorizewords.R;

public final class ItemSpellMethodActivityBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EmphasisTextView etvPhonetic;

  @NonNull
  public final EmphasisTextView etvWord;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final AppCompatTextView tvMeans;

  private ItemSpellMethodActivityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EmphasisTextView etvPhonetic, @NonNull EmphasisTextView etvWord,
      @NonNull LinearLayoutCompat ll, @NonNull AppCompatTextView tvMeans) {
    this.rootView = rootView;
    this.etvPhonetic = etvPhonetic;
    this.etvWord = etvWord;
    this.ll = ll;
    this.tvMeans = tvMeans;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellMethodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout parameters and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellMethodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attaching is done by the
    // explicit addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spell_method_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellMethodActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order matters for the error message. With etv_word and ll both absent, the break after the
    // etv_word lookup leaves id at R.id.etv_word, and ll is never searched.
    missingId: {
      id = R.id.etv_phonetic;
      EmphasisTextView etvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (etvPhonetic == null) {
        break missingId;
      }

      id = R.id.etv_word;
      EmphasisTextView etvWord = ViewBindings.findChildViewById(rootView, id);
      if (etvWord == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_means;
      AppCompatTextView tvMeans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeans == null) {
        break missingId;
      }

      return new ItemSpellMethodActivityBinding((ShapeConstraintLayout) rootView, etvPhonetic,
          etvWord, ll, tvMeans);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
