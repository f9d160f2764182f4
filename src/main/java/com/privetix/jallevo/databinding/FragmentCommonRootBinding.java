/*
 * Binds a FrameLayout root with two required children: a RootCloseView and a TextView, under the
 * same ids that FragmentAppRootBinding uses. The inflate overloads feed bind. bind checks both
 * children in order and throws a NullPointerException naming the first missing one.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.RootCloseView;

/**
 * Holds only the root and the two shared children, so it can wrap a layout that defines just those
 * ids.
 */
public final class FragmentCommonRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RootCloseView btnRootClose;

  @NonNull
  public final TextView tvNav2NormalRoot;

  private FragmentCommonRootBinding(@NonNull FrameLayout rootView,
      @NonNull RootCloseView btnRootClose, @NonNull TextView tvNav2NormalRoot) {
    this.rootView = rootView;
    this.btnRootClose = btnRootClose;
    this.tvNav2NormalRoot = tvNav2NormalRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonRootBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingName;
    // Only two lookups run here. If btnRootClose is missing, tvNav2NormalRoot is never checked.
    missingId: {
      missingName = "btnRootClose";
      RootCloseView btnRootClose = rootView.findViewById(R.id.btnRootClose);
      if (btnRootClose == null) {
        break missingId;
      }

      missingName = "tvNav2NormalRoot";
      TextView tvNav2NormalRoot = rootView.findViewById(R.id.tvNav2NormalRoot);
      if (tvNav2NormalRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentCommonRootBinding((FrameLayout) rootView, btnRootClose, tvNav2NormalRoot);
    }
    // The message names the field, for example "Missing required view with ID: tvNav2NormalRoot"
    // when only the navigation text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
