/*
 * Gives typed, non-null access to the views of the activity_photo_preview_v3 layout, including the
 * project's TitleBar and ViewPagerFixed widgets. inflate builds the tree and delegates to bind,
 * which resolves each child by id before constructing the instance. A root passed to bind directly
 * must be a FrameLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.ViewPagerFixed;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityPhotoPreviewV3Binding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, matching the cast that bind applies to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CheckBox cbPic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Only bind calls this private constructor, passing views it has already null-checked.
   */
  private ActivityPhotoPreviewV3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnRotate, @NonNull Button btnShare,
      @NonNull CheckBox cbPic, @NonNull TitleBar titleBar, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRotate = btnRotate;
    this.btnShare = btnShare;
    this.cbPic = cbPic;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, while still
    // deriving layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_photo_preview_v3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewV3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // Every break jumps past the constructor to the throw, reporting the latest missingName. With
    // cb_pic absent the message ends in cbPic, and titleBar and viewPager are never searched.
    missingId: {
      missingName = "bottomLayout";
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingName = "btnRotate";
      Button btnRotate = (Button) rootView.findViewById(R.id.btn_rotate);
      if (btnRotate == null) {
        break missingId;
      }

      missingName = "btnShare";
      Button btnShare = (Button) rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      missingName = "cbPic";
      CheckBox cbPic = (CheckBox) rootView.findViewById(R.id.cb_pic);
      if (cbPic == null) {
        break missingId;
      }

      missingName = "titleBar";
      // The cast needs the view under R.id.titleBar to be a TitleBar or a subclass of it, or it
      // throws ClassCastException.
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingName = "viewPager";
      ViewPagerFixed viewPager = (ViewPagerFixed) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPhotoPreviewV3Binding((FrameLayout) rootView, bottomLayout, btnRotate,
          btnShare, cbPic, titleBar, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
