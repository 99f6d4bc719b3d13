/*
 * Holds typed references to the 44 child views of the dialog_keyboard_view layout, four
 * ShapeImageViews and forty ShapeTextViews, under a ConstraintLayout root. The inflate overloads
 * create the view tree from that layout and pass it to bind. bind looks up every id one after
 * another and builds the binding only if all of them are present; otherwise it throws. Callers
 * read the public final fields to reach each view, and the binding keeps no listeners or other
 * state beyond these references.
 */
package com.welvalor.memorizewords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.welvalor.memorizewords.R;

/**
 * Implements ViewBinding so code can handle it through getRoot; the covariant return type there
 * gives callers the ConstraintLayout directly.
 */
public final class DialogKeyboardViewBinding implements ViewBinding {
  /**
   * The inflated tree's top view, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ShapeImageView fields come first, then the ShapeTextView fields, each ordered by its
   * id name; the constructor and bind repeat this order.
   */
  @NonNull
  public final ShapeImageView sivCancel;

  @NonNull
  public final ShapeImageView sivDelete;

  @NonNull
  public final ShapeImageView sivSpace;

  @NonNull
  public final ShapeImageView sivUpperCase;

  /**
   * stv0 through stv9 are bound to R.id.stv_0 through R.id.stv_9. Like every field here, they are
   * set once by the constructor and never reassigned.
   */
  @NonNull
  public final ShapeTextView stv0;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  @NonNull
  public final ShapeTextView stv3;

  @NonNull
  public final ShapeTextView stv4;

  @NonNull
  public final ShapeTextView stv5;

  @NonNull
  public final ShapeTextView stv6;

  @NonNull
  public final ShapeTextView stv7;

  @NonNull
  public final ShapeTextView stv8;

  @NonNull
  public final ShapeTextView stv9;

  /**
   * Single-letter fields map one to one to ids such as R.id.stv_a. The four other text fields
   * (stvCommaSymbol, stvHandWrite, stvPointSymbol, stvSymbolAndNumber) sit among them where their
   * id names sort, so stvCommaSymbol follows stvC and stvHandWrite follows stvH.
   */
  @NonNull
  public final ShapeTextView stvA;

  @NonNull
  public final ShapeTextView stvB;

  @NonNull
  public final ShapeTextView stvC;

  @NonNull
  public final ShapeTextView stvCommaSymbol;

  @NonNull
  public final ShapeTextView stvD;

  @NonNull
  public final ShapeTextView stvE;

  @NonNull
  public final ShapeTextView stvF;

  @NonNull
  public final ShapeTextView stvG;

  @NonNull
  public final ShapeTextView stvH;

  @NonNull
  public final ShapeTextView stvHandWrite;

  @NonNull
  public final ShapeTextView stvI;

  @NonNull
  public final ShapeTextView stvJ;

  @NonNull
  public final ShapeTextView stvK;

  @NonNull
  public final ShapeTextView stvL;

  @NonNull
  public final ShapeTextView stvM;

  @NonNull
  public final ShapeTextView stvN;

  @NonNull
  public final ShapeTextView stvO;

  @NonNull
  public final ShapeTextView stvP;

  @NonNull
  public final ShapeTextView stvPointSymbol;

  @NonNull
  public final ShapeTextView stvQ;

  @NonNull
  public final ShapeTextView stvR;

  @NonNull
  public final ShapeTextView stvS;

  @NonNull
  public final ShapeTextView stvSymbolAndNumber;

  @NonNull
  public final ShapeTextView stvT;

  @NonNull
  public final ShapeTextView stvU;

  @NonNull
  public final ShapeTextView stvV;

  @NonNull
  public final ShapeTextView stvW;

  @NonNull
  public final ShapeTextView stvX;

  @NonNull
  public final ShapeTextView stvY;

  @NonNull
  public final ShapeTextView stvZ;

