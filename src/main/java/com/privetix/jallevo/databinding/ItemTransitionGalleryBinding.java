/*
 * Wraps the root of the item_transition_gallery layout and keeps direct references to its image,
 * inner LinearLayout and name text, so callers avoid repeated lookups. An instance is made only
 * through inflate or bind. Both inflate overloads end in the three-argument one, which hands the
 * new root to bind. bind resolves each child ID under that root before the private constructor
 * stores the views in final fields.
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

public final class ItemTransitionGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView txtName;

  private ItemTransitionGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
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
  public static ItemTransitionGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitionGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for that container. Attaching
    // is always left to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_transition_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitionGalleryBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    missingId: {
      missingId = "imgItem";
      ImageView imgItem = rootView.findViewById(R.id.img_item);
      if (imgItem == null) {
        break missingId;
      }

      missingId = "llFilter";
      LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
      if (llFilter == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the cast still throws ClassCastException
      // if the given root is not a LinearLayout.
      return new ItemTransitionGalleryBinding((LinearLayout) rootView, imgItem, llFilter, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
