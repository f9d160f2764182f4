/*
 * Binds the view_update layout, a LinearLayout root holding one ImageView and four TextViews, to
 * public final fields. inflate creates the views and calls bind, which resolves each ID in turn.
 * bind builds the binding only when all five views are present; otherwise it throws a
 * NullPointerException that names the first absent view.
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

public final class ViewUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUpdateCannle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvUpdatePercent;

  @NonNull
  public final TextView tvVersionName;

  private ViewUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUpdateCannle,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateNow,
      @NonNull TextView tvUpdatePercent, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgUpdateCannle = imgUpdateCannle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateNow = tvUpdateNow;
    this.tvUpdatePercent = tvUpdatePercent;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters only for the error message. With tv_update_now and tv_version_name both
    // absent, the throw names tvUpdateNow because its check runs first.
    missingId: {
      ImageView imgUpdateCannle = rootView.findViewById(R.id.img_update_cannle);
      if (imgUpdateCannle == null) {
        missingId = "imgUpdateCannle";
        break missingId;
      }

      TextView tvUpdateInfo = rootView.findViewById(R.id.tv_update_info);
      if (tvUpdateInfo == null) {
        missingId = "tvUpdateInfo";
        break missingId;
      }

      TextView tvUpdateNow = rootView.findViewById(R.id.tv_update_now);
      if (tvUpdateNow == null) {
        missingId = "tvUpdateNow";
        break missingId;
      }

      TextView tvUpdatePercent = rootView.findViewById(R.id.tv_update_percent);
      if (tvUpdatePercent == null) {
        missingId = "tvUpdatePercent";
        break missingId;
      }

      TextView tvVersionName = rootView.findViewById(R.id.tv_version_name);
      if (tvVersionName == null) {
        missingId = "tvVersionName";
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException here.
      return new ViewUpdateBinding((LinearLayout) rootView, imgUpdateCannle, tvUpdateInfo,
          tvUpdateNow, tvUpdatePercent, tvVersionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
