/*
 * Binds the item_recommend_video layout, exposing its two thumbnails and three text labels as
 * typed fields. Inflation and binding are split: the inflate overloads create the tree and hand
 * the root to bind. bind resolves five IDs in a fixed order and either builds the instance or
 * throws, so it never returns a half-filled binding. getRoot returns the same root that bind
 * received.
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
import com.privetix.jallevo.presentation.component.CircleImageView;

public final class ItemRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickLabel;

  @NonNull
  public final CircleImageView userThumb;

  @NonNull
  public final TextView workDetailLabel;

  @NonNull
  public final ImageView workThumb;

  @NonNull
  public final TextView workTitleLabel;

  private ItemRecommendVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView clickLabel,
      @NonNull CircleImageView userThumb, @NonNull TextView workDetailLabel,
      @NonNull ImageView workThumb, @NonNull TextView workTitleLabel) {
    this.rootView = rootView;
    this.clickLabel = clickLabel;
    this.userThumb = userThumb;
    this.workDetailLabel = workDetailLabel;
    this.workThumb = workThumb;
    this.workTitleLabel = workTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-generated layout params, so the
    // caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added afterwards, so the parent's layout params are
    // applied even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      // Example: if clickLabel is found but userThumb is not, missingId holds "userThumb" at the
      // break and the message ends with that name. Views after it are never looked up.
      missingId = "clickLabel";
      TextView clickLabel = rootView.findViewById(R.id.clickLabel);
      if (clickLabel == null) {
        break missing;
      }

      missingId = "userThumb";
      // A view with this ID that is not a CircleImageView or subclass fails the implicit cast with
      // ClassCastException, not the missing-view exception.
      CircleImageView userThumb = rootView.findViewById(R.id.userThumb);
      if (userThumb == null) {
        break missing;
      }

      missingId = "workDetailLabel";
      TextView workDetailLabel = rootView.findViewById(R.id.workDetailLabel);
      if (workDetailLabel == null) {
        break missing;
      }

      missingId = "workThumb";
      ImageView workThumb = rootView.findViewById(R.id.workThumb);
      if (workThumb == null) {
        break missing;
      }

      missingId = "workTitleLabel";
      TextView workTitleLabel = rootView.findViewById(R.id.workTitleLabel);
      if (workTitleLabel == null) {
        break missing;
      }

      return new ItemRecommendVideoBinding((LinearLayout) rootView, clickLabel, userThumb,
          workDetailLabel, workThumb, workTitleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
