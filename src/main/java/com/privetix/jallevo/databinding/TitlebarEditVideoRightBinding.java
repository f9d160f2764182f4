/*
 * Gives typed access to the titlebar_edit_video_right layout: a LinearLayout root with two image
 * views and one text view. Both inflate overloads send the inflated root to bind. bind finds the
 * three views in order and throws, naming the first missing field, unless all of them are present.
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

public final class TitlebarEditVideoRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final TextView tvSaveStory;

  private TitlebarEditVideoRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImg,
      @NonNull ImageView ivExport, @NonNull TextView tvSaveStory) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.ivExport = ivExport;
    this.tvSaveStory = tvSaveStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarEditVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarEditVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is this layout's root and not the parent.
    // The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.titlebar_edit_video_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarEditVideoRightBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "delImg";
      // The delImg id is also looked up by TitlebarPhotoPreviewRightBinding. Each bind searches
      // only under the root it is given, so the two layouts do not clash.
      ImageView delImg = rootView.findViewById(R.id.delImg);
      if (delImg == null) {
        // Jumps to the throw with missingId set to "delImg", so the later lookups for iv_export
        // and tv_save_story never run.
        break missingId;
      }

      missingId = "ivExport";
      ImageView ivExport = rootView.findViewById(R.id.iv_export);
      if (ivExport == null) {
        break missingId;
      }

      missingId = "tvSaveStory";
      TextView tvSaveStory = rootView.findViewById(R.id.tv_save_story);
      if (tvSaveStory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new TitlebarEditVideoRightBinding((LinearLayout) rootView, delImg, ivExport,
          tvSaveStory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
