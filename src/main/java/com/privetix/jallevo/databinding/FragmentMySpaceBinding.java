/*
 * Wraps the fragment_my_space layout so a fragment can reach its views through typed final fields
 * instead of repeated lookups. Instances come only from the static factories. inflate builds the
 * view tree and hands its root to bind, and bind can also be called directly on a tree that was
 * already inflated. bind looks up every child by resource ID, throws on the first one it cannot
 * find, and otherwise passes all of them with the root to the private constructor. The object
 * holds no state beyond these references, and getRoot returns the same root that bind received.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMySpaceBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind. It is never the same object as clRoot,
   * because no view is both a LinearLayout and a CoordinatorLayout, so clRoot is a descendant
   * despite its name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout alHead;

  @NonNull
  public final RoundImageView civAvatar;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flAvatarBackground;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llLogined;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final SmartRefreshLayout srlSpace;

  /**
   * Typed as Button, a TextView subclass, although its name starts with tv. bind casts the view
   * with ID tv_login to Button, so a plain TextView under that ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkNums;

  private FragmentMySpaceBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout alHead,
      @NonNull RoundImageView civAvatar, @NonNull CoordinatorLayout clRoot,
      @NonNull FrameLayout flAvatarBackground, @NonNull ImageView imgVip,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTips, @NonNull LinearLayout llLogined,
      @NonNull LinearLayout llNoLogin, @NonNull LinearLayout llOpenVip,
      @NonNull RecyclerView rvWorks, @NonNull SmartRefreshLayout srlSpace, @NonNull Button tvLogin,
      @NonNull TextView tvName, @NonNull TextView tvOpenVip, @NonNull TextView tvProfile,
      @NonNull TextView tvRegister, @NonNull TextView tvTitle, @NonNull TextView tvWorkNums) {
    this.rootView = rootView;
    this.alHead = alHead;
    this.civAvatar = civAvatar;
    this.clRoot = clRoot;
    this.flAvatarBackground = flAvatarBackground;
    this.imgVip = imgVip;
    this.ivSetting = ivSetting;
    this.ivTips = ivTips;
    this.llLogined = llLogined;
    this.llNoLogin = llNoLogin;
    this.llOpenVip = llOpenVip;
    this.rvWorks = rvWorks;
    this.srlSpace = srlSpace;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvProfile = tvProfile;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvWorkNums = tvWorkNums;
  }

  /**
   * Returns exactly the view given to bind, already typed as the layout's root class so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params derived from
   * a container.
   */
  @NonNull
  public static FragmentMySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true makes the
   * addView call throw NullPointerException.
   */
  @NonNull
  public static FragmentMySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when attaching it returns the parent
    // rather than the new root, and bind needs the new root. Passing parent still lets the
    // inflater build layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_my_space, parent, false);
    // Adding the view by hand afterwards gives the same tree as attaching during inflation while
    // keeping the reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMySpaceBinding.bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, since findViewById checks the view
   * itself and its descendants. The view itself must also be a LinearLayout, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentMySpaceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the first missing view is reported by name.
    String missingId;
    // A failed check breaks out of this labeled block straight to the throw below, and lookups
    // after the first missing view are skipped. Lookups run in alphabetical order of field name,
    // so that order decides which view is reported when several are absent.
    missingId: {
      missingId = "alHead";
      AppBarLayout alHead = (AppBarLayout) rootView.findViewById(R.id.al_head);
      if (alHead == null) {
        break missingId;
      }

      missingId = "civAvatar";
      RoundImageView civAvatar = (RoundImageView) rootView.findViewById(R.id.civ_avatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "clRoot";
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "flAvatarBackground";
      FrameLayout flAvatarBackground = (FrameLayout) rootView.findViewById(R.id.fl_avatar_background);
      if (flAvatarBackground == null) {
        break missingId;
      }

      missingId = "imgVip";
      ImageView imgVip = (ImageView) rootView.findViewById(R.id.img_vip);
      if (imgVip == null) {
        break missingId;
      }

      missingId = "ivSetting";
      ImageView ivSetting = (ImageView) rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      missingId = "ivTips";
      ImageView ivTips = (ImageView) rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      missingId = "llLogined";
      LinearLayout llLogined = (LinearLayout) rootView.findViewById(R.id.ll_logined);
      if (llLogined == null) {
        break missingId;
      }

      missingId = "llNoLogin";
      LinearLayout llNoLogin = (LinearLayout) rootView.findViewById(R.id.ll_no_login);
      if (llNoLogin == null) {
        break missingId;
      }

      missingId = "llOpenVip";
      LinearLayout llOpenVip = (LinearLayout) rootView.findViewById(R.id.ll_open_vip);
      if (llOpenVip == null) {
        break missingId;
      }

      missingId = "rvWorks";
      RecyclerView rvWorks = (RecyclerView) rootView.findViewById(R.id.rv_works);
      if (rvWorks == null) {
        break missingId;
      }

      missingId = "srlSpace";
      SmartRefreshLayout srlSpace = (SmartRefreshLayout) rootView.findViewById(R.id.srl_space);
      if (srlSpace == null) {
        break missingId;
      }

      missingId = "tvLogin";
      Button tvLogin = (Button) rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvName";
      // If tv_name is absent but every earlier view is present, missingId is "tvName" at the
      // break, and the message reads "Missing required view with ID: tvName", which is the field
      // name, not the resource name.
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvOpenVip";
      TextView tvOpenVip = (TextView) rootView.findViewById(R.id.tv_open_vip);
      if (tvOpenVip == null) {
        break missingId;
      }

      missingId = "tvProfile";
      TextView tvProfile = (TextView) rootView.findViewById(R.id.tv_profile);
      if (tvProfile == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = (TextView) rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvWorkNums";
      TextView tvWorkNums = (TextView) rootView.findViewById(R.id.tv_work_nums);
      if (tvWorkNums == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no argument here is null.
      return new FragmentMySpaceBinding((LinearLayout) rootView, alHead, civAvatar, clRoot,
          flAvatarBackground, imgVip, ivSetting, ivTips, llLogined, llNoLogin, llOpenVip, rvWorks,
          srlSpace, tvLogin, tvName, tvOpenVip, tvProfile, tvRegister, tvTitle, tvWorkNums);
    }
    // Runs only after a break, because the successful path returns inside the block; missingId
    // then holds the name set just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
