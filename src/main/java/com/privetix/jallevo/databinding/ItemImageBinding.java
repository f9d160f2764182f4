/*
 * Binds the item_image layout, a RelativeLayout root with two image views, a FrameLayout and a
 * text view. inflate creates the tree and hands it to bind, which finds the four children in turn
 * and builds the instance. The fields named frame and frameLayout have different types, an
 * ImageView and a FrameLayout, so each id must point to a view of its field's type. A missing
 * child ends bind with a NullPointerException that names that field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view binding for the `item_image` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name this field is an ImageView; frameLayout below is the FrameLayout container.
   */
  @NonNull
  public final ImageView frame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView imageTv;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frame,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageIv, @NonNull TextView imageTv) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameLayout = frameLayout;
    this.imageIv = imageIv;
    this.imageTv = imageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates the item without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Order is frame, frameLayout, imageIv, imageTv; if frame and imageTv are both missing, the
      // break at the first step reports frame.
      id = R.id.frame;
      missingName = "frame";
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      missingName = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The resource name image_iv maps to the field name imageIv in the error message.
      id = R.id.image_iv;
      missingName = "imageIv";
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      missingName = "imageTv";
      TextView imageTv = rootView.findViewById(id);
      if (imageTv == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemImageBinding((RelativeLayout) rootView, frame, frameLayout, imageIv, imageTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
