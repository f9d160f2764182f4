/*
 * Binds the item_banner layout, a LinearLayout root holding one image view stored as ivMc. inflate
 * creates the tree and passes it to bind, which finds the image and builds the instance. If the
 * image is missing, bind throws a NullPointerException that names ivMc instead of returning.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view binding for the `item_banner` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMc;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMc) {
    this.rootView = rootView;
    this.ivMc = ivMc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // missingName is set to ivMc, the field name, before the lookup, so the exception below can
      // report which view was absent.
      id = R.id.iv_mc;
      missingName = "ivMc";
      ImageView ivMc = rootView.findViewById(id);
      if (ivMc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBannerBinding((LinearLayout) rootView, ivMc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
