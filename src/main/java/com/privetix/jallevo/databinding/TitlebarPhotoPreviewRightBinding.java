/*
 * Gives typed access to the titlebar_photo_preview_right layout: a LinearLayout root with an image
 * view, a CircleBackgroundTextView and a text view. Both inflate overloads send the inflated root
 * to bind. bind finds the three views in order and builds the object only if every one is present.
 * Otherwise it throws, naming the first missing field.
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
import com.privetix.jallevo.presentation.component.CircleBackgroundTextView;

public final class TitlebarPhotoPreviewRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delImg;

  /**
   * Typed as the app's own CircleBackgroundTextView, so the view under tvSelectCounts in the
   * layout must be of that class.
   */
  @NonNull
  public final CircleBackgroundTextView tvSelectCounts;

  @NonNull
  public final TextView tvUpload;

  private TitlebarPhotoPreviewRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delImg, @NonNull CircleBackgroundTextView tvSelectCounts,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.tvSelectCounts = tvSelectCounts;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarPhotoPreviewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarPhotoPreviewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns this layout's root and not the parent. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.titlebar_photo_preview_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarPhotoPreviewRightBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "delImg";
      ImageView delImg = rootView.findViewById(R.id.delImg);
      if (delImg == null) {
        break missingId;
      }

      missingId = "tvSelectCounts";
      // findViewById casts its result to the declared type without a check, so a plain TextView
      // under this id would raise ClassCastException here rather than the missing-view exception.
      CircleBackgroundTextView tvSelectCounts = rootView.findViewById(R.id.tvSelectCounts);
      if (tvSelectCounts == null) {
        break missingId;
      }

      missingId = "tvUpload";
      TextView tvUpload = rootView.findViewById(R.id.tv_upload);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new TitlebarPhotoPreviewRightBinding((LinearLayout) rootView, delImg, tvSelectCounts,
          tvUpload);
    }
    // Reached only through a break, so missingId holds "delImg", "tvSelectCounts" or "tvUpload",
    // whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
