/*
 * Typed holder for the web view screen layout, combining plain views, a SmartRefreshLayout and a
 * nested binding for an included layout. inflate creates R.layout.activity_webview and hands the
 * root to bind, which resolves six ids in order and throws on the first missing one. The
 * load_error view is not stored directly. It is wrapped in ItemRecommendNodataBinding during the
 * same bind call.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentBox;

  /**
   * Holds a binding built from the view with id load_error, rather than that view itself.
   */
  @NonNull
  public final ItemRecommendNodataBinding loadError;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView networkLoadError;

  /**
   * Found by R.id.root among rootView and its descendants. This is a separate field from rootView,
   * and the two are the same object only if the layout's top-level view carries that id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SmartRefreshLayout srlWebview;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentBox, @NonNull ItemRecommendNodataBinding loadError,
      @NonNull LinearLayout loadingView, @NonNull TextView networkLoadError,
      @NonNull FrameLayout root, @NonNull SmartRefreshLayout srlWebview) {
    this.rootView = rootView;
    this.contentBox = contentBox;
    this.loadError = loadError;
    this.loadingView = loadingView;
    this.networkLoadError = networkLoadError;
    this.root = root;
    this.srlWebview = srlWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "contentBox";
      RelativeLayout contentBox = rootView.findViewById(R.id.contentBox);
      if (contentBox == null) {
        break missingId;
      }

      missingId = "loadError";
      View loadError = rootView.findViewById(R.id.load_error);
      if (loadError == null) {
        break missingId;
      }
      // The included layout is bound right after it is found. Any exception from this bind
      // propagates before the later lookups run.
      ItemRecommendNodataBinding binding_loadError = ItemRecommendNodataBinding.bind(loadError);

      missingId = "loadingView";
      LinearLayout loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "networkLoadError";
      TextView networkLoadError = rootView.findViewById(R.id.networkLoadError);
      if (networkLoadError == null) {
        break missingId;
      }

      missingId = "root";
      FrameLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "srlWebview";
      SmartRefreshLayout srlWebview = rootView.findViewById(R.id.srl_webview);
      if (srlWebview == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a FrameLayout. The nested binding is passed in
      // place of the raw load_error view.
      return new ActivityWebviewBinding((FrameLayout) rootView, contentBox, binding_loadError,
          loadingView, networkLoadError, root, srlWebview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
