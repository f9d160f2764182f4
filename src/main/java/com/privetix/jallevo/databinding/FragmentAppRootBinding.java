/*
 * Binds a FrameLayout root with six required children: an open text view, a RootCloseView, an info
 * label, a tool icon, a tool label and a navigation text view. Callers inflate through the
 * overloads or call bind directly. bind resolves the children in field order and stops at the
 * first missing one with a NullPointerException naming it. The btnRootClose and tvNav2NormalRoot
 * ids are also looked up by FragmentCommonRootBinding, so both layouts must define them.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.RootCloseView;

/**
 * Fields are public and final, so callers read the views directly and cannot replace them.
 */
public final class FragmentAppRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final RootCloseView btnRootClose;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final ImageView rootToolIcon;

  @NonNull
  public final TextView rootToolLabel;

  @NonNull
  public final TextView tvNav2NormalRoot;

  private FragmentAppRootBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOpen,
      @NonNull RootCloseView btnRootClose, @NonNull TextView infoLabel,
      @NonNull ImageView rootToolIcon, @NonNull TextView rootToolLabel,
      @NonNull TextView tvNav2NormalRoot) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRootClose = btnRootClose;
    this.infoLabel = infoLabel;
    this.rootToolIcon = rootToolIcon;
    this.rootToolLabel = rootToolLabel;
    this.tvNav2NormalRoot = tvNav2NormalRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root without a parent. A caller that adds it to a container later supplies the
    // layout params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation, so the returned view is this layout's FrameLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_app_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRootBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingName;
    // The first null lookup breaks out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      missingName = "btnOpen";
      TextView btnOpen = rootView.findViewById(R.id.btnOpen);
      if (btnOpen == null) {
        break missingId;
      }

      missingName = "btnRootClose";
      // A view found under this id must be a RootCloseView. Any other type makes this assignment
      // throw a ClassCastException, not the NullPointerException used for missing views.
      RootCloseView btnRootClose = rootView.findViewById(R.id.btnRootClose);
      if (btnRootClose == null) {
        break missingId;
      }

      missingName = "infoLabel";
      TextView infoLabel = rootView.findViewById(R.id.infoLabel);
      if (infoLabel == null) {
        break missingId;
      }

      missingName = "rootToolIcon";
      ImageView rootToolIcon = rootView.findViewById(R.id.rootToolIcon);
      if (rootToolIcon == null) {
        break missingId;
      }

      missingName = "rootToolLabel";
      TextView rootToolLabel = rootView.findViewById(R.id.rootToolLabel);
      if (rootToolLabel == null) {
        break missingId;
      }

      missingName = "tvNav2NormalRoot";
      TextView tvNav2NormalRoot = rootView.findViewById(R.id.tvNav2NormalRoot);
      if (tvNav2NormalRoot == null) {
        break missingId;
      }

      // Runs only once all six views are found. The root itself must be a FrameLayout.
      return new FragmentAppRootBinding((FrameLayout) rootView, btnOpen, btnRootClose, infoLabel,
          rootToolIcon, rootToolLabel, tvNav2NormalRoot);
    }
    // For example, a tree that lacks only infoLabel yields "Missing required view with ID:
    // infoLabel". btnOpen and btnRootClose were already resolved before that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
