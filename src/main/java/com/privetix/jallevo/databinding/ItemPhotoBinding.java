package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

/**
 * A view Binding class for the layout <code>item_photo.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.RelativeLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.ProgressBar viewType: view
 *        Binding name: loadImageProgressBar  ,resource bind to: @+id/loadImageProgressBar
 *        - Object: android.widget.CheckBox viewType: view
 *        Binding name: photoCB  ,resource bind to: @+id/photoCB
 *        - Object: com.privetix.jallevo.presentation.component.SquareImageView viewType: view
 *        Binding name: thumb  ,resource bind to: @+id/thumb
 *
 * </pre>
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar loadImageProgressBar;

  @NonNull
  public final CheckBox photoCB;

  @NonNull
  public final SquareImageView thumb;

  private ItemPhotoBinding(@NonNull RelativeLayout root, @NonNull ProgressBar loadImageProgressBar,
      @NonNull CheckBox photoCB, @NonNull SquareImageView thumb) {
    this.root = root;
    this.loadImageProgressBar = loadImageProgressBar;
    this.photoCB = photoCB;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is explicit below and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks loadImageProgressBar, photoCB and thumb in that order. Any missing one throws
   * NullPointerException with its field name, so every public field is non-null once the binding
   * exists.
   */
  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/loadImageProgressBar
    ProgressBar loadImageProgressBar = rootView.findViewById(R.id.loadImageProgressBar);
    if (loadImageProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("loadImageProgressBar"));
    }

    // Resource bind to: @+id/photoCB
    CheckBox photoCB = rootView.findViewById(R.id.photoCB);
    if (photoCB == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("photoCB"));
    }

    // Resource bind to: @+id/thumb
    SquareImageView thumb = rootView.findViewById(R.id.thumb);
    if (thumb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("thumb"));
    }

    // rootView must be a RelativeLayout, or this throws ClassCastException.
    return new ItemPhotoBinding((RelativeLayout) rootView, loadImageProgressBar, photoCB, thumb);
  }
}
