/*
 * Binds the view_pip_proxy layout: a RelativeLayout root that exposes a single ImageView. inflate
 * builds the tree and bind checks that the one id exists before returning an instance.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewPipProxyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchBtn;

  /**
   * Private. bind calls it only after iv_switch_btn has been found, so ivSwitchBtn is never null
   * in an instance.
   */
  private ViewPipProxyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitchBtn) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPipProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPipProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request. A null parent combined with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_pip_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPipProxyBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the missing view.
    int id;
    String missingName;
    missingId: {
      // This is the only lookup, so any failure reports "ivSwitchBtn".
      id = R.id.iv_switch_btn;
      missingName = "ivSwitchBtn";
      ImageView ivSwitchBtn = rootView.findViewById(id);
      if (ivSwitchBtn == null) {
        break missingId;
      }

      return new ViewPipProxyBinding((RelativeLayout) rootView, ivSwitchBtn);
    }
    // Reached only when iv_switch_btn is absent from the tree. A root that is not a RelativeLayout
    // fails earlier, at the cast in the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
