/*
 * Holds the views of the item_upload_task layout under a LinearLayout root: two images, a progress
 * bar with its text, a state LinearLayout, a thumbnail, a time text and a title label. Callers get
 * an instance from inflate, which builds the view tree and passes it to bind, or from bind alone
 * when the tree already exists. bind checks the eight IDs one by one and calls the private
 * constructor only when all of them resolve, so every public field is non-null on any instance.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemUploadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stateBox;

  /**
   * The lookup in bind assigns the found view straight to this project type. If that ID belongs to
   * a different view type in the layout, bind fails with ClassCastException rather than at its
   * null check.
   */
  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView workTitleLabel;

  private ItemUploadTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull ImageView ivType, @NonNull ProgressBar progressBar, @NonNull LinearLayout stateBox,
      @NonNull SquareImageView thumb, @NonNull TextView tvProgress, @NonNull TextView tvTime,
      @NonNull TextView workTitleLabel) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.ivType = ivType;
    this.progressBar = progressBar;
    this.stateBox = stateBox;
    this.thumb = thumb;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.workTitleLabel = workTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and the root is added by hand afterwards. bind therefore
    // receives the layout's own root in both cases, not the parent that an attaching inflate call
    // would return.
    View root = inflater.inflate(R.layout.item_upload_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadTaskBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    missingId: {
      // The string put in missingId is the field name, not the resource name. A missing iv_state
      // is reported as ivState, so search the layout for the snake-case ID when this exception
      // appears.
      missingId = "ivState";
      ImageView ivState = rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "stateBox";
      LinearLayout stateBox = rootView.findViewById(R.id.stateBox);
      if (stateBox == null) {
        break missingId;
      }

      missingId = "thumb";
      SquareImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "workTitleLabel";
      TextView workTitleLabel = rootView.findViewById(R.id.workTitleLabel);
      if (workTitleLabel == null) {
        break missingId;
      }

      return new ItemUploadTaskBinding((LinearLayout) rootView, ivState, ivType, progressBar,
          stateBox, thumb, tvProgress, tvTime, workTitleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
