/*
 * Binds the list and the empty-state tip of the activity_import_video layout under a LinearLayout
 * root. Inflating delegates to bind, which resolves listView and then noAssetTip. bind returns a
 * binding only when both exist and throws a NullPointerException naming the first gap otherwise.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityImportVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noAssetTip;

  private ActivityImportVideoBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView noAssetTip) {
    this.rootView = rootView;
    this.listView = listView;
    this.noAssetTip = noAssetTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root that is not yet attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so the view passed to bind is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_import_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportVideoBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.listView;
      missingId = "listView";
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noAssetTip;
      missingId = "noAssetTip";
      TextView noAssetTip = rootView.findViewById(id);
      if (noAssetTip == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-LinearLayout top element throws
      // ClassCastException here.
      return new ActivityImportVideoBinding((LinearLayout) rootView, listView, noAssetTip);
    }
    // The message uses the field name, for example "Missing required view with ID: noAssetTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
