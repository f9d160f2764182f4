/*
 * Gives typed, non-null access to the views of the activity_phone_binding layout. Each inflate
 * overload builds the view tree and passes it to bind. bind finds every child by id and constructs
 * the instance, and it also works on a tree inflated elsewhere whose root is a LinearLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityPhoneBindingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and typed LinearLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final LinearLayout llHasBinding;

  @NonNull
  public final LinearLayout llNotBinding;

  @NonNull
  public final TextView tvBindingTips;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityPhoneBindingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull EditText etPhone, @NonNull EditText etVerify, @NonNull LinearLayout llHasBinding,
      @NonNull LinearLayout llNotBinding, @NonNull TextView tvBindingTips,
      @NonNull TextView tvGetCode, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.llHasBinding = llHasBinding;
    this.llNotBinding = llNotBinding;
    this.tvBindingTips = tvBindingTips;
    this.tvGetCode = tvGetCode;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_* attributes of the layout's root, and
    // the tree stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so parent only supplies layout params and the
    // returned view is the layout root rather than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_phone_binding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // A failed lookup breaks to the throw below with the name set just before it, so a missing
    // et_verify gives a message ending in etVerify. When several views are absent, the earliest in
    // this order is the one named.
    missingId: {
      missingName = "btnBottom";
      // findViewById also matches rootView itself, and a view of another class under this id makes
      // the cast throw ClassCastException.
      Button btnBottom = (Button) rootView.findViewById(R.id.btn_bottom);
      if (btnBottom == null) {
        break missingId;
      }

      missingName = "etPhone";
      EditText etPhone = (EditText) rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingName = "etVerify";
      EditText etVerify = (EditText) rootView.findViewById(R.id.et_verify);
      if (etVerify == null) {
        break missingId;
      }

      missingName = "llHasBinding";
      LinearLayout llHasBinding = (LinearLayout) rootView.findViewById(R.id.ll_has_binding);
      if (llHasBinding == null) {
        break missingId;
      }

      missingName = "llNotBinding";
      LinearLayout llNotBinding = (LinearLayout) rootView.findViewById(R.id.ll_not_binding);
      if (llNotBinding == null) {
        break missingId;
      }

      missingName = "tvBindingTips";
      TextView tvBindingTips = (TextView) rootView.findViewById(R.id.tv_binding_tips);
      if (tvBindingTips == null) {
        break missingId;
      }

      missingName = "tvGetCode";
      TextView tvGetCode = (TextView) rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingName = "tvNumber";
      TextView tvNumber = (TextView) rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // lookups have passed.
      return new ActivityPhoneBindingBinding((LinearLayout) rootView, btnBottom, etPhone, etVerify,
          llHasBinding, llNotBinding, tvBindingTips, tvGetCode, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
