/*
 * Binds the activity_dashboard_v2 layout: inflate builds the tree, and bind resolves five required
 * children under a RelativeLayout root. The child found under bottom_menu is not stored as a view.
 * Instead it is wrapped by BottomMainMenuBinding.bind, so callers reach its contents through the
 * nested binding in bottomMenu. A missing child stops bind with a NullPointerException naming that
 * child's field.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityDashboardV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final BottomMainMenuBinding bottomMenu;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivExitTips;

  /**
   * Differs from rootView unless pfl_root is the root's own ID, since findViewById also matches
   * the view it is called on.
   */
  @NonNull
  public final RelativeLayout pflRoot;

  private ActivityDashboardV2Binding(@NonNull RelativeLayout rootView,
      @NonNull BottomMainMenuBinding bottomMenu, @NonNull View divider,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivExitTips,
      @NonNull RelativeLayout pflRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.divider = divider;
    this.flContainer = flContainer;
    this.ivExitTips = ivExitTips;
    this.pflRoot = pflRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done afterwards so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardV2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "bottomMenu";
      // Looked up as a plain View first, so an absent bottom_menu is reported as "bottomMenu"
      // before the nested binding is attempted.
      View bottomMenu = rootView.findViewById(R.id.bottom_menu);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before divider and the later lookups, so any error it raises surfaces
      // ahead of a missing divider.
      BottomMainMenuBinding binding_bottomMenu = BottomMainMenuBinding.bind(bottomMenu);

      missingId = "divider";
      // Kept as a bare View with no cast, so any view type under this ID is accepted.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivExitTips";
      ImageView ivExitTips = (ImageView) rootView.findViewById(R.id.iv_exit_tips);
      if (ivExitTips == null) {
        break missingId;
      }

      missingId = "pflRoot";
      RelativeLayout pflRoot = (RelativeLayout) rootView.findViewById(R.id.pfl_root);
      if (pflRoot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is checked only after all five children are
      // found.
      return new ActivityDashboardV2Binding((RelativeLayout) rootView, binding_bottomMenu, divider,
          flContainer, ivExitTips, pflRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
