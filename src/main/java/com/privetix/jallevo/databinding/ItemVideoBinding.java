/*
 * Exposes the views of the item_video layout under a FrameLayout root: five FrameLayout boxes, a
 * thumbnail, and progress, time and title labels. inflate creates the tree and passes its root to
 * bind. bind resolves nine IDs in field order and constructs the binding only when all are found.
 * getRoot and the fields return the view objects inside the tree itself, so changes made through
 * them show directly in the displayed item; the binding holds no other state.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorBox;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final FrameLayout publishedBox;

  @NonNull
  public final FrameLayout runningBox;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final FrameLayout videoInfoBox;

  @NonNull
  public final FrameLayout videoPlayBox;

  @NonNull
  public final TextView videoTimeLabel;

  @NonNull
  public final TextView videoTitleLabel;

  private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorBox,
      @NonNull TextView progressLabel, @NonNull FrameLayout publishedBox,
      @NonNull FrameLayout runningBox, @NonNull SquareImageView thumb,
      @NonNull FrameLayout videoInfoBox, @NonNull FrameLayout videoPlayBox,
      @NonNull TextView videoTimeLabel, @NonNull TextView videoTitleLabel) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.progressLabel = progressLabel;
    this.publishedBox = publishedBox;
    this.runningBox = runningBox;
    this.thumb = thumb;
    this.videoInfoBox = videoInfoBox;
    this.videoPlayBox = videoPlayBox;
    this.videoTimeLabel = videoTimeLabel;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root pick up layout params suited to
    // parent's type. Through the one-argument inflate, parent is null and no params are built.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    // The labeled block gives every failed lookup one shared exit to the single throw below,
    // instead of nine separate throw statements.
    missingId: {
      missingId = "errorBox";
      FrameLayout errorBox = rootView.findViewById(R.id.errorBox);
      if (errorBox == null) {
        break missingId;
      }

      missingId = "progressLabel";
      TextView progressLabel = rootView.findViewById(R.id.progressLabel);
      if (progressLabel == null) {
        break missingId;
      }

      missingId = "publishedBox";
      FrameLayout publishedBox = rootView.findViewById(R.id.publishedBox);
      if (publishedBox == null) {
        break missingId;
      }

      missingId = "runningBox";
      FrameLayout runningBox = rootView.findViewById(R.id.runningBox);
      if (runningBox == null) {
        break missingId;
      }

      missingId = "thumb";
      // The thumb ID also appears in the upload-task and video-head item layouts. The lookup stays
      // inside rootView, so only the view under this root is found.
      SquareImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "videoInfoBox";
      FrameLayout videoInfoBox = rootView.findViewById(R.id.videoInfoBox);
      if (videoInfoBox == null) {
        break missingId;
      }

      missingId = "videoPlayBox";
      FrameLayout videoPlayBox = rootView.findViewById(R.id.videoPlayBox);
      if (videoPlayBox == null) {
        break missingId;
      }

      missingId = "videoTimeLabel";
      TextView videoTimeLabel = rootView.findViewById(R.id.videoTimeLabel);
      if (videoTimeLabel == null) {
        break missingId;
      }

      missingId = "videoTitleLabel";
      TextView videoTitleLabel = rootView.findViewById(R.id.videoTitleLabel);
      if (videoTitleLabel == null) {
        break missingId;
      }

      // Reaching this line means all nine locals are non-null. The cast fails with
      // ClassCastException if the root handed to bind is not a FrameLayout.
      return new ItemVideoBinding((FrameLayout) rootView, errorBox, progressLabel, publishedBox,
          runningBox, thumb, videoInfoBox, videoPlayBox, videoTimeLabel, videoTitleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
