/*
 * Binds the item_horizontal_gallery layout, a LinearLayout root holding an image, a nested
 * LinearLayout kept as llFilter, and a name label. Views come from inflate or an existing tree
 * passed to bind, which finds each child before it builds the binding. A missing child causes a
 * NullPointerException that names the field, and no binding is created.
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
 * A view binding for the `item_horizontal_gallery` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemHorizontalGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  /**
   * A LinearLayout nested inside the LinearLayout root; it is kept as a container view rather than
   * as an image or a label.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView txtName;

  private ItemHorizontalGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull LinearLayout llFilter, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llFilter = llFilter;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.item_horizontal_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalGalleryBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Lookups run imgItem, llFilter, txtName; the first null breaks out, so with llFilter and
      // txtName both missing the message names llFilter.
      id = R.id.img_item;
      missingName = "imgItem";
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      missingName = "llFilter";
      // A view with the ll_filter id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.txt_name;
      missingName = "txtName";
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root throws ClassCastException.
      return new ItemHorizontalGalleryBinding((LinearLayout) rootView, imgItem, llFilter, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
