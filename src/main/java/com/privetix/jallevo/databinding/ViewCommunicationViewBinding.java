/*
 * Binds view_communication_view, a LinearLayout root holding two LinearLayouts with the IDs
 * ll_normal and ll_qq. inflate creates the tree and calls bind, which finds both children in order
 * and wraps them together with the root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewCommunicationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById searches the root and all its descendants, so this view may sit at any depth
   * under the root, not only as a direct child.
   */
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llQq;

  private ViewCommunicationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llQq) {
    this.rootView = rootView;
    this.llNormal = llNormal;
    this.llQq = llQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunicationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunicationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_communication_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunicationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      LinearLayout llNormal = rootView.findViewById(R.id.ll_normal);
      if (llNormal == null) {
        missingId = "llNormal";
        break missingId;
      }

      // The field llQq mirrors the ID ll_qq with the underscores removed; if the view is absent,
      // the exception reports "llQq".
      LinearLayout llQq = rootView.findViewById(R.id.ll_qq);
      if (llQq == null) {
        missingId = "llQq";
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout; otherwise it
      // throws ClassCastException.
      return new ViewCommunicationViewBinding((LinearLayout) rootView, llNormal, llQq);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
