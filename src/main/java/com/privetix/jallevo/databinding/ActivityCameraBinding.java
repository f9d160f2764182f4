/*
 * Binds the activity_camera layout, a RelativeLayout root with twenty required children: top,
 * bottom and zoom bars, image and text buttons, a horizontal filter strip, a focus indicator, a
 * time label, a VerticalSeekBar and a FrameLayout preview container. The inflate overloads build
 * the tree and pass it to bind. bind searches for each child by id in field order and constructs
 * the holder only once all twenty are found. Each lookup walks the view hierarchy, so a caller
 * should bind once and keep the holder rather than rebinding.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.framework.ui.VerticalSeekBar;
import com.privetix.jallevo.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and bottombar is a separate RelativeLayout inside it, not the
   * root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottombar;

  /**
   * Among the buttons, some are ImageButton and some are Button; each field's type must match the
   * view in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final ImageButton btnCloud;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnFront;

  @NonNull
  public final ImageButton btnMicphone;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final ImageButton btnZoomLess;

  @NonNull
  public final ImageButton btnZoomMore;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final ImageView ivFocusCamera;

  @NonNull
  public final LinearLayout layoutController;

  /**
   * Camera preview content is expected to be added into this container at run time, since the
   * holder only locates it and adds nothing.
   */
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final LinearLayout titlebar;

  @NonNull
  public final TextView txtTime;

  /**
   * A VerticalSeekBar from the framework's ui package; bind casts the view found under this id to
   * that class, so the layout must use it or a subclass.
   */
  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  @NonNull
  public final LinearLayout zoombar;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottombar, @NonNull ImageButton btnBack, @NonNull Button btnCamera,
      @NonNull ImageButton btnCloud, @NonNull Button btnFilter, @NonNull ImageButton btnFlash,
      @NonNull ImageButton btnFront, @NonNull ImageButton btnMicphone, @NonNull Button btnPhoto,
      @NonNull ImageButton btnZoomLess, @NonNull ImageButton btnZoomMore,
      @NonNull HorizontalScrollView filterScrollView, @NonNull LinearLayout imagesLayout,
      @NonNull ImageView ivFocusCamera, @NonNull LinearLayout layoutController,
      @NonNull FrameLayout previewContainer, @NonNull LinearLayout titlebar,
      @NonNull TextView txtTime, @NonNull VerticalSeekBar verticalSeekBar,
      @NonNull LinearLayout zoombar) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnCloud = btnCloud;
    this.btnFilter = btnFilter;
    this.btnFlash = btnFlash;
    this.btnFront = btnFront;
    this.btnMicphone = btnMicphone;
    this.btnPhoto = btnPhoto;
    this.btnZoomLess = btnZoomLess;
    this.btnZoomMore = btnZoomMore;
    this.filterScrollView = filterScrollView;
    this.imagesLayout = imagesLayout;
    this.ivFocusCamera = ivFocusCamera;
    this.layoutController = layoutController;
    this.previewContainer = previewContainer;
    this.titlebar = titlebar;
    this.txtTime = txtTime;
    this.verticalSeekBar = verticalSeekBar;
    this.zoombar = zoombar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the branch below adds the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // Fields are checked in declaration order, which here is alphabetical, so the reported view
      // is the alphabetically first absent one; with btnBack and zoombar both missing, the error
      // names "btnBack".
      id = R.id.bottombar;
      missingName = "bottombar";
      RelativeLayout bottombar = (RelativeLayout) rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      missingName = "btnBack";
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      missingName = "btnCamera";
      Button btnCamera = (Button) rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cloud;
      missingName = "btnCloud";
      ImageButton btnCloud = (ImageButton) rootView.findViewById(id);
      if (btnCloud == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      missingName = "btnFilter";
      Button btnFilter = (Button) rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      missingName = "btnFlash";
      ImageButton btnFlash = (ImageButton) rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_front;
      missingName = "btnFront";
      ImageButton btnFront = (ImageButton) rootView.findViewById(id);
      if (btnFront == null) {
        break missingId;
      }

      id = R.id.btn_micphone;
      missingName = "btnMicphone";
      ImageButton btnMicphone = (ImageButton) rootView.findViewById(id);
      if (btnMicphone == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      missingName = "btnPhoto";
      Button btnPhoto = (Button) rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_zoom_less;
      missingName = "btnZoomLess";
      ImageButton btnZoomLess = (ImageButton) rootView.findViewById(id);
      if (btnZoomLess == null) {
        break missingId;
      }

      id = R.id.btn_zoom_more;
      missingName = "btnZoomMore";
      ImageButton btnZoomMore = (ImageButton) rootView.findViewById(id);
      if (btnZoomMore == null) {
        break missingId;
      }

      id = R.id.filterScrollView;
      missingName = "filterScrollView";
      HorizontalScrollView filterScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.images_layout;
      missingName = "imagesLayout";
      LinearLayout imagesLayout = (LinearLayout) rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.iv_focus_camera;
      missingName = "ivFocusCamera";
      ImageView ivFocusCamera = (ImageView) rootView.findViewById(id);
      if (ivFocusCamera == null) {
        break missingId;
      }

      id = R.id.layout_controller;
      missingName = "layoutController";
      LinearLayout layoutController = (LinearLayout) rootView.findViewById(id);
      if (layoutController == null) {
        break missingId;
      }

      id = R.id.preview_container;
      missingName = "previewContainer";
      FrameLayout previewContainer = (FrameLayout) rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      // The field titlebar is a plain LinearLayout; the layout must not put another view type
      // under this id.
      id = R.id.titlebar;
      missingName = "titlebar";
      LinearLayout titlebar = (LinearLayout) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.txt_time;
      missingName = "txtTime";
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar;
      missingName = "verticalSeekBar";
      VerticalSeekBar verticalSeekBar = (VerticalSeekBar) rootView.findViewById(id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      id = R.id.zoombar;
      missingName = "zoombar";
      LinearLayout zoombar = (LinearLayout) rootView.findViewById(id);
      if (zoombar == null) {
        break missingId;
      }

      // All twenty lookups succeeded. The root cast requires a RelativeLayout at the top of the
      // layout and throws ClassCastException for any other root type.
      return new ActivityCameraBinding((RelativeLayout) rootView, bottombar, btnBack, btnCamera,
          btnCloud, btnFilter, btnFlash, btnFront, btnMicphone, btnPhoto, btnZoomLess, btnZoomMore,
          filterScrollView, imagesLayout, ivFocusCamera, layoutController, previewContainer,
          titlebar, txtTime, verticalSeekBar, zoombar);
    }
    // Any one absent child stops binding entirely; no partially filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
