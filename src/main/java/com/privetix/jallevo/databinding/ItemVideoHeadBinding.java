/*
 * Binds the item_video_head layout, a RelativeLayout root holding three images, a RelativeLayout,
 * a progress LinearLayout, a thumbnail and five texts. Every instance comes from bind, reached
 * directly or through inflate. bind fills eleven final fields only after each ID resolves, so the
 * fields are non-null. If the layout changes, each ID listed in bind must stay present, or the
 * binding fails when it is created rather than when a view is first used.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemVideoHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVipUse;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Declared as RelativeLayout, so the view with rl_download must be a RelativeLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeadVideoName;

  @NonNull
  public final TextView tvHeaderLoading;

  @NonNull
  public final TextView tvProgress;

  private ItemVideoHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVipUse,
      @NonNull ImageView ivDownload, @NonNull ImageView ivTag, @NonNull LinearLayout llProgress,
      @NonNull RelativeLayout rlDownload, @NonNull SquareImageView thumb,
      @NonNull TextView tvCheckNum, @NonNull TextView tvDuration,
      @NonNull TextView tvHeadVideoName, @NonNull TextView tvHeaderLoading,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgVipUse = imgVipUse;
    this.ivDownload = ivDownload;
    this.ivTag = ivTag;
    this.llProgress = llProgress;
    this.rlDownload = rlDownload;
    this.thumb = thumb;
    this.tvCheckNum = tvCheckNum;
    this.tvDuration = tvDuration;
    this.tvHeadVideoName = tvHeadVideoName;
    this.tvHeaderLoading = tvHeaderLoading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing adds the root to a container, so the caller must attach it
    // before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_head, parent, false);
    // The root is added by hand after inflating with attach set to false, so the inflater's return
    // value stays the item root that bind needs. Inflating with attach set to true would return
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHeadBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    // Eleven lookups are tried in field order. A layout lacking iv_tag, for example, passes
    // imgVipUse and ivDownload and then exits with missingId set to ivTag.
    missingId: {
      missingId = "imgVipUse";
      ImageView imgVipUse = rootView.findViewById(R.id.img_vip_use);
      if (imgVipUse == null) {
        break missingId;
      }

      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.iv_download);
      if (ivDownload == null) {
        break missingId;
      }

      missingId = "ivTag";
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "llProgress";
      LinearLayout llProgress = rootView.findViewById(R.id.ll_progress);
      if (llProgress == null) {
        break missingId;
      }

      missingId = "rlDownload";
      RelativeLayout rlDownload = rootView.findViewById(R.id.rl_download);
      if (rlDownload == null) {
        break missingId;
      }

      missingId = "thumb";
      SquareImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "tvCheckNum";
      TextView tvCheckNum = rootView.findViewById(R.id.tv_check_num);
      if (tvCheckNum == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvHeadVideoName";
      TextView tvHeadVideoName = rootView.findViewById(R.id.tv_head_video_name);
      if (tvHeadVideoName == null) {
        break missingId;
      }

      missingId = "tvHeaderLoading";
      TextView tvHeaderLoading = rootView.findViewById(R.id.tv_header_loading);
      if (tvHeaderLoading == null) {
        break missingId;
      }

      missingId = "tvProgress";
      // The tv_progress ID is also used by the upload-task item layout. The search is limited to
      // rootView, so the two do not interfere.
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share the type
      // TextView, so a swap would still compile and wire the wrong label into a field.
      return new ItemVideoHeadBinding((RelativeLayout) rootView, imgVipUse, ivDownload, ivTag,
          llProgress, rlDownload, thumb, tvCheckNum, tvDuration, tvHeadVideoName, tvHeaderLoading,
          tvProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
