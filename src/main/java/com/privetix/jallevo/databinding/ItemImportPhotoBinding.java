/*
 * Exposes a FrameLayout-rooted photo item's check box, load progress bar and thumbnail as typed
 * fields. inflate creates the row and hands it to bind, which resolves the three children by ID
 * and builds the holder. If a child is absent, bind throws instead, naming the first one missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemImportPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar loadImageProgressBar;

  @NonNull
  public final ImageView thumb;

  private ItemImportPhotoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ProgressBar loadImageProgressBar, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.loadImageProgressBar = loadImageProgressBar;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_import_photo, parent, false);
    // The root is added only when attachToParent is true, and in that case parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportPhotoBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Lookups run checkBox, loadImageProgressBar, thumb. For example, if both the bar and the
    // thumb are missing, the message names loadImageProgressBar.
    missingId: {
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "loadImageProgressBar";
      ProgressBar loadImageProgressBar = rootView.findViewById(R.id.loadImageProgressBar);
      if (loadImageProgressBar == null) {
        break missingId;
      }

      missingId = "thumb";
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemImportPhotoBinding((FrameLayout) rootView, checkBox, loadImageProgressBar,
          thumb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
