/*
 * Wraps a local video item whose FrameLayout root contains a container, a tag icon, a square
 * thumbnail, a duration label and a shade layout. inflate and bind share one path: the inflated
 * root goes to bind. bind fetches each child by ID in turn and returns a holder only when all five
 * exist.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final RelativeLayout viewShadeBatch;

  /**
   * Only bind calls this, with all five children already checked for null.
   */
  private ItemLocalVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivTag, @NonNull SquareImageView thumb, @NonNull TextView tvDuration,
      @NonNull RelativeLayout viewShadeBatch) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTag = ivTag;
    this.thumb = thumb;
    this.tvDuration = tvDuration;
    this.viewShadeBatch = viewShadeBatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. The attach step follows separately, so
    // bind sees this row's root.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Lookups stop at the first null. For example, if iv_tag and tv_duration are both missing, the
    // message names ivTag.
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivTag";
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "thumb";
      // The assignment target makes findViewById return SquareImageView, so a view of another type
      // under this ID throws ClassCastException here rather than later.
      SquareImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "viewShadeBatch";
      RelativeLayout viewShadeBatch = rootView.findViewById(R.id.view_shade_batch);
      if (viewShadeBatch == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws.
      return new ItemLocalVideoBinding((FrameLayout) rootView, flContainer, ivTag, thumb, tvDuration,
          viewShadeBatch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
