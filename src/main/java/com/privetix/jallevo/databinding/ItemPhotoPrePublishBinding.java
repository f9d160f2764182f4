package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

/**
 * A view Binding class for the layout <code>item_photo_pre_publish.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.FrameLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.CheckBox viewType: view
 *        Binding name: cbPic  ,resource bind to: @+id/cb_pic
 *        - Object: android.widget.ProgressBar viewType: view
 *        Binding name: loadImageProgressBar  ,resource bind to: @+id/loadImageProgressBar
 *        - Object: com.privetix.jallevo.presentation.component.SquareImageView viewType: view
 *        Binding name: thumb  ,resource bind to: @+id/thumb
 *
 * </pre>
 */
public final class ItemPhotoPrePublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckBox cbPic;

  @NonNull
  public final ProgressBar loadImageProgressBar;

  @NonNull
  public final SquareImageView thumb;

  private ItemPhotoPrePublishBinding(@NonNull FrameLayout root, @NonNull CheckBox cbPic,
      @NonNull ProgressBar loadImageProgressBar, @NonNull SquareImageView thumb) {
    this.root = root;
    this.cbPic = cbPic;
    this.loadImageProgressBar = loadImageProgressBar;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoPrePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPrePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params, since the inflater never attaches. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_photo_pre_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cbPic, loadImageProgressBar and thumb in field order. The error message uses the field
   * name cbPic rather than the XML id cb_pic, so search for either when tracing a failure.
   */
  @NonNull
  public static ItemPhotoPrePublishBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/cb_pic
    CheckBox cbPic = rootView.findViewById(R.id.cb_pic);
    if (cbPic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cbPic"));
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

    // The root must be a FrameLayout. Any other root type throws ClassCastException only after all
    // three children were found.
    return new ItemPhotoPrePublishBinding((FrameLayout) rootView, cbPic, loadImageProgressBar, thumb);
  }
}
