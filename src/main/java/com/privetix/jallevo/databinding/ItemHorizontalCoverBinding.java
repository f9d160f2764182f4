/*
 * Binds the item_horizontal_cover layout, a LinearLayout root holding two image views and one text
 * view. Both inflate methods lead to bind, which looks up the three children in turn and builds
 * the binding only when all are present. The first missing child produces a NullPointerException
 * that names its field, and the later lookups are skipped.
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

/**
 * A view binding for the `item_horizontal_cover` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemHorizontalCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtName;

  private ItemHorizontalCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgItem, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgItem = imgItem;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind gets the item root; adding it to parent afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCoverBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Order is imgCover, imgItem, txtName; a layout lacking imgItem and txtName reports imgItem,
    // the first one checked.
    missingId: {
      id = R.id.img_cover;
      missingName = "imgCover";
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_item;
      missingName = "imgItem";
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // The resource name txt_name maps to the field name txtName, which is the name the error
      // reports.
      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // All three children were found by this point; the cast needs the root to be a LinearLayout.
      return new ItemHorizontalCoverBinding((LinearLayout) rootView, imgCover, imgItem, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
