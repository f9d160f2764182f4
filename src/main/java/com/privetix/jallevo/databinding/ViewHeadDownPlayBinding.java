/*
 * Binds the view_head_down_play layout: a LinearLayout root with two ImageViews and a nested
 * LinearLayout, each exposed as a final public field. Both inflate overloads route through bind,
 * which returns an instance only when all three ids resolve inside the given tree.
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

public final class ViewHeadDownPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownOrAdd;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A LinearLayout nested in the tree, distinct from the root field. If the layout gave the root
   * this same id, findViewById would return the root itself.
   */
  @NonNull
  public final LinearLayout llFunctionContainer;

  private ViewHeadDownPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownOrAdd,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llFunctionContainer) {
    this.rootView = rootView;
    this.ivDownOrAdd = ivDownOrAdd;
    this.ivPlay = ivPlay;
    this.llFunctionContainer = llFunctionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadDownPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadDownPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView only when requested. This
    // keeps the returned root the layout's own view rather than parent. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_head_down_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadDownPlayBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      // Lookups run in the same order as the fields. Example: if iv_down_or_add exists but iv_play
      // does not, the exception message ends in "ivPlay", and ll_function_container is never
      // searched.
      id = R.id.iv_down_or_add;
      missingName = "ivDownOrAdd";
      ImageView ivDownOrAdd = rootView.findViewById(id);
      if (ivDownOrAdd == null) {
        break missingId;
      }

      id = R.id.iv_play;
      missingName = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_function_container;
      missingName = "llFunctionContainer";
      LinearLayout llFunctionContainer = rootView.findViewById(id);
      if (llFunctionContainer == null) {
        break missingId;
      }

      // All three views were found at this point. The cast still requires the root to be a
      // LinearLayout.
      return new ViewHeadDownPlayBinding((LinearLayout) rootView, ivDownOrAdd, ivPlay,
          llFunctionContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
