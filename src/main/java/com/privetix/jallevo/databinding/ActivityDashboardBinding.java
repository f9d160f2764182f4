/*
 * Holds typed references to the views of the activity_dashboard layout, so callers reach them
 * without doing their own lookups. The inflate methods build the view tree from that layout and
 * pass it to bind. bind finds fourteen child views by resource ID, casts each one, and hands them
 * to the private constructor together with the root cast to FrameLayout. A binding exists only if
 * every lookup and cast succeeds, and its final fields then keep pointing at that same tree.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.ScrollTextView;
import com.privetix.jallevo.presentation.rollviewpager.RollPagerView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view handed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final FrameLayout frameLayoutContent;

  @NonNull
  public final ImageView ivExitTips;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGround;

  @NonNull
  public final LinearLayout llMySpace;

  @NonNull
  public final LinearLayout llMyVideo;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RollPagerView rpvBanner;

  @NonNull
  public final ScrollTextView stvBonus;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvOppoTips;

  /**
   * Private, so bind is the only source of instances, and each argument has already passed its
   * null check there.
   */
  private ActivityDashboardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLogo,
      @NonNull FrameLayout frameLayoutContent, @NonNull ImageView ivExitTips,
      @NonNull LinearLayout llBonus, @NonNull LinearLayout llCamera, @NonNull LinearLayout llGround,
      @NonNull LinearLayout llMySpace, @NonNull LinearLayout llMyVideo,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llStar,
      @NonNull RollPagerView rpvBanner, @NonNull ScrollTextView stvBonus,
      @NonNull TextView tvBonusTitle, @NonNull TextView tvOppoTips) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.frameLayoutContent = frameLayoutContent;
    this.ivExitTips = ivExitTips;
    this.llBonus = llBonus;
    this.llCamera = llCamera;
    this.llGround = llGround;
    this.llMySpace = llMySpace;
    this.llMyVideo = llMyVideo;
    this.llScreen = llScreen;
    this.llStar = llStar;
    this.rpvBanner = rpvBanner;
    this.stvBonus = stvBonus;
    this.tvBonusTitle = tvBonusTitle;
    this.tvOppoTips = tvOppoTips;
  }

  /**
   * Returns the same root for the binding's whole life; the FrameLayout return type narrows the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the layout_*
   * attributes on the layout's root are dropped and nothing is attached.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built; attachToRoot stays false so
    // that inflate returns the layout root itself, not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any ancestor of these IDs can be
   * bound; a view of the wrong type under an ID fails its cast with ClassCastException.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // A failed check breaks out of this labeled block to the throw below, and missingId still
    // holds the name assigned just before; falling through to the return means all fourteen were
    // found.
    missingId: {
      // The reported name is the field name, such as flLogo, not the resource name fl_logo.
      missingId = "flLogo";
      FrameLayout flLogo = (FrameLayout) rootView.findViewById(R.id.fl_logo);
      if (flLogo == null) {
        break missingId;
      }

      // Example: fl_logo found but frameLayoutContent absent ends the block here, and the message
      // reads "Missing required view with ID: frameLayoutContent"; later views are never searched.
      missingId = "frameLayoutContent";
      FrameLayout frameLayoutContent = (FrameLayout) rootView.findViewById(R.id.frameLayoutContent);
      if (frameLayoutContent == null) {
        break missingId;
      }

      missingId = "ivExitTips";
      ImageView ivExitTips = (ImageView) rootView.findViewById(R.id.iv_exit_tips);
      if (ivExitTips == null) {
        break missingId;
      }

      missingId = "llBonus";
      LinearLayout llBonus = (LinearLayout) rootView.findViewById(R.id.ll_bonus);
      if (llBonus == null) {
        break missingId;
      }

      missingId = "llCamera";
      LinearLayout llCamera = (LinearLayout) rootView.findViewById(R.id.ll_camera);
      if (llCamera == null) {
        break missingId;
      }

      missingId = "llGround";
      LinearLayout llGround = (LinearLayout) rootView.findViewById(R.id.ll_ground);
      if (llGround == null) {
        break missingId;
      }

      missingId = "llMySpace";
      LinearLayout llMySpace = (LinearLayout) rootView.findViewById(R.id.ll_my_space);
      if (llMySpace == null) {
        break missingId;
      }

      missingId = "llMyVideo";
      LinearLayout llMyVideo = (LinearLayout) rootView.findViewById(R.id.ll_my_video);
      if (llMyVideo == null) {
        break missingId;
      }

      missingId = "llScreen";
      LinearLayout llScreen = (LinearLayout) rootView.findViewById(R.id.ll_screen);
      if (llScreen == null) {
        break missingId;
      }

      missingId = "llStar";
      LinearLayout llStar = (LinearLayout) rootView.findViewById(R.id.ll_star);
      if (llStar == null) {
        break missingId;
      }

      missingId = "rpvBanner";
      RollPagerView rpvBanner = (RollPagerView) rootView.findViewById(R.id.rpv_banner);
      if (rpvBanner == null) {
        break missingId;
      }

      missingId = "stvBonus";
      ScrollTextView stvBonus = (ScrollTextView) rootView.findViewById(R.id.stv_bonus);
      if (stvBonus == null) {
        break missingId;
      }

      missingId = "tvBonusTitle";
      TextView tvBonusTitle = (TextView) rootView.findViewById(R.id.tv_bonus_title);
      if (tvBonusTitle == null) {
        break missingId;
      }

      missingId = "tvOppoTips";
      TextView tvOppoTips = (TextView) rootView.findViewById(R.id.tv_oppo_tips);
      if (tvOppoTips == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityDashboardBinding((FrameLayout) rootView, flLogo, frameLayoutContent,
          ivExitTips, llBonus, llCamera, llGround, llMySpace, llMyVideo, llScreen, llStar,
          rpvBanner, stvBonus, tvBonusTitle, tvOppoTips);
    }
    // Reached only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
