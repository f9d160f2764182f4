/*
 * Binds the view_select_discount layout, a LinearLayout root with two image views, to typed
 * fields. inflate creates the view tree and hands its root to bind, which finds both images by ID
 * and throws a NullPointerException naming the first one missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChenzihao;

  @NonNull
  public final ImageView ivDegula;

  private ViewSelectDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChenzihao, @NonNull ImageView ivDegula) {
    this.rootView = rootView;
    this.ivChenzihao = ivChenzihao;
    this.ivDegula = ivDegula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDiscountBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run ivChenzihao then ivDegula, and the first null leaves the block, so at most one
    // missing name is ever reported.
    missingId: {
      ImageView ivChenzihao = rootView.findViewById(R.id.iv_chenzihao);
      if (ivChenzihao == null) {
        missingId = "ivChenzihao";
        break missingId;
      }

      ImageView ivDegula = rootView.findViewById(R.id.iv_degula);
      if (ivDegula == null) {
        missingId = "ivDegula";
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewSelectDiscountBinding((LinearLayout) rootView, ivChenzihao, ivDegula);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
