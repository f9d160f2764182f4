/*
 * Binds the grid and the empty-state tip of the activity_import_photo layout to final fields under
 * a LinearLayout root. The inflate overloads produce the tree and hand it to bind. bind checks
 * gridView and then noAssetTip, and throws naming the first one that is absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityImportPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView noAssetTip;

  private ActivityImportPhotoBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull TextView noAssetTip) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.noAssetTip = noAssetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With true the inflater would return
    // parent, and the root cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_import_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportPhotoBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.gridView;
      missingId = "gridView";
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.noAssetTip;
      missingId = "noAssetTip";
      TextView noAssetTip = rootView.findViewById(id);
      if (noAssetTip == null) {
        break missingId;
      }

      // Requires a LinearLayout as the top element of activity_import_photo; any other type throws
      // ClassCastException.
      return new ActivityImportPhotoBinding((LinearLayout) rootView, gridView, noAssetTip);
    }
    // If both children are absent, the message names gridView, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