  /**
   * Takes 44 views by position, 40 of them with the same ShapeTextView type, so the compiler
   * cannot catch two swapped arguments; a swap would silently bind a field to the wrong view.
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private DialogKeyboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView sivCancel, @NonNull ShapeImageView sivDelete,
      @NonNull ShapeImageView sivSpace, @NonNull ShapeImageView sivUpperCase,
      @NonNull ShapeTextView stv0, @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2,
      @NonNull ShapeTextView stv3, @NonNull ShapeTextView stv4, @NonNull ShapeTextView stv5,
      @NonNull ShapeTextView stv6, @NonNull ShapeTextView stv7, @NonNull ShapeTextView stv8,
      @NonNull ShapeTextView stv9, @NonNull ShapeTextView stvA, @NonNull ShapeTextView stvB,
      @NonNull ShapeTextView stvC, @NonNull ShapeTextView stvCommaSymbol,
      @NonNull ShapeTextView stvD, @NonNull ShapeTextView stvE, @NonNull ShapeTextView stvF,
      @NonNull ShapeTextView stvG, @NonNull ShapeTextView stvH, @NonNull ShapeTextView stvHandWrite,
      @NonNull ShapeTextView stvI, @NonNull ShapeTextView stvJ, @NonNull ShapeTextView stvK,
      @NonNull ShapeTextView stvL, @NonNull ShapeTextView stvM, @NonNull ShapeTextView stvN,
      @NonNull ShapeTextView stvO, @NonNull ShapeTextView stvP,
      @NonNull ShapeTextView stvPointSymbol, @NonNull ShapeTextView stvQ,
      @NonNull ShapeTextView stvR, @NonNull ShapeTextView stvS,
      @NonNull ShapeTextView stvSymbolAndNumber, @NonNull ShapeTextView stvT,
      @NonNull ShapeTextView stvU, @NonNull ShapeTextView stvV, @NonNull ShapeTextView stvW,
      @NonNull ShapeTextView stvX, @NonNull ShapeTextView stvY, @NonNull ShapeTextView stvZ) {
    // Plain reference assignments with no copying or validation; the fields point at the same view
    // objects that live in the inflated tree.
    this.rootView = rootView;
    this.sivCancel = sivCancel;
    this.sivDelete = sivDelete;
    this.sivSpace = sivSpace;
    this.sivUpperCase = sivUpperCase;
    this.stv0 = stv0;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.stv3 = stv3;
    this.stv4 = stv4;
    this.stv5 = stv5;
    this.stv6 = stv6;
    this.stv7 = stv7;
    this.stv8 = stv8;
    this.stv9 = stv9;
    this.stvA = stvA;
    this.stvB = stvB;
    this.stvC = stvC;
    this.stvCommaSymbol = stvCommaSymbol;
    this.stvD = stvD;
    this.stvE = stvE;
    this.stvF = stvF;
    this.stvG = stvG;
    this.stvH = stvH;
    this.stvHandWrite = stvHandWrite;
    this.stvI = stvI;
    this.stvJ = stvJ;
    this.stvK = stvK;
    this.stvL = stvL;
    this.stvM = stvM;
    this.stvN = stvN;
    this.stvO = stvO;
    this.stvP = stvP;
    this.stvPointSymbol = stvPointSymbol;
    this.stvQ = stvQ;
    this.stvR = stvR;
    this.stvS = stvS;
    this.stvSymbolAndNumber = stvSymbolAndNumber;
    this.stvT = stvT;
    this.stvU = stvU;
    this.stvV = stvV;
    this.stvW = stvW;
    this.stvX = stvX;
    this.stvY = stvY;
    this.stvZ = stvZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. LayoutInflater then drops the root's XML layout
    // params, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only lends its layout params to the
    // root, and the addView below does the attaching, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_keyboard_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws NullPointerException before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be named in
    // the exception.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Lookups run in
    // alphabetical order of id name, so when several views are absent only the first in that order
    // is reported.
    missingId: {
      // findChildViewById returns null when no view with this id lies under rootView. Assigning
      // the result to a typed local adds a cast, so a view of another class under this id fails
      // with ClassCastException instead of reaching the null check.
      id = R.id.siv_cancel;
      ShapeImageView sivCancel = ViewBindings.findChildViewById(rootView, id);
      if (sivCancel == null) {
        break missingId;
      }

      id = R.id.siv_delete;
      ShapeImageView sivDelete = ViewBindings.findChildViewById(rootView, id);
      if (sivDelete == null) {
        break missingId;
      }

      id = R.id.siv_space;
      ShapeImageView sivSpace = ViewBindings.findChildViewById(rootView, id);
      if (sivSpace == null) {
        break missingId;
      }

      id = R.id.siv_upper_case;
      ShapeImageView sivUpperCase = ViewBindings.findChildViewById(rootView, id);
      if (sivUpperCase == null) {
        break missingId;
      }

      // The digit ids come after the siv ids and before the letter ids, following the same sorted
      // order of id names.
      id = R.id.stv_0;
      ShapeTextView stv0 = ViewBindings.findChildViewById(rootView, id);
      if (stv0 == null) {
        break missingId;
      }

      id = R.id.stv_1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv_2;
      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.stv_3;
      ShapeTextView stv3 = ViewBindings.findChildViewById(rootView, id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.stv_4;
      ShapeTextView stv4 = ViewBindings.findChildViewById(rootView, id);
      if (stv4 == null) {
        break missingId;
      }

      id = R.id.stv_5;
      ShapeTextView stv5 = ViewBindings.findChildViewById(rootView, id);
      if (stv5 == null) {
        break missingId;
      }

      id = R.id.stv_6;
      ShapeTextView stv6 = ViewBindings.findChildViewById(rootView, id);
      if (stv6 == null) {
        break missingId;
      }

      id = R.id.stv_7;
      ShapeTextView stv7 = ViewBindings.findChildViewById(rootView, id);
      if (stv7 == null) {
        break missingId;
      }

      id = R.id.stv_8;
      ShapeTextView stv8 = ViewBindings.findChildViewById(rootView, id);
      if (stv8 == null) {
        break missingId;
      }

      id = R.id.stv_9;
      ShapeTextView stv9 = ViewBindings.findChildViewById(rootView, id);
      if (stv9 == null) {
        break missingId;
      }

      id = R.id.stv_a;
      ShapeTextView stvA = ViewBindings.findChildViewById(rootView, id);
      if (stvA == null) {
        break missingId;
      }

      id = R.id.stv_b;
      ShapeTextView stvB = ViewBindings.findChildViewById(rootView, id);
      if (stvB == null) {
        break missingId;
      }

      id = R.id.stv_c;
      ShapeTextView stvC = ViewBindings.findChildViewById(rootView, id);
      if (stvC == null) {
        break missingId;
      }

      // stv_comma_symbol sorts between stv_c and stv_d. If both it and stv_z are absent, id holds
      // R.id.stv_comma_symbol at the break, and the message names that view rather than stv_z.
      id = R.id.stv_comma_symbol;
      ShapeTextView stvCommaSymbol = ViewBindings.findChildViewById(rootView, id);
      if (stvCommaSymbol == null) {
        break missingId;
      }

      id = R.id.stv_d;
      ShapeTextView stvD = ViewBindings.findChildViewById(rootView, id);
      if (stvD == null) {
        break missingId;
      }

      id = R.id.stv_e;
      ShapeTextView stvE = ViewBindings.findChildViewById(rootView, id);
      if (stvE == null) {
        break missingId;
      }

      id = R.id.stv_f;
      ShapeTextView stvF = ViewBindings.findChildViewById(rootView, id);
      if (stvF == null) {
        break missingId;
      }

      id = R.id.stv_g;
      ShapeTextView stvG = ViewBindings.findChildViewById(rootView, id);
      if (stvG == null) {
        break missingId;
      }

      id = R.id.stv_h;
      ShapeTextView stvH = ViewBindings.findChildViewById(rootView, id);
      if (stvH == null) {
        break missingId;
      }

      // stv_hand_write sorts right after stv_h, just as stv_point_symbol follows stv_p and
      // stv_symbol_and_number follows stv_s below.
      id = R.id.stv_hand_write;
      ShapeTextView stvHandWrite = ViewBindings.findChildViewById(rootView, id);
      if (stvHandWrite == null) {
        break missingId;
      }

      id = R.id.stv_i;
      ShapeTextView stvI = ViewBindings.findChildViewById(rootView, id);
      if (stvI == null) {
        break missingId;
      }

      id = R.id.stv_j;
      ShapeTextView stvJ = ViewBindings.findChildViewById(rootView, id);
      if (stvJ == null) {
        break missingId;
      }

      id = R.id.stv_k;
      ShapeTextView stvK = ViewBindings.findChildViewById(rootView, id);
      if (stvK == null) {
        break missingId;
      }

      id = R.id.stv_l;
      ShapeTextView stvL = ViewBindings.findChildViewById(rootView, id);
      if (stvL == null) {
        break missingId;
      }

      id = R.id.stv_m;
      ShapeTextView stvM = ViewBindings.findChildViewById(rootView, id);
      if (stvM == null) {
        break missingId;
      }

      id = R.id.stv_n;
      ShapeTextView stvN = ViewBindings.findChildViewById(rootView, id);
      if (stvN == null) {
        break missingId;
      }

      id = R.id.stv_o;
      ShapeTextView stvO = ViewBindings.findChildViewById(rootView, id);
      if (stvO == null) {
        break missingId;
      }

      id = R.id.stv_p;
      ShapeTextView stvP = ViewBindings.findChildViewById(rootView, id);
      if (stvP == null) {
        break missingId;
      }

      id = R.id.stv_point_symbol;
      ShapeTextView stvPointSymbol = ViewBindings.findChildViewById(rootView, id);
      if (stvPointSymbol == null) {
        break missingId;
      }

      id = R.id.stv_q;
      ShapeTextView stvQ = ViewBindings.findChildViewById(rootView, id);
      if (stvQ == null) {
        break missingId;
      }

      id = R.id.stv_r;
      ShapeTextView stvR = ViewBindings.findChildViewById(rootView, id);
      if (stvR == null) {
        break missingId;
      }

      id = R.id.stv_s;
      ShapeTextView stvS = ViewBindings.findChildViewById(rootView, id);
      if (stvS == null) {
        break missingId;
      }

      id = R.id.stv_symbol_and_number;
      ShapeTextView stvSymbolAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (stvSymbolAndNumber == null) {
        break missingId;
      }

      id = R.id.stv_t;
      ShapeTextView stvT = ViewBindings.findChildViewById(rootView, id);
      if (stvT == null) {
        break missingId;
      }

      id = R.id.stv_u;
      ShapeTextView stvU = ViewBindings.findChildViewById(rootView, id);
      if (stvU == null) {
        break missingId;
      }

      id = R.id.stv_v;
      ShapeTextView stvV = ViewBindings.findChildViewById(rootView, id);
      if (stvV == null) {
        break missingId;
      }

      id = R.id.stv_w;
      ShapeTextView stvW = ViewBindings.findChildViewById(rootView, id);
      if (stvW == null) {
        break missingId;
      }

      id = R.id.stv_x;
      ShapeTextView stvX = ViewBindings.findChildViewById(rootView, id);
      if (stvX == null) {
        break missingId;
      }

      id = R.id.stv_y;
      ShapeTextView stvY = ViewBindings.findChildViewById(rootView, id);
      if (stvY == null) {
        break missingId;
      }

      id = R.id.stv_z;
      ShapeTextView stvZ = ViewBindings.findChildViewById(rootView, id);
      if (stvZ == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; otherwise it throws ClassCastException even though every child was
      // found. The arguments must stay in the constructor's parameter order.
      return new DialogKeyboardViewBinding((ConstraintLayout) rootView, sivCancel, sivDelete,
          sivSpace, sivUpperCase, stv0, stv1, stv2, stv3, stv4, stv5, stv6, stv7, stv8, stv9, stvA,
          stvB, stvC, stvCommaSymbol, stvD, stvE, stvF, stvG, stvH, stvHandWrite, stvI, stvJ, stvK,
          stvL, stvM, stvN, stvO, stvP, stvPointSymbol, stvQ, stvR, stvS, stvSymbolAndNumber, stvT,
          stvU, stvV, stvW, stvX, stvY, stvZ);
    }
    // For example, a tree without R.id.stv_q passes every check up to stv_point_symbol and breaks
    // at stv_q, so getResourceName yields a name of the form package:id/stv_q.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
