/*
 * Binds the component_clarity layout: inflate creates the views and passes the root to bind, which
 * looks up 22 child views by ID and stores them in public final fields. They are four ImageViews,
 * seven LinearLayouts and eleven TextViews, and the holder only keeps them, leaving all state and
 * click handling to its callers. The check images and the Sug text views exist only for Hd, Ld, Sd
 * and Ud, while 2k, 4k and Custom have just an item view and a text view.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ComponentClarityBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is checked non-null in bind before construction, so code reading them
   * needs no null checks.
   */
  @NonNull
  public final ImageView checkHd;

  @NonNull
  public final ImageView checkLd;

  @NonNull
  public final ImageView checkSd;

  @NonNull
  public final ImageView checkUd;

  @NonNull
  public final LinearLayout item2k;

  @NonNull
  public final LinearLayout item4k;

  @NonNull
  public final LinearLayout itemCustom;

  @NonNull
  public final LinearLayout itemHd;

  @NonNull
  public final LinearLayout itemLd;

  @NonNull
  public final LinearLayout itemSd;

  @NonNull
  public final LinearLayout itemUd;

  @NonNull
  public final TextView txt2k;

  @NonNull
  public final TextView txt4k;

  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtHd;

  @NonNull
  public final TextView txtHdSug;

  @NonNull
  public final TextView txtLd;

  @NonNull
  public final TextView txtLdSug;

  @NonNull
  public final TextView txtSd;

  @NonNull
  public final TextView txtSdSug;

  @NonNull
  public final TextView txtUd;

  @NonNull
  public final TextView txtUdSug;

  /**
   * Private, so instances come only from bind, which guarantees all 22 views were found; the
   * argument order matches the field order.
   */
  private ComponentClarityBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkHd,
      @NonNull ImageView checkLd, @NonNull ImageView checkSd, @NonNull ImageView checkUd,
      @NonNull LinearLayout item2k, @NonNull LinearLayout item4k, @NonNull LinearLayout itemCustom,
      @NonNull LinearLayout itemHd, @NonNull LinearLayout itemLd, @NonNull LinearLayout itemSd,
      @NonNull LinearLayout itemUd, @NonNull TextView txt2k, @NonNull TextView txt4k,
      @NonNull TextView txtCustom, @NonNull TextView txtHd, @NonNull TextView txtHdSug,
      @NonNull TextView txtLd, @NonNull TextView txtLdSug, @NonNull TextView txtSd,
      @NonNull TextView txtSdSug, @NonNull TextView txtUd, @NonNull TextView txtUdSug) {
    this.rootView = rootView;
    this.checkHd = checkHd;
    this.checkLd = checkLd;
    this.checkSd = checkSd;
    this.checkUd = checkUd;
    this.item2k = item2k;
    this.item4k = item4k;
    this.itemCustom = itemCustom;
    this.itemHd = itemHd;
    this.itemLd = itemLd;
    this.itemSd = itemSd;
    this.itemUd = itemUd;
    this.txt2k = txt2k;
    this.txt4k = txt4k;
    this.txtCustom = txtCustom;
    this.txtHd = txtHd;
    this.txtHdSug = txtHdSug;
    this.txtLd = txtLd;
    this.txtLdSug = txtLdSug;
    this.txtSd = txtSd;
    this.txtSdSug = txtSdSug;
    this.txtUd = txtUd;
    this.txtUdSug = txtUdSug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentClarityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no container is used to build the root's layout
    // parameters, so the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentClarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters, while false keeps the
    // return value the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.component_clarity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentClarityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first ID not found, so only one missing view is
      // reported per call even if several are absent.
      id = R.id.check_hd;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth, but views outside this tree are never found.
      ImageView checkHd = rootView.findViewById(id);
      if (checkHd == null) {
        missingId = "checkHd";
        break missingId;
      }

      id = R.id.check_ld;
      ImageView checkLd = rootView.findViewById(id);
      if (checkLd == null) {
        missingId = "checkLd";
        break missingId;
      }

      id = R.id.check_sd;
      ImageView checkSd = rootView.findViewById(id);
      if (checkSd == null) {
        missingId = "checkSd";
        break missingId;
      }

      id = R.id.check_ud;
      ImageView checkUd = rootView.findViewById(id);
      if (checkUd == null) {
        missingId = "checkUd";
        break missingId;
      }

      id = R.id.item_2k;
      LinearLayout item2k = rootView.findViewById(id);
      if (item2k == null) {
        missingId = "item2k";
        break missingId;
      }

      id = R.id.item_4k;
      LinearLayout item4k = rootView.findViewById(id);
      if (item4k == null) {
        missingId = "item4k";
        break missingId;
      }

      id = R.id.item_custom;
      LinearLayout itemCustom = rootView.findViewById(id);
      if (itemCustom == null) {
        missingId = "itemCustom";
        break missingId;
      }

      id = R.id.item_hd;
      LinearLayout itemHd = rootView.findViewById(id);
      if (itemHd == null) {
        missingId = "itemHd";
        break missingId;
      }

      id = R.id.item_ld;
      LinearLayout itemLd = rootView.findViewById(id);
      if (itemLd == null) {
        missingId = "itemLd";
        break missingId;
      }

      id = R.id.item_sd;
      LinearLayout itemSd = rootView.findViewById(id);
      if (itemSd == null) {
        missingId = "itemSd";
        break missingId;
      }

      id = R.id.item_ud;
      LinearLayout itemUd = rootView.findViewById(id);
      if (itemUd == null) {
        missingId = "itemUd";
        break missingId;
      }

      id = R.id.txt_2k;
      TextView txt2k = rootView.findViewById(id);
      if (txt2k == null) {
        missingId = "txt2k";
        break missingId;
      }

      id = R.id.txt_4k;
      TextView txt4k = rootView.findViewById(id);
      if (txt4k == null) {
        missingId = "txt4k";
        break missingId;
      }

      id = R.id.txt_custom;
      TextView txtCustom = rootView.findViewById(id);
      if (txtCustom == null) {
        missingId = "txtCustom";
        break missingId;
      }

      id = R.id.txt_hd;
      TextView txtHd = rootView.findViewById(id);
      if (txtHd == null) {
        missingId = "txtHd";
        break missingId;
      }

      id = R.id.txt_hd_sug;
      TextView txtHdSug = rootView.findViewById(id);
      if (txtHdSug == null) {
        missingId = "txtHdSug";
        break missingId;
      }

      id = R.id.txt_ld;
      TextView txtLd = rootView.findViewById(id);
      if (txtLd == null) {
        missingId = "txtLd";
        break missingId;
      }

      id = R.id.txt_ld_sug;
      TextView txtLdSug = rootView.findViewById(id);
      if (txtLdSug == null) {
        missingId = "txtLdSug";
        break missingId;
      }

      id = R.id.txt_sd;
      TextView txtSd = rootView.findViewById(id);
      if (txtSd == null) {
        missingId = "txtSd";
        break missingId;
      }

      // Example: if txt_sd_sug is absent, the first 19 lookups succeed, this one fails with
      // missingId "txtSdSug", and txt_ud and txt_ud_sug are never searched.
      id = R.id.txt_sd_sug;
      TextView txtSdSug = rootView.findViewById(id);
      if (txtSdSug == null) {
        missingId = "txtSdSug";
        break missingId;
      }

      id = R.id.txt_ud;
      TextView txtUd = rootView.findViewById(id);
      if (txtUd == null) {
        missingId = "txtUd";
        break missingId;
      }

      id = R.id.txt_ud_sug;
      TextView txtUdSug = rootView.findViewById(id);
      if (txtUdSug == null) {
        missingId = "txtUdSug";
        break missingId;
      }

      // The layout's outermost element must be a LinearLayout; otherwise ClassCastException is
      // thrown even though all lookups passed.
      return new ComponentClarityBinding((LinearLayout) rootView, checkHd, checkLd, checkSd,
          checkUd, item2k, item4k, itemCustom, itemHd, itemLd, itemSd, itemUd, txt2k, txt4k,
          txtCustom, txtHd, txtHdSug, txtLd, txtLdSug, txtSd, txtSdSug, txtUd, txtUdSug);
    }
    // The message joins the fixed prefix with the field name, not the XML ID, so "txtSdSug" is
    // reported for txt_sd_sug.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
