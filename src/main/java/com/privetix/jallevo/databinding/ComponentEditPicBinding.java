/*
 * Binds the component_edit_pic layout, whose RelativeLayout root holds three ImageViews and two
 * nested RelativeLayouts. inflate creates the tree and passes its root to bind, which finds the
 * five children by ID and keeps them in public final fields for callers to position or wire up.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ComponentEditPicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching getRoot's return type, so the root can be used without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMoveButton;

  @NonNull
  public final RelativeLayout rlImageArea;

  @NonNull
  public final RelativeLayout rlImgContainer;

  private ComponentEditPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteButton, @NonNull ImageView ivImage, @NonNull ImageView ivMoveButton,
      @NonNull RelativeLayout rlImageArea, @NonNull RelativeLayout rlImgContainer) {
    this.rootView = rootView;
    this.ivDeleteButton = ivDeleteButton;
    this.ivImage = ivImage;
    this.ivMoveButton = ivMoveButton;
    this.rlImageArea = rlImageArea;
    this.rlImgContainer = rlImgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent is used for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; adding to the parent
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // R.id.iv_delete_button and R.id.iv_move_button are also searched by
      // ComponentEditTextBinding; because each search is limited to its own rootView's subtree,
      // each binding finds only the views inside its own layout.
      id = R.id.iv_delete_button;
      ImageView ivDeleteButton = rootView.findViewById(id);
      if (ivDeleteButton == null) {
        missingId = "ivDeleteButton";
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.iv_move_button;
      ImageView ivMoveButton = rootView.findViewById(id);
      if (ivMoveButton == null) {
        missingId = "ivMoveButton";
        break missingId;
      }

      id = R.id.rl_image_area;
      RelativeLayout rlImageArea = rootView.findViewById(id);
      if (rlImageArea == null) {
        missingId = "rlImageArea";
        break missingId;
      }

      id = R.id.rl_img_container;
      RelativeLayout rlImgContainer = rootView.findViewById(id);
      if (rlImgContainer == null) {
        missingId = "rlImgContainer";
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ComponentEditPicBinding((RelativeLayout) rootView, ivDeleteButton, ivImage,
          ivMoveButton, rlImageArea, rlImgContainer);
    }
    // For example, a layout lacking rl_img_container passes four lookups and fails here with
    // "Missing required view with ID: rlImgContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
