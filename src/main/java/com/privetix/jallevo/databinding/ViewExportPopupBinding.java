/*
 * Binds the view_export_popup layout, whose LinearLayout root holds two TextViews named for GIF
 * and video export. inflate produces the tree and bind checks that both views exist before
 * exposing them.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewExportPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExportGif;

  @NonNull
  public final TextView tvExportVideo;

  private ViewExportPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExportGif,
      @NonNull TextView tvExportVideo) {
    this.rootView = rootView;
    this.tvExportGif = tvExportGif;
    this.tvExportVideo = tvExportVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the popup's own root is returned. parent, when given, only
    // supplies the root's layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_export_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExportPopupBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      // The ids are checked in field order. If both are absent, the message names "tvExportGif",
      // because the first break ends the search.
      id = R.id.tv_export_gif;
      missingName = "tvExportGif";
      TextView tvExportGif = rootView.findViewById(id);
      if (tvExportGif == null) {
        break missingId;
      }

      id = R.id.tv_export_video;
      missingName = "tvExportVideo";
      TextView tvExportVideo = rootView.findViewById(id);
      if (tvExportVideo == null) {
        break missingId;
      }

      // Returns only when both TextViews were found. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ViewExportPopupBinding((LinearLayout) rootView, tvExportGif, tvExportVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
