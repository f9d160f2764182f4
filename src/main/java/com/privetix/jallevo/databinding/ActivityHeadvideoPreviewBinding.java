/*
 * Holds typed references to the views of the activity_headvideo_preview layout, so callers do not
 * have to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * finds six required children by ID and wraps the load_error subtree in its own
 * ItemRecommendNodataBinding. The constructor is private, so every instance comes from bind and
 * holds views that bind found; getRoot then returns the top FrameLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityHeadvideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentBox;

  @NonNull
  public final ImageView imgBack;

  /**
   * Refers to the included load_error subtree rather than to a single view, so its children are
   * reached through this nested binding.
   */
  @NonNull
  public final ItemRecommendNodataBinding loadError;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView networkLoadError;

  @NonNull
  public final FrameLayout root;

  private ActivityHeadvideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentBox, @NonNull ImageView imgBack,
      @NonNull ItemRecommendNodataBinding loadError, @NonNull LinearLayout loadingView,
      @NonNull TextView networkLoadError, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.contentBox = contentBox;
    this.imgBack = imgBack;
    this.loadError = loadError;
    this.loadingView = loadingView;
    this.networkLoadError = networkLoadError;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadvideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadvideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params, and the
    // addView below does the attaching. A true attachToParent with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.activity_headvideo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadvideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.contentBox;
      missingId = "contentBox";
      RelativeLayout contentBox = rootView.findViewById(id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.img_back;
      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.load_error;
      missingId = "loadError";
      View loadError = rootView.findViewById(id);
      if (loadError == null) {
        break missingId;
      }
      // Reached only after load_error is found; the nested bind works on that subtree alone, not
      // on the whole screen.
      ItemRecommendNodataBinding binding_loadError = ItemRecommendNodataBinding.bind(loadError);

      id = R.id.loadingView;
      missingId = "loadingView";
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.networkLoadError;
      missingId = "networkLoadError";
      TextView networkLoadError = rootView.findViewById(id);
      if (networkLoadError == null) {
        break missingId;
      }

      id = R.id.root;
      missingId = "root";
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type ends in
      // ClassCastException here, after every child lookup has passed.
      return new ActivityHeadvideoPreviewBinding((FrameLayout) rootView, contentBox, imgBack,
          binding_loadError, loadingView, networkLoadError, root);
    }
    // Reached only through a break. The checks run in field order, so only the first missing view
    // is named: with both imgBack and root absent, the message ends in imgBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
