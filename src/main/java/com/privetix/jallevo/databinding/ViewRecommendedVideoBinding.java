/*
 * Wraps the view_recommended_video layout, whose root is a SwipeRefreshLayout, and exposes its
 * grid and pull-to-refresh views as fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by ID and either builds the binding or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.GridViewWithHeaderAndFooter;

public final class ViewRecommendedVideoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gridView;

  @NonNull
  public final SwipeRefreshLayout srPullLoad;

  private ViewRecommendedVideoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gridView, @NonNull SwipeRefreshLayout srPullLoad) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.srPullLoad = srPullLoad;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without adding it to the parent. The add happens explicitly below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_recommended_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendedVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its name and breaks out of this block to the throw below. Lookups
    // run in order, so if both views are absent the message names gridView.
    missingId: {
      GridViewWithHeaderAndFooter gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        missingId = "gridView";
        break missingId;
      }

      // findViewById also checks the root itself, so srPullLoad is the root view whenever the root
      // carries this ID.
      SwipeRefreshLayout srPullLoad = rootView.findViewById(R.id.sr_pull_load);
      if (srPullLoad == null) {
        missingId = "srPullLoad";
        break missingId;
      }

      return new ViewRecommendedVideoBinding((SwipeRefreshLayout) rootView, gridView, srPullLoad);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
