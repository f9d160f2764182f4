package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

/**
 * A view Binding class for the layout <code>item_photos.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: flContainer  ,resource bind to: @+id/fl_container
 *        - Object: android.widget.ImageView viewType: view
 *        Binding name: ivTag  ,resource bind to: @+id/iv_tag
 *        - Object: android.widget.ProgressBar viewType: view
 *        Binding name: loadImageProgressBar  ,resource bind to: @+id/loadImageProgressBar
 *        - Object: com.privetix.jallevo.presentation.component.SquareImageView viewType: view
 *        Binding name: thumb  ,resource bind to: @+id/thumb
 *        - Object: android.widget.RelativeLayout viewType: view
 *        Binding name: viewShadeBatch  ,resource bind to: @+id/view_shade_batch
 *
 * </pre>
 */
public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * flContainer is a FrameLayout nested under the FrameLayout root. It is a separate view from
   * root, found through @+id/fl_container.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ProgressBar loadImageProgressBar;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final RelativeLayout viewShadeBatch;

  private ItemPhotosBinding(@NonNull FrameLayout root, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivTag, @NonNull ProgressBar loadImageProgressBar,
      @NonNull SquareImageView thumb, @NonNull RelativeLayout viewShadeBatch) {
    this.root = root;
    this.flContainer = flContainer;
    this.ivTag = ivTag;
    this.loadImageProgressBar = loadImageProgressBar;
    this.thumb = thumb;
    this.viewShadeBatch = viewShadeBatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. Attaching is
    // explicit below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five children in field order, flContainer first. The first missing one throws
   * NullPointerException naming the field, so no partially filled binding is ever returned. If an
   * id repeats in the layout, the first match found is bound.
   */
  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/fl_container
    FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
    if (flContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("flContainer"));
    }

    // Resource bind to: @+id/iv_tag
    ImageView ivTag = rootView.findViewById(R.id.iv_tag);
    if (ivTag == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivTag"));
    }

    // Resource bind to: @+id/loadImageProgressBar
    ProgressBar loadImageProgressBar = rootView.findViewById(R.id.loadImageProgressBar);
    if (loadImageProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("loadImageProgressBar"));
    }

    // Resource bind to: @+id/thumb
    SquareImageView thumb = rootView.findViewById(R.id.thumb);
    if (thumb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("thumb"));
    }

    // Resource bind to: @+id/view_shade_batch
    RelativeLayout viewShadeBatch = rootView.findViewById(R.id.view_shade_batch);
    if (viewShadeBatch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewShadeBatch"));
    }

    // The root must be a FrameLayout, or this throws ClassCastException after all five lookups
    // succeed.
    return new ItemPhotosBinding((FrameLayout) rootView, flContainer, ivTag, loadImageProgressBar, thumb, viewShadeBatch);
  }
}
