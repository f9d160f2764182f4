/*
 * Gives typed access to the views of the activity_mmdetail layout: a LinearLayout root with a
 * RecyclerView and three TextViews. The inflate overloads build the layout and pass its root to
 * bind. bind looks up the four children by id in a fixed order and throws on the first one that is
 * absent, so a returned instance has every field non-null. The fields are final and set once in
 * the private constructor, so a binding always refers to one inflated view tree.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityMmdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMmdThumb;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMmdExplan;

  @NonNull
  public final TextView tvMmdName;

  private ActivityMmdetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMmdThumb, @NonNull TextView tvDownload,
      @NonNull TextView tvMmdExplan, @NonNull TextView tvMmdName) {
    this.rootView = rootView;
    this.rvMmdThumb = rvMmdThumb;
    this.tvDownload = tvDownload;
    this.tvMmdExplan = tvMmdExplan;
    this.tvMmdName = tvMmdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params. Attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mmdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_mmd_thumb;
      missingId = "rvMmdThumb";
      RecyclerView rvMmdThumb = rootView.findViewById(id);
      if (rvMmdThumb == null) {
        break missingId;
      }

      id = R.id.tv_download;
      missingId = "tvDownload";
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_mmd_explan;
      missingId = "tvMmdExplan";
      TextView tvMmdExplan = rootView.findViewById(id);
      if (tvMmdExplan == null) {
        break missingId;
      }

      id = R.id.tv_mmd_name;
      missingId = "tvMmdName";
      TextView tvMmdName = rootView.findViewById(id);
      if (tvMmdName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMmdetailBinding((LinearLayout) rootView, rvMmdThumb, tvDownload,
          tvMmdExplan, tvMmdName);
    }
    // For example, if the RecyclerView is found but tv_download is not, the message ends in
    // "tvDownload" and the two later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
