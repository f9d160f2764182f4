/*
 * Binds the activity_edit_story_v3 layout, whose root is a RelativeLayout, to twenty-one typed
 * fields. inflate builds the tree and calls bind, which checks each child in field order and casts
 * it to a platform, library or app view type. For layout_editor_bottom, bind wraps the found view
 * in an EditorV3BottomLayoutBinding. Only a tree holding all twenty-one IDs yields a binding; the
 * first absent one ends bind with a NullPointerException naming its field.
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
import com.privetix.jallevo.presentation.component.StyleChooseView;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class ActivityEditStoryV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the cast in bind also accepts a Button or any other TextView subclass
   * under this ID.
   */
  @NonNull
  public final TextView btnAddMediaItem;

  @NonNull
  public final TextView btnCancelExport;

  @NonNull
  public final TextView currentTimeLabel;

  @NonNull
  public final FrameLayout destop;

  @NonNull
  public final FrameLayout flStage;

  @NonNull
  public final ImageView fullscreenImg;

  @NonNull
  public final ImageView ivChangeOrientation;

  @NonNull
  public final ImageView ivEditorWaterMark;

  /**
   * A nested binding object, not a view; it is built from the view found under
   * layout_editor_bottom.
   */
  @NonNull
  public final EditorV3BottomLayoutBinding layoutEditorBottom;

  @NonNull
  public final LinearLayout llSaving;

  @NonNull
  public final ImageView playIcon;

  /**
   * Type comes from the com.dinuscxj.progressbar library, so the view under progress_save must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleProgressBar progressSave;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlEditProgress;

  @NonNull
  public final RelativeLayout rlExportArea;

  @NonNull
  public final StyleChooseView scvStyleView;

  @NonNull
  public final TitleBar topTitleBar;

  @NonNull
  public final TextView tvChangeTagGuideVipExplain;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUndo;

  /**
   * Plain View, so bind accepts any view type under v_shape without a cast.
   */
  @NonNull
  public final View vShape;

  /**
   * Several neighbouring parameters share a type, such as the three leading TextViews, so swapping
   * them in a call still compiles; bind passes them in field order.
   */
  private ActivityEditStoryV3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddMediaItem, @NonNull TextView btnCancelExport,
      @NonNull TextView currentTimeLabel, @NonNull FrameLayout destop, @NonNull FrameLayout flStage,
      @NonNull ImageView fullscreenImg, @NonNull ImageView ivChangeOrientation,
      @NonNull ImageView ivEditorWaterMark,
      @NonNull EditorV3BottomLayoutBinding layoutEditorBottom, @NonNull LinearLayout llSaving,
      @NonNull ImageView playIcon, @NonNull CircleProgressBar progressSave,
      @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlEditProgress,
      @NonNull RelativeLayout rlExportArea, @NonNull StyleChooseView scvStyleView,
      @NonNull TitleBar topTitleBar, @NonNull TextView tvChangeTagGuideVipExplain,
      @NonNull TextView tvTips, @NonNull TextView tvUndo, @NonNull View vShape) {
    this.rootView = rootView;
    this.btnAddMediaItem = btnAddMediaItem;
    this.btnCancelExport = btnCancelExport;
    this.currentTimeLabel = currentTimeLabel;
    this.destop = destop;
    this.flStage = flStage;
    this.fullscreenImg = fullscreenImg;
    this.ivChangeOrientation = ivChangeOrientation;
    this.ivEditorWaterMark = ivEditorWaterMark;
    this.layoutEditorBottom = layoutEditorBottom;
    this.llSaving = llSaving;
    this.playIcon = playIcon;
    this.progressSave = progressSave;
    this.rlControl = rlControl;
    this.rlEditProgress = rlEditProgress;
    this.rlExportArea = rlExportArea;
    this.scvStyleView = scvStyleView;
    this.topTitleBar = topTitleBar;
    this.tvChangeTagGuideVipExplain = tvChangeTagGuideVipExplain;
    this.tvTips = tvTips;
    this.tvUndo = tvUndo;
    this.vShape = vShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStoryV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStoryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens below so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_edit_story_v3, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any ancestor of these IDs, because findViewById searches it and all
   * descendants; each cast throws ClassCastException when an ID names a view of another type.
   */
  @NonNull
  public static ActivityEditStoryV3Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Example: with the first eight views present and layout_editor_bottom absent, the block exits
    // at that check and the message ends in "layoutEditorBottom"; the nested bind and the twelve
    // later lookups never run.
    missingId: {
      missingId = "btnAddMediaItem";
      TextView btnAddMediaItem = (TextView) rootView.findViewById(R.id.btn_add_media_item);
      if (btnAddMediaItem == null) {
        break missingId;
      }

      missingId = "btnCancelExport";
      TextView btnCancelExport = (TextView) rootView.findViewById(R.id.btn_cancel_export);
      if (btnCancelExport == null) {
        break missingId;
      }

      missingId = "currentTimeLabel";
      // Here the reported name equals the resource ID, because currentTimeLabel is camelCase in
      // the layout too; snake_case IDs such as btn_add_media_item are reported by their camelCase
      // field name.
      TextView currentTimeLabel = (TextView) rootView.findViewById(R.id.currentTimeLabel);
      if (currentTimeLabel == null) {
        break missingId;
      }

      missingId = "destop";
      FrameLayout destop = (FrameLayout) rootView.findViewById(R.id.destop);
      if (destop == null) {
        break missingId;
      }

      missingId = "flStage";
      FrameLayout flStage = (FrameLayout) rootView.findViewById(R.id.fl_stage);
      if (flStage == null) {
        break missingId;
      }

      missingId = "fullscreenImg";
      ImageView fullscreenImg = (ImageView) rootView.findViewById(R.id.fullscreenImg);
      if (fullscreenImg == null) {
        break missingId;
      }

      missingId = "ivChangeOrientation";
      ImageView ivChangeOrientation = (ImageView) rootView.findViewById(R.id.iv_change_orientation);
      if (ivChangeOrientation == null) {
        break missingId;
      }

      missingId = "ivEditorWaterMark";
      ImageView ivEditorWaterMark = (ImageView) rootView.findViewById(R.id.iv_editor_water_mark);
      if (ivEditorWaterMark == null) {
        break missingId;
      }

      missingId = "layoutEditorBottom";
      // Found as a plain View first, so a missing include is reported by name before any nested
      // binding is tried.
      View layoutEditorBottom = rootView.findViewById(R.id.layout_editor_bottom);
      if (layoutEditorBottom == null) {
        break missingId;
      }
      // The nested bind runs before llSaving and the later lookups, so any error it raises comes
      // ahead of theirs.
      EditorV3BottomLayoutBinding binding_layoutEditorBottom = EditorV3BottomLayoutBinding.bind(layoutEditorBottom);

      missingId = "llSaving";
      LinearLayout llSaving = (LinearLayout) rootView.findViewById(R.id.ll_saving);
      if (llSaving == null) {
        break missingId;
      }

      missingId = "playIcon";
      ImageView playIcon = (ImageView) rootView.findViewById(R.id.playIcon);
      if (playIcon == null) {
        break missingId;
      }

      missingId = "progressSave";
      // A view of another type under progress_save fails this cast with ClassCastException, not
      // the missing-view message.
      CircleProgressBar progressSave = (CircleProgressBar) rootView.findViewById(R.id.progress_save);
      if (progressSave == null) {
        break missingId;
      }

      missingId = "rlControl";
      RelativeLayout rlControl = (RelativeLayout) rootView.findViewById(R.id.rl_control);
      if (rlControl == null) {
        break missingId;
      }

      missingId = "rlEditProgress";
      RelativeLayout rlEditProgress = (RelativeLayout) rootView.findViewById(R.id.rl_edit_progress);
      if (rlEditProgress == null) {
        break missingId;
      }

      missingId = "rlExportArea";
      RelativeLayout rlExportArea = (RelativeLayout) rootView.findViewById(R.id.rl_export_area);
      if (rlExportArea == null) {
        break missingId;
      }

      missingId = "scvStyleView";
      // App-defined type; the view under scv_style_view must be a StyleChooseView or a subclass
      // for this cast to pass.
      StyleChooseView scvStyleView = (StyleChooseView) rootView.findViewById(R.id.scv_style_view);
      if (scvStyleView == null) {
        break missingId;
      }

      missingId = "topTitleBar";
      TitleBar topTitleBar = (TitleBar) rootView.findViewById(R.id.top_title_bar);
      if (topTitleBar == null) {
        break missingId;
      }

      missingId = "tvChangeTagGuideVipExplain";
      TextView tvChangeTagGuideVipExplain = (TextView) rootView.findViewById(R.id.tv_change_tag_guide_vip_explain);
      if (tvChangeTagGuideVipExplain == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvUndo";
      TextView tvUndo = (TextView) rootView.findViewById(R.id.tv_undo);
      if (tvUndo == null) {
        break missingId;
      }

      missingId = "vShape";
      // Last of the twenty-one checks; passing it is what lets control reach the return.
      View vShape = rootView.findViewById(R.id.v_shape);
      if (vShape == null) {
        break missingId;
      }

      // Arguments follow the field order, with the nested binding in place of the raw view; the
      // root is cast to RelativeLayout only at this point.
      return new ActivityEditStoryV3Binding((RelativeLayout) rootView, btnAddMediaItem,
          btnCancelExport, currentTimeLabel, destop, flStage, fullscreenImg, ivChangeOrientation,
          ivEditorWaterMark, binding_layoutEditorBottom, llSaving, playIcon, progressSave, rlControl,
          rlEditProgress, rlExportArea, scvStyleView, topTitleBar, tvChangeTagGuideVipExplain,
          tvTips, tvUndo, vShape);
    }
    // Reached only through a break, so missingId always names the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
