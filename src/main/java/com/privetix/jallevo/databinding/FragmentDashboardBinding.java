/*
 * Looks up the views of the fragment_dashboard layout once and keeps them in final fields, so
 * callers reach each view without searching again. Control enters through either inflate overload,
 * which builds the view tree and hands its root to bind, or straight through bind when a tree
 * already exists. bind checks the nineteen required child views in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first view it could not
 * find. The root must be a RelativeLayout, since both bind and getRoot treat it as one.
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
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot, which returns it with
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBannerContainer;

  /**
   * The ivFunction fields are TextViews because bind assigns them into TextView locals;
   * findViewById casts on assignment, so a view of another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivFunctionCamera;

  @NonNull
  public final TextView ivFunctionCanvas;

  @NonNull
  public final TextView ivFunctionGif;

  @NonNull
  public final TextView ivFunctionMerge;

  @NonNull
  public final TextView ivFunctionMore;

  @NonNull
  public final TextView ivFunctionMusic;

  @NonNull
  public final TextView ivFunctionRecord;

  @NonNull
  public final TextView ivFunctionSubtitle;

  @NonNull
  public final TextView ivFunctionTransition;

  @NonNull
  public final TextView ivFunctionTrim;

  @NonNull
  public final ImageView ivHomeBg1;

  @NonNull
  public final ImageView ivHomeBg2;

  @NonNull
  public final LinearLayout llHomeEdit;

  @NonNull
  public final LinearLayout llHomeFunction;

  @NonNull
  public final MZBannerView mzGuideVip;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoEdit;

  /**
   * Private, so instances come only from bind, which passes each argument after confirming it is
   * non-null; the constructor just stores them.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBannerContainer, @NonNull TextView ivFunctionCamera,
      @NonNull TextView ivFunctionCanvas, @NonNull TextView ivFunctionGif,
      @NonNull TextView ivFunctionMerge, @NonNull TextView ivFunctionMore,
      @NonNull TextView ivFunctionMusic, @NonNull TextView ivFunctionRecord,
      @NonNull TextView ivFunctionSubtitle, @NonNull TextView ivFunctionTransition,
      @NonNull TextView ivFunctionTrim, @NonNull ImageView ivHomeBg1, @NonNull ImageView ivHomeBg2,
      @NonNull LinearLayout llHomeEdit, @NonNull LinearLayout llHomeFunction,
      @NonNull MZBannerView mzGuideVip, @NonNull TextView tvScreen, @NonNull TextView tvTime,
      @NonNull TextView tvVideoEdit) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.ivFunctionCamera = ivFunctionCamera;
    this.ivFunctionCanvas = ivFunctionCanvas;
    this.ivFunctionGif = ivFunctionGif;
    this.ivFunctionMerge = ivFunctionMerge;
    this.ivFunctionMore = ivFunctionMore;
    this.ivFunctionMusic = ivFunctionMusic;
    this.ivFunctionRecord = ivFunctionRecord;
    this.ivFunctionSubtitle = ivFunctionSubtitle;
    this.ivFunctionTransition = ivFunctionTransition;
    this.ivFunctionTrim = ivFunctionTrim;
    this.ivHomeBg1 = ivHomeBg1;
    this.ivHomeBg2 = ivHomeBg2;
    this.llHomeEdit = llHomeEdit;
    this.llHomeFunction = llHomeFunction;
    this.mzGuideVip = mzGuideVip;
    this.tvScreen = tvScreen;
    this.tvTime = tvTime;
    this.tvVideoEdit = tvVideoEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent, so it stays detached
   * and no container supplies layout params for its root.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while still
    // returning the layout's own root; with true it would return parent, which bind could not
    // cast.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent makes addView throw, so
    // callers must give a parent when they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree, such as one from inflate or one handed to a fragment; each
   * lookup searches rootView and all its descendants by resource id.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found
    String missingId;
    // Every lookup sets missingId before searching, so when a break leaves this block the string
    // names the view that just failed; the block only ends by returning, so reaching the throw
    // below means a break happened.
    missingId: {
      id = R.id.fl_banner_container;
      missingId = "flBannerContainer";
      FrameLayout flBannerContainer = rootView.findViewById(id);
      // Stops at the first absent view, so later views are never searched; if both tvTime and
      // tvVideoEdit are absent, only tvTime is reported.
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_function_camera;
      missingId = "ivFunctionCamera";
      TextView ivFunctionCamera = rootView.findViewById(id);
      if (ivFunctionCamera == null) {
        break missingId;
      }

      id = R.id.iv_function_canvas;
      missingId = "ivFunctionCanvas";
      TextView ivFunctionCanvas = rootView.findViewById(id);
      if (ivFunctionCanvas == null) {
        break missingId;
      }

      id = R.id.iv_function_gif;
      missingId = "ivFunctionGif";
      TextView ivFunctionGif = rootView.findViewById(id);
      if (ivFunctionGif == null) {
        break missingId;
      }

      id = R.id.iv_function_merge;
      missingId = "ivFunctionMerge";
      TextView ivFunctionMerge = rootView.findViewById(id);
      if (ivFunctionMerge == null) {
        break missingId;
      }

      id = R.id.iv_function_more;
      missingId = "ivFunctionMore";
      TextView ivFunctionMore = rootView.findViewById(id);
      if (ivFunctionMore == null) {
        break missingId;
      }

      id = R.id.iv_function_music;
      missingId = "ivFunctionMusic";
      TextView ivFunctionMusic = rootView.findViewById(id);
      if (ivFunctionMusic == null) {
        break missingId;
      }

      id = R.id.iv_function_record;
      missingId = "ivFunctionRecord";
      TextView ivFunctionRecord = rootView.findViewById(id);
      if (ivFunctionRecord == null) {
        break missingId;
      }

      id = R.id.iv_function_subtitle;
      missingId = "ivFunctionSubtitle";
      TextView ivFunctionSubtitle = rootView.findViewById(id);
      if (ivFunctionSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_function_transition;
      missingId = "ivFunctionTransition";
      TextView ivFunctionTransition = rootView.findViewById(id);
      if (ivFunctionTransition == null) {
        break missingId;
      }

      id = R.id.iv_function_trim;
      missingId = "ivFunctionTrim";
      TextView ivFunctionTrim = rootView.findViewById(id);
      if (ivFunctionTrim == null) {
        break missingId;
      }

      id = R.id.iv_home_bg1;
      missingId = "ivHomeBg1";
      ImageView ivHomeBg1 = rootView.findViewById(id);
      if (ivHomeBg1 == null) {
        break missingId;
      }

      id = R.id.iv_home_bg2;
      missingId = "ivHomeBg2";
      ImageView ivHomeBg2 = rootView.findViewById(id);
      if (ivHomeBg2 == null) {
        break missingId;
      }

      id = R.id.ll_home_edit;
      missingId = "llHomeEdit";
      LinearLayout llHomeEdit = rootView.findViewById(id);
      if (llHomeEdit == null) {
        break missingId;
      }

      id = R.id.ll_home_function;
      missingId = "llHomeFunction";
      LinearLayout llHomeFunction = rootView.findViewById(id);
      if (llHomeFunction == null) {
        break missingId;
      }

      id = R.id.mz_guide_vip;
      missingId = "mzGuideVip";
      MZBannerView mzGuideVip = rootView.findViewById(id);
      if (mzGuideVip == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      missingId = "tvScreen";
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_edit;
      missingId = "tvVideoEdit";
      TextView tvVideoEdit = rootView.findViewById(id);
      if (tvVideoEdit == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast throws ClassCastException if the tree's root is
      // not a RelativeLayout.
      return new FragmentDashboardBinding((RelativeLayout) rootView, flBannerContainer,
          ivFunctionCamera, ivFunctionCanvas, ivFunctionGif, ivFunctionMerge, ivFunctionMore,
          ivFunctionMusic, ivFunctionRecord, ivFunctionSubtitle, ivFunctionTransition, ivFunctionTrim,
          ivHomeBg1, ivHomeBg2, llHomeEdit, llHomeFunction, mzGuideVip, tvScreen, tvTime,
          tvVideoEdit);
    }
    // The message carries the field name, not the resource name: a missing R.id.iv_function_gif
    // gives "Missing required view with ID: ivFunctionGif".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
