/*
 * Binds the item_tone_horizontal_gallery layout, exposing an image, an inner linear layout and a
 * name text view as typed fields. inflate creates the tree and hands it to bind. bind resolves the
 * three IDs in order and builds the instance only when all are found.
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

public final class ItemToneHorizontalGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout llTone;

  @NonNull
  public final TextView txtName;

  private ItemToneHorizontalGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItem, @NonNull LinearLayout llTone, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llTone = llTone;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToneHorizontalGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToneHorizontalGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, followed by a manual add when requested. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tone_horizontal_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToneHorizontalGalleryBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      // Example: if img_item is present but ll_tone is absent, the break happens with missingId
      // set to llTone. The message names llTone, and txt_name is never looked up.
      missingId = "imgItem";
      ImageView imgItem = rootView.findViewById(R.id.img_item);
      if (imgItem == null) {
        break missing;
      }

      missingId = "llTone";
      LinearLayout llTone = rootView.findViewById(R.id.ll_tone);
      if (llTone == null) {
        break missing;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missing;
      }

      // The cast needs a LinearLayout root; a root of another type throws ClassCastException.
      return new ItemToneHorizontalGalleryBinding((LinearLayout) rootView, imgItem, llTone,
          txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
