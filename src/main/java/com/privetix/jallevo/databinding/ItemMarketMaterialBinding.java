/*
 * Exposes the views of a market material item: a FrameLayout root, a container and a head view
 * that are both FrameLayouts, a use icon, a square thumbnail, and loading and name labels. Every
 * route to an instance goes through bind. bind resolves the six children by ID in a fixed order
 * and throws for the first one absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemMarketMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivUse;

  /**
   * Typed FrameLayout, so the view with ID rl_head_view must be a FrameLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rlHeadView;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMkMaterialName;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ItemMarketMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivUse,
      @NonNull FrameLayout rlHeadView, @NonNull SquareImageView thumb,
      @NonNull TextView tvLoading, @NonNull TextView tvMkMaterialName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivUse = ivUse;
    this.rlHeadView = rlHeadView;
    this.thumb = thumb;
    this.tvLoading = tvLoading;
    this.tvMkMaterialName = tvMkMaterialName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same root that bind searched; the fields found under it are never null.
    return rootView;
  }

  @NonNull
  public static ItemMarketMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, so it always returns the row root. When
    // attachToParent is true, addView attaches the row, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_market_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketMaterialBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Each failed lookup jumps out to the throw. For example, with only tv_loading missing, the
    // first four lookups succeed and the message ends with tvLoading.
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivUse";
      ImageView ivUse = rootView.findViewById(R.id.iv_use);
      if (ivUse == null) {
        break missingId;
      }

      missingId = "rlHeadView";
      FrameLayout rlHeadView = rootView.findViewById(R.id.rl_head_view);
      if (rlHeadView == null) {
        break missingId;
      }

      missingId = "thumb";
      SquareImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "tvLoading";
      TextView tvLoading = rootView.findViewById(R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      missingId = "tvMkMaterialName";
      TextView tvMkMaterialName = rootView.findViewById(R.id.tv_mk_material_name);
      if (tvMkMaterialName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemMarketMaterialBinding((FrameLayout) rootView, flContainer, ivUse, rlHeadView,
          thumb, tvLoading, tvMkMaterialName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
