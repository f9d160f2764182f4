/*
 * Binds the photo variant of the import list item: a LinearLayout root and five child views
 * exposed as public final fields. Callers either inflate a fresh row or hand an existing root to
 * bind. Both routes perform the same ID lookups and either return a fully populated holder or
 * throw.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemImportMaterialPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView videoTitleLabel;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ItemImportMaterialPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivIcon, @NonNull ImageView thumb,
      @NonNull TextView timeLabel, @NonNull TextView videoTitleLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.thumb = thumb;
    this.timeLabel = timeLabel;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind searched, so every field was found under this view.
    return rootView;
  }

  @NonNull
  public static ItemImportMaterialPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportMaterialPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, then added with addView.
    // Passing parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.item_import_material_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportMaterialPhotoBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // This labeled block lets each lookup exit early without nesting. The block is only left early
    // through break, which leads to the throw.
    missingId: {
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "thumb";
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "timeLabel";
      TextView timeLabel = rootView.findViewById(R.id.timeLabel);
      if (timeLabel == null) {
        break missingId;
      }

      missingId = "videoTitleLabel";
      TextView videoTitleLabel = rootView.findViewById(R.id.videoTitleLabel);
      if (videoTitleLabel == null) {
        break missingId;
      }

      // A ClassCastException here means the view passed to bind did not come from a layout with a
      // LinearLayout root.
      return new ItemImportMaterialPhotoBinding((LinearLayout) rootView, checkBox, ivIcon, thumb,
          timeLabel, videoTitleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
