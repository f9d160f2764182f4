/*
 * Binds pai_activity_webview: a FrameLayout root with a RelativeLayout, a ProgressBar, a TextView
 * and a FrameLayout found under the id root. inflate builds the tree and passes its top view to
 * bind. bind looks up the four children in that order, throwing with the field name of the first
 * one missing. The private constructor keeps the outer view apart from the child named root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class PaiActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentBox;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView networkLoadError;

  /**
   * Distinct from rootView as a field. Found by the id root, it is the same object only if the
   * outer view itself carries that id.
   */
  @NonNull
  public final FrameLayout root;

  private PaiActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentBox, @NonNull ProgressBar loadingView,
      @NonNull TextView networkLoadError, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.contentBox = contentBox;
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
  public static PaiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local is the inflated tree's top view, not the root field. The parent only shapes its
    // layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pai_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. For example, a missing loadingView ends the
    // checks there and leaves loadingView in the message.
    String missingId;
    missingId: {
      missingId = "contentBox";
      RelativeLayout contentBox = (RelativeLayout) rootView.findViewById(R.id.contentBox);
      if (contentBox == null) {
        break missingId;
      }

      missingId = "loadingView";
      ProgressBar loadingView = (ProgressBar) rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "networkLoadError";
      TextView networkLoadError = (TextView) rootView.findViewById(R.id.networkLoadError);
      if (networkLoadError == null) {
        break missingId;
      }

      missingId = "root";
      FrameLayout root = (FrameLayout) rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The outer view must be a FrameLayout for this
      // cast.
      return new PaiActivityWebviewBinding((FrameLayout) rootView, contentBox, loadingView,
          networkLoadError, root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
