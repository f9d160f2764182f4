/*
 * Gives typed access to the twelve child views of the activity_search_music layout, whose root is
 * a FrameLayout. Both inflate overloads end in bind, which is also the entry point for an already
 * inflated tree. bind checks the IDs in the same order as the constructor's parameters, stopping
 * at the first one absent and reporting its field name in a NullPointerException. When every
 * lookup succeeds, the constructor receives all twelve references, and since the fields are final
 * and only bind calls the constructor, no field of a returned instance is null.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivitySearchMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout searchMusicRoot;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ListView lvHistory;

  /**
   * pbLoadMore and pbLoading share a type but come from different IDs, pb_load_more and
   * pb_loading, so each field holds its own ProgressBar.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SegmentTabLayout slMusic;

  @NonNull
  public final SwipeMenuListView smlv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoMusicTips;

  /**
   * Several parameters share a type (two LinearLayouts, two ProgressBars, three TextViews), so
   * swapping two of them at the call in bind would still compile and silently store the wrong
   * views in these fields.
   */
  private ActivitySearchMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLeft,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHistory, @NonNull ListView lvHistory,
      @NonNull ProgressBar pbLoadMore, @NonNull ProgressBar pbLoading,
      @NonNull SegmentTabLayout slMusic, @NonNull SwipeMenuListView smlv,
      @NonNull TextView tvCancel, @NonNull TextView tvHistory, @NonNull TextView tvNoMusicTips) {
    this.searchMusicRoot = rootView;
    this.btnLeft = btnLeft;
    this.llContainer = llContainer;
    this.llHistory = llHistory;
    this.lvHistory = lvHistory;
    this.pbLoadMore = pbLoadMore;
    this.pbLoading = pbLoading;
    this.slMusic = slMusic;
    this.smlv = smlv;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvNoMusicTips = tvNoMusicTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return searchMusicRoot;
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the call returns the layout
    // root for bind; attaching happens on the next lines via addView.
    View root = inflater.inflate(R.layout.activity_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMusicBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Any null lookup breaks out of this labeled block past the return and reaches the throw;
    // missingId is reassigned before each lookup, so it always names the one that failed, e.g. if
    // btn_left through pb_loading resolve but sl_music does not, the message ends in slMusic.
    missing: {
      missingId = "btnLeft";
      ImageView btnLeft = (ImageView) rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missing;
      }

      missingId = "llContainer";
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missing;
      }

      missingId = "llHistory";
      LinearLayout llHistory = (LinearLayout) rootView.findViewById(R.id.ll_history);
      if (llHistory == null) {
        break missing;
      }

      missingId = "lvHistory";
      ListView lvHistory = (ListView) rootView.findViewById(R.id.lv_history);
      if (lvHistory == null) {
        break missing;
      }

      missingId = "pbLoadMore";
      ProgressBar pbLoadMore = (ProgressBar) rootView.findViewById(R.id.pb_load_more);
      if (pbLoadMore == null) {
        break missing;
      }

      missingId = "pbLoading";
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missing;
      }

      missingId = "slMusic";
      // The cast to the tab-layout library's SegmentTabLayout fails with ClassCastException if a
      // different view class carries sl_music.
      SegmentTabLayout slMusic = (SegmentTabLayout) rootView.findViewById(R.id.sl_music);
      if (slMusic == null) {
        break missing;
      }

      missingId = "smlv";
      // SwipeMenuListView comes from the swipe-menu list library; like every lookup here, a view
      // of another class under this ID fails at the cast.
      SwipeMenuListView smlv = (SwipeMenuListView) rootView.findViewById(R.id.smlv);
      if (smlv == null) {
        break missing;
      }

      missingId = "tvCancel";
      TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missing;
      }

      missingId = "tvHistory";
      TextView tvHistory = (TextView) rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        break missing;
      }

      missingId = "tvNoMusicTips";
      TextView tvNoMusicTips = (TextView) rootView.findViewById(R.id.tv_no_music_tips);
      if (tvNoMusicTips == null) {
        break missing;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast fails with
      // ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySearchMusicBinding((FrameLayout) rootView, btnLeft, llContainer, llHistory,
          lvHistory, pbLoadMore, pbLoading, slMusic, smlv, tvCancel, tvHistory, tvNoMusicTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
