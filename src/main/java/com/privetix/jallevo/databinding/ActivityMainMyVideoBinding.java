/*
 * Holds typed references to the pager, the tab strip, the title bar and the divider of the
 * activity_main_my_video layout under a RelativeLayout root. The inflate overloads produce the
 * tree and defer to bind. bind finds five required children in order and throws a
 * NullPointerException naming the first missing one. Otherwise it stores them in final fields for
 * the caller to wire together, such as connecting segmentTabList to fragmentViewpager.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainMyVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager fragmentViewpager;

  @NonNull
  public final RelativeLayout rlMainVideo;

  @NonNull
  public final TabLayout segmentTabList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Kept as a plain View, so any view class with ID v_title_line satisfies bind.
   */
  @NonNull
  public final View vTitleLine;

  private ActivityMainMyVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager fragmentViewpager, @NonNull RelativeLayout rlMainVideo,
      @NonNull TabLayout segmentTabList, @NonNull TitleBar titleBar, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.fragmentViewpager = fragmentViewpager;
    this.rlMainVideo = rlMainVideo;
    this.segmentTabList = segmentTabList;
    this.titleBar = titleBar;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind always receives the RelativeLayout root
    // itself.
    View root = inflater.inflate(R.layout.activity_main_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMyVideoBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_viewpager;
      missingId = "fragmentViewpager";
      ViewPager fragmentViewpager = rootView.findViewById(id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so this lookup succeeds whether rl_main_video is
      // the root or a descendant.
      id = R.id.rl_main_video;
      missingId = "rlMainVideo";
      RelativeLayout rlMainVideo = rootView.findViewById(id);
      if (rlMainVideo == null) {
        break missingId;
      }

      id = R.id.segment_tab_list;
      missingId = "segmentTabList";
      TabLayout segmentTabList = rootView.findViewById(id);
      if (segmentTabList == null) {
        break missingId;
      }

      // Typed as TitleBar, so a different class with ID titleBar in this layout throws
      // ClassCastException at this assignment.
      id = R.id.titleBar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      missingId = "vTitleLine";
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The RelativeLayout cast applies only after all five lookups pass.
      return new ActivityMainMyVideoBinding((RelativeLayout) rootView, fragmentViewpager,
          rlMainVideo, segmentTabList, titleBar, vTitleLine);
    }
    // missingId holds the field name, for example "segmentTabList" when the tab strip is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
