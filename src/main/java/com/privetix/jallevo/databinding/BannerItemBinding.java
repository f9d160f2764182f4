/*
 * Wraps the banner item layout, a ConstraintLayout root holding one ImageView, and exposes that
 * image as a typed field. inflate builds R.layout.banner_item and calls bind, which checks for the
 * single child and throws when it is absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed, and the check throws directly with
    // the fixed field name.
    ImageView bannerImage = rootView.findViewById(R.id.banner_image);
    if (bannerImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("bannerImage"));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new BannerItemBinding((ConstraintLayout) rootView, bannerImage);
  }
}
