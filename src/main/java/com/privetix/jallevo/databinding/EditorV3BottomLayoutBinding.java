/*
 * Wraps one inflated editor_v3_bottom_layout view tree and exposes its required child views as
 * typed, non-null fields. Control always flows inflate, then bind, then the private constructor:
 * inflate builds the view tree, bind looks up every child by resource id, and only when all are
 * found does it construct the binding. If any lookup fails, bind throws a NullPointerException
 * naming the first missing field, so a caller never receives a partly filled binding. getRoot
 * hands back the same root view that bind was given, so callers can add it to a window or
 * container.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.jallevo.androidapp.utils.weight.CalibrationSeekBar;

/**
 * Each field holds a reference to a live view inside the inflated tree, not a copy, so changes
 * made through a field show on screen. All fields are final and set once, so a binding stays tied
 * to the one tree it was built from. Re-inflating needs a new binding.
 */
public final class EditorV3BottomLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout because bind casts its argument to that type. Outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the layout may put this id on any view type without breaking
   * bind's lookup.
   */
  @NonNull
  public final View bottomViewBaseLine;

  /**
   * Found by R.id.btn_cut_media. The view carrying that id must be a TextView or a subclass, or
   * bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TextView btnCutMedia;

  @NonNull
  public final TextView btnDeleteMedia;

  @NonNull
  public final TextView btnDubMusic;

  @NonNull
  public final TextView btnDubVoice;

  @NonNull
  public final TextView btnSpeed;

  /**
   * cbLoop and cbLoopPip come from two distinct ids, cb_loop and cb_loop_pip, so toggling one does
   * not touch the other.
   */
  @NonNull
  public final CheckBox cbLoop;

  @NonNull
  public final CheckBox cbLoopPip;

  @NonNull
  public final ImageView ivAddButton;

  @NonNull
  public final ImageView ivBottomClipmedia;

  @NonNull
  public final ImageView ivBottomFilter;

  @NonNull
  public final ImageView ivBottomPip;

  @NonNull
  public final ImageView ivBottomSound;

  @NonNull
  public final ImageView ivBottomSubtitle;

  @NonNull
  public final ImageView ivBottomTransition;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditSound;

  @NonNull
  public final ImageView ivEnsureSpeed;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecordingSound;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final RelativeLayout layoutBottomClipmedia;

  @NonNull
  public final RelativeLayout layoutBottomFilter;

  @NonNull
  public final RelativeLayout layoutBottomPip;

  @NonNull
  public final RelativeLayout layoutBottomSound;

  @NonNull
  public final RelativeLayout layoutBottomSubtitle;

  @NonNull
  public final RelativeLayout layoutBottomTransition;

  @NonNull
  public final LinearLayout llAddPicGif;

  @NonNull
  public final LinearLayout llAddTool;

  @NonNull
  public final LinearLayout llClip;

  @NonNull
  public final LinearLayout llDubTools;

  @NonNull
  public final LinearLayout llEditLoop;

  @NonNull
  public final LinearLayout llEditTool;

  @NonNull
  public final LinearLayout llEditVoice;

  @NonNull
  public final LinearLayout llRecordingTool;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSpeedSelect;

  @NonNull
  public final LinearLayout llStepView;

  /**
   * Typed FrameLayout despite its name, because bind assigns the lookup of
   * relativelayout_bottom_content to a FrameLayout. The layout must declare that id on a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout relativelayoutBottomContent;

  @NonNull
  public final RelativeLayout relativelayoutClipmediaContent;

  @NonNull
  public final RelativeLayout relativelayoutDubContent;

  @NonNull
  public final RelativeLayout relativelayoutFilterContent;

  /**
   * Typed LinearLayout, not RelativeLayout. A RelativeLayout under relativelayout_preview_btns
   * would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout relativelayoutPreviewBtns;

  @NonNull
  public final RelativeLayout relativelayoutSubtitleContent;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlGifList;

  @NonNull
  public final RelativeLayout rlPipContent;

  @NonNull
  public final RelativeLayout rlTransitionContent;

  @NonNull
  public final RelativeLayout rlVoiceChangeList;

  /**
   * sbEditSound, sbRecordSound and sbSound are separate SeekBars found by separate ids, so each
   * keeps its own progress.
   */
  @NonNull
  public final SeekBar sbEditSound;

  @NonNull
  public final SeekBar sbRecordSound;

  @NonNull
  public final SeekBar sbSound;

  @NonNull
  public final CheckBox speedToAll;

  /**
   * The only field of an app-specific type. The view under sv_speed must be a CalibrationSeekBar
   * or a subclass, and a plain SeekBar there fails the cast in bind.
   */
  @NonNull
  public final CalibrationSeekBar svSpeed;

  /**
   * Looked up last in bind. Its absence is reported only after every earlier view has been found.
   */
  @NonNull
  public final TextView tvDeleteRecordSound;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument has passed its null check. The arguments are positional and share types. Swapping two
   * neighbours of the same type, such as two ImageViews, would still compile but would wire the
   * wrong views.
   */
  private EditorV3BottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomViewBaseLine, @NonNull TextView btnCutMedia,
      @NonNull TextView btnDeleteMedia, @NonNull TextView btnDubMusic,
      @NonNull TextView btnDubVoice, @NonNull TextView btnSpeed, @NonNull CheckBox cbLoop,
      @NonNull CheckBox cbLoopPip, @NonNull ImageView ivAddButton,
      @NonNull ImageView ivBottomClipmedia, @NonNull ImageView ivBottomFilter,
      @NonNull ImageView ivBottomPip, @NonNull ImageView ivBottomSound,
      @NonNull ImageView ivBottomSubtitle, @NonNull ImageView ivBottomTransition,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDelete, @NonNull ImageView ivEditSound,
      @NonNull ImageView ivEnsureSpeed, @NonNull ImageView ivPreview,
      @NonNull ImageView ivRecordingSound, @NonNull ImageView ivSound,
      @NonNull RelativeLayout layoutBottomClipmedia, @NonNull RelativeLayout layoutBottomFilter,
      @NonNull RelativeLayout layoutBottomPip, @NonNull RelativeLayout layoutBottomSound,
      @NonNull RelativeLayout layoutBottomSubtitle,
      @NonNull RelativeLayout layoutBottomTransition, @NonNull LinearLayout llAddPicGif,
      @NonNull LinearLayout llAddTool, @NonNull LinearLayout llClip, @NonNull LinearLayout llDubTools,
      @NonNull LinearLayout llEditLoop, @NonNull LinearLayout llEditTool,
      @NonNull LinearLayout llEditVoice, @NonNull LinearLayout llRecordingTool,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSpeedSelect,
      @NonNull LinearLayout llStepView, @NonNull FrameLayout relativelayoutBottomContent,
      @NonNull RelativeLayout relativelayoutClipmediaContent,
      @NonNull RelativeLayout relativelayoutDubContent,
      @NonNull RelativeLayout relativelayoutFilterContent,
      @NonNull LinearLayout relativelayoutPreviewBtns,
      @NonNull RelativeLayout relativelayoutSubtitleContent, @NonNull RelativeLayout rlBtn,
      @NonNull RelativeLayout rlGifList, @NonNull RelativeLayout rlPipContent,
      @NonNull RelativeLayout rlTransitionContent, @NonNull RelativeLayout rlVoiceChangeList,
      @NonNull SeekBar sbEditSound, @NonNull SeekBar sbRecordSound, @NonNull SeekBar sbSound,
      @NonNull CheckBox speedToAll, @NonNull CalibrationSeekBar svSpeed,
      @NonNull TextView tvDeleteRecordSound) {
    // Plain stores with no checks. Adding a view means matching updates to the field list, this
    // parameter list, these assignments and the call in bind.
    this.rootView = rootView;
    this.bottomViewBaseLine = bottomViewBaseLine;
    this.btnCutMedia = btnCutMedia;
    this.btnDeleteMedia = btnDeleteMedia;
    this.btnDubMusic = btnDubMusic;
    this.btnDubVoice = btnDubVoice;
    this.btnSpeed = btnSpeed;
    this.cbLoop = cbLoop;
    this.cbLoopPip = cbLoopPip;
    this.ivAddButton = ivAddButton;
    this.ivBottomClipmedia = ivBottomClipmedia;
    this.ivBottomFilter = ivBottomFilter;
    this.ivBottomPip = ivBottomPip;
    this.ivBottomSound = ivBottomSound;
    this.ivBottomSubtitle = ivBottomSubtitle;
    this.ivBottomTransition = ivBottomTransition;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivEditSound = ivEditSound;
    this.ivEnsureSpeed = ivEnsureSpeed;
    this.ivPreview = ivPreview;
    this.ivRecordingSound = ivRecordingSound;
    this.ivSound = ivSound;
    this.layoutBottomClipmedia = layoutBottomClipmedia;
    this.layoutBottomFilter = layoutBottomFilter;
    this.layoutBottomPip = layoutBottomPip;
    this.layoutBottomSound = layoutBottomSound;
    this.layoutBottomSubtitle = layoutBottomSubtitle;
    this.layoutBottomTransition = layoutBottomTransition;
    this.llAddPicGif = llAddPicGif;
    this.llAddTool = llAddTool;
    this.llClip = llClip;
    this.llDubTools = llDubTools;
    this.llEditLoop = llEditLoop;
    this.llEditTool = llEditTool;
    this.llEditVoice = llEditVoice;
    this.llRecordingTool = llRecordingTool;
    this.llSpeed = llSpeed;
    this.llSpeedSelect = llSpeedSelect;
    this.llStepView = llStepView;
    this.relativelayoutBottomContent = relativelayoutBottomContent;
    this.relativelayoutClipmediaContent = relativelayoutClipmediaContent;
    this.relativelayoutDubContent = relativelayoutDubContent;
    this.relativelayoutFilterContent = relativelayoutFilterContent;
    this.relativelayoutPreviewBtns = relativelayoutPreviewBtns;
    this.relativelayoutSubtitleContent = relativelayoutSubtitleContent;
    this.rlBtn = rlBtn;
    this.rlGifList = rlGifList;
    this.rlPipContent = rlPipContent;
    this.rlTransitionContent = rlTransitionContent;
    this.rlVoiceChangeList = rlVoiceChangeList;
    this.sbEditSound = sbEditSound;
    this.sbRecordSound = sbRecordSound;
    this.sbSound = sbSound;
    this.speedToAll = speedToAll;
    this.svSpeed = svSpeed;
    this.tvDeleteRecordSound = tvDeleteRecordSound;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, the same object that inflate produced.
   * Attaching it to a parent more than once is subject to the usual single-parent rule of
   * ViewGroup.addView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * build layout params from the root element's layout attributes, so the caller must supply
   * params when adding the root later.
   */
  @NonNull
  public static EditorV3BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent even with attachToParent false lets the inflater build layout params for the
   * root from that parent's type. When attachToParent is true, parent must be non-null, because it
   * is dereferenced directly.
   */
  @NonNull
  public static EditorV3BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the new layout root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.editor_v3_bottom_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params produced during
      // inflation when a parent was given.
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. If a required id is missing, the
    // exception is thrown after addView, so the parent keeps the new child even though no binding
    // is returned.
    return bind(root);
  }

  /**
   * Works on any already inflated view, for example one from an included layout or built by other
   * inflation code. The argument must be a RelativeLayout, because the cast at the final return
   * would otherwise throw ClassCastException. findViewById searches rootView and its descendants,
   * and if an id appears more than once, the first match in that search is used.
   */
  @NonNull
  public static EditorV3BottomLayoutBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing from the layout.
    String missingName;
    // A labelled block is used instead of repeated throws. Every failed lookup jumps with break to
    // the single throw after the block, and success leaves through the return inside it. The throw
    // is therefore reached only on a missing view.
    missingId: {
      missingName = "bottomViewBaseLine";
      // findViewById is generic, so each assignment to a typed local inserts a cast. A wrong view
      // type fails here with ClassCastException, before the null check runs.
      View bottomViewBaseLine = rootView.findViewById(R.id.bottom_view_base_line);
      // Checks end at the first missing view, so only one name is reported even if several ids are
      // absent. To find all missing ids, fix and rerun one at a time.
      if (bottomViewBaseLine == null) {
        break missingId;
      }

      missingName = "btnCutMedia";
      TextView btnCutMedia = rootView.findViewById(R.id.btn_cut_media);
      if (btnCutMedia == null) {
        break missingId;
      }

      missingName = "btnDeleteMedia";
      TextView btnDeleteMedia = rootView.findViewById(R.id.btn_delete_media);
      if (btnDeleteMedia == null) {
        break missingId;
      }

      missingName = "btnDubMusic";
      TextView btnDubMusic = rootView.findViewById(R.id.btn_dub_music);
      if (btnDubMusic == null) {
        break missingId;
      }

      missingName = "btnDubVoice";
      TextView btnDubVoice = rootView.findViewById(R.id.btn_dub_voice);
      if (btnDubVoice == null) {
        break missingId;
      }

      missingName = "btnSpeed";
      TextView btnSpeed = rootView.findViewById(R.id.btn_speed);
      if (btnSpeed == null) {
        break missingId;
      }

      missingName = "cbLoop";
      CheckBox cbLoop = rootView.findViewById(R.id.cb_loop);
      if (cbLoop == null) {
        break missingId;
      }

      missingName = "cbLoopPip";
      CheckBox cbLoopPip = rootView.findViewById(R.id.cb_loop_pip);
      if (cbLoopPip == null) {
        break missingId;
      }

      missingName = "ivAddButton";
      ImageView ivAddButton = rootView.findViewById(R.id.iv_add_button);
      if (ivAddButton == null) {
        break missingId;
      }

      missingName = "ivBottomClipmedia";
      ImageView ivBottomClipmedia = rootView.findViewById(R.id.iv_bottom_clipmedia);
      if (ivBottomClipmedia == null) {
        break missingId;
      }

      missingName = "ivBottomFilter";
      ImageView ivBottomFilter = rootView.findViewById(R.id.iv_bottom_filter);
      if (ivBottomFilter == null) {
        break missingId;
      }

      missingName = "ivBottomPip";
      ImageView ivBottomPip = rootView.findViewById(R.id.iv_bottom_pip);
      if (ivBottomPip == null) {
        break missingId;
      }

      missingName = "ivBottomSound";
      ImageView ivBottomSound = rootView.findViewById(R.id.iv_bottom_sound);
      if (ivBottomSound == null) {
        break missingId;
      }

      missingName = "ivBottomSubtitle";
      ImageView ivBottomSubtitle = rootView.findViewById(R.id.iv_bottom_subtitle);
      if (ivBottomSubtitle == null) {
        break missingId;
      }

      missingName = "ivBottomTransition";
      ImageView ivBottomTransition = rootView.findViewById(R.id.iv_bottom_transition);
      if (ivBottomTransition == null) {
        break missingId;
      }

      missingName = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingName = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingName = "ivEditSound";
      ImageView ivEditSound = rootView.findViewById(R.id.iv_edit_sound);
      if (ivEditSound == null) {
        break missingId;
      }

      missingName = "ivEnsureSpeed";
      ImageView ivEnsureSpeed = rootView.findViewById(R.id.iv_ensure_speed);
      if (ivEnsureSpeed == null) {
        break missingId;
      }

      missingName = "ivPreview";
      ImageView ivPreview = rootView.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
        break missingId;
      }

      missingName = "ivRecordingSound";
      ImageView ivRecordingSound = rootView.findViewById(R.id.iv_recording_sound);
      if (ivRecordingSound == null) {
        break missingId;
      }

      missingName = "ivSound";
      ImageView ivSound = rootView.findViewById(R.id.iv_sound);
      if (ivSound == null) {
        break missingId;
      }

      missingName = "layoutBottomClipmedia";
      // Layout ids are snake_case while missingName uses the camelCase field name, so an error
      // message must be matched back to its id by that mapping, for example layoutBottomClipmedia
      // to layout_bottom_clipmedia.
      RelativeLayout layoutBottomClipmedia = rootView.findViewById(R.id.layout_bottom_clipmedia);
      if (layoutBottomClipmedia == null) {
        break missingId;
      }

      missingName = "layoutBottomFilter";
      RelativeLayout layoutBottomFilter = rootView.findViewById(R.id.layout_bottom_filter);
      if (layoutBottomFilter == null) {
        break missingId;
      }

      missingName = "layoutBottomPip";
      RelativeLayout layoutBottomPip = rootView.findViewById(R.id.layout_bottom_pip);
      if (layoutBottomPip == null) {
        break missingId;
      }

      missingName = "layoutBottomSound";
      RelativeLayout layoutBottomSound = rootView.findViewById(R.id.layout_bottom_sound);
      if (layoutBottomSound == null) {
        break missingId;
      }

      missingName = "layoutBottomSubtitle";
      RelativeLayout layoutBottomSubtitle = rootView.findViewById(R.id.layout_bottom_subtitle);
      if (layoutBottomSubtitle == null) {
        break missingId;
      }

      missingName = "layoutBottomTransition";
      RelativeLayout layoutBottomTransition = rootView.findViewById(R.id.layout_bottom_transition);
      if (layoutBottomTransition == null) {
        break missingId;
      }

      missingName = "llAddPicGif";
      LinearLayout llAddPicGif = rootView.findViewById(R.id.ll_add_pic_gif);
      if (llAddPicGif == null) {
        break missingId;
      }

      missingName = "llAddTool";
      LinearLayout llAddTool = rootView.findViewById(R.id.ll_add_tool);
      if (llAddTool == null) {
        break missingId;
      }

      missingName = "llClip";
      LinearLayout llClip = rootView.findViewById(R.id.ll_clip);
      if (llClip == null) {
        break missingId;
      }

      missingName = "llDubTools";
      LinearLayout llDubTools = rootView.findViewById(R.id.ll_dub_tools);
      if (llDubTools == null) {
        break missingId;
      }

      missingName = "llEditLoop";
      LinearLayout llEditLoop = rootView.findViewById(R.id.ll_edit_loop);
      if (llEditLoop == null) {
        break missingId;
      }

      missingName = "llEditTool";
      LinearLayout llEditTool = rootView.findViewById(R.id.ll_edit_tool);
      if (llEditTool == null) {
        break missingId;
      }

      missingName = "llEditVoice";
      LinearLayout llEditVoice = rootView.findViewById(R.id.ll_edit_voice);
      if (llEditVoice == null) {
        break missingId;
      }

      missingName = "llRecordingTool";
      LinearLayout llRecordingTool = rootView.findViewById(R.id.ll_recording_tool);
      if (llRecordingTool == null) {
        break missingId;
      }

      missingName = "llSpeed";
      LinearLayout llSpeed = rootView.findViewById(R.id.ll_speed);
      if (llSpeed == null) {
        break missingId;
      }

      missingName = "llSpeedSelect";
      LinearLayout llSpeedSelect = rootView.findViewById(R.id.ll_speed_select);
      if (llSpeedSelect == null) {
        break missingId;
      }

      missingName = "llStepView";
      LinearLayout llStepView = rootView.findViewById(R.id.ll_step_view);
      if (llStepView == null) {
        break missingId;
      }

      missingName = "relativelayoutBottomContent";
      // The local is typed FrameLayout to match the field. Changing the layout's element type here
      // means changing this line, the field and the constructor parameter together.
      FrameLayout relativelayoutBottomContent = rootView.findViewById(R.id.relativelayout_bottom_content);
      if (relativelayoutBottomContent == null) {
        break missingId;
      }

      missingName = "relativelayoutClipmediaContent";
      RelativeLayout relativelayoutClipmediaContent = rootView.findViewById(R.id.relativelayout_clipmedia_content);
      if (relativelayoutClipmediaContent == null) {
        break missingId;
      }

      missingName = "relativelayoutDubContent";
      RelativeLayout relativelayoutDubContent = rootView.findViewById(R.id.relativelayout_dub_content);
      if (relativelayoutDubContent == null) {
        break missingId;
      }

      missingName = "relativelayoutFilterContent";
      RelativeLayout relativelayoutFilterContent = rootView.findViewById(R.id.relativelayout_filter_content);
      if (relativelayoutFilterContent == null) {
        break missingId;
      }

      missingName = "relativelayoutPreviewBtns";
      // This lookup and the one before it for relativelayout_clipmedia_content follow the same
      // pattern. Only the declared type decides which view classes are accepted.
      LinearLayout relativelayoutPreviewBtns = rootView.findViewById(R.id.relativelayout_preview_btns);
      if (relativelayoutPreviewBtns == null) {
        break missingId;
      }

      missingName = "relativelayoutSubtitleContent";
      RelativeLayout relativelayoutSubtitleContent = rootView.findViewById(R.id.relativelayout_subtitle_content);
      if (relativelayoutSubtitleContent == null) {
        break missingId;
      }

      missingName = "rlBtn";
      RelativeLayout rlBtn = rootView.findViewById(R.id.rl_btn);
      if (rlBtn == null) {
        break missingId;
      }

      missingName = "rlGifList";
      RelativeLayout rlGifList = rootView.findViewById(R.id.rl_gif_list);
      if (rlGifList == null) {
        break missingId;
      }

      missingName = "rlPipContent";
      RelativeLayout rlPipContent = rootView.findViewById(R.id.rl_pip_content);
      if (rlPipContent == null) {
        break missingId;
      }

      missingName = "rlTransitionContent";
      RelativeLayout rlTransitionContent = rootView.findViewById(R.id.rl_transition_content);
      if (rlTransitionContent == null) {
        break missingId;
      }

      missingName = "rlVoiceChangeList";
      RelativeLayout rlVoiceChangeList = rootView.findViewById(R.id.rl_voice_change_list);
      if (rlVoiceChangeList == null) {
        break missingId;
      }

      missingName = "sbEditSound";
      SeekBar sbEditSound = rootView.findViewById(R.id.sb_edit_sound);
      if (sbEditSound == null) {
        break missingId;
      }

      missingName = "sbRecordSound";
      SeekBar sbRecordSound = rootView.findViewById(R.id.sb_record_sound);
      if (sbRecordSound == null) {
        break missingId;
      }

      missingName = "sbSound";
      SeekBar sbSound = rootView.findViewById(R.id.sb_sound);
      if (sbSound == null) {
        break missingId;
      }

      missingName = "speedToAll";
      CheckBox speedToAll = rootView.findViewById(R.id.speed_to_all);
      if (speedToAll == null) {
        break missingId;
      }

      missingName = "svSpeed";
      // The cast here is to the app's own seek bar class. A stock SeekBar placed under sv_speed in
      // the layout would pass the null check only after failing this cast.
      CalibrationSeekBar svSpeed = rootView.findViewById(R.id.sv_speed);
      if (svSpeed == null) {
        break missingId;
      }

      missingName = "tvDeleteRecordSound";
      // The final lookup. Reaching the constructor call below means every required view was
      // present with an acceptable type.
      TextView tvDeleteRecordSound = rootView.findViewById(R.id.tv_delete_record_sound);
      if (tvDeleteRecordSound == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, after all lookups. A root of another type
      // therefore fails only on a layout that otherwise has every id. The argument order must
      // match the constructor exactly.
      return new EditorV3BottomLayoutBinding((RelativeLayout) rootView, bottomViewBaseLine,
          btnCutMedia, btnDeleteMedia, btnDubMusic, btnDubVoice, btnSpeed, cbLoop, cbLoopPip,
          ivAddButton, ivBottomClipmedia, ivBottomFilter, ivBottomPip, ivBottomSound,
          ivBottomSubtitle, ivBottomTransition, ivCancel, ivDelete, ivEditSound, ivEnsureSpeed,
          ivPreview, ivRecordingSound, ivSound, layoutBottomClipmedia, layoutBottomFilter,
          layoutBottomPip, layoutBottomSound, layoutBottomSubtitle, layoutBottomTransition,
          llAddPicGif, llAddTool, llClip, llDubTools, llEditLoop, llEditTool, llEditVoice,
          llRecordingTool, llSpeed, llSpeedSelect, llStepView, relativelayoutBottomContent,
          relativelayoutClipmediaContent, relativelayoutDubContent, relativelayoutFilterContent,
          relativelayoutPreviewBtns, relativelayoutSubtitleContent, rlBtn, rlGifList, rlPipContent,
          rlTransitionContent, rlVoiceChangeList, sbEditSound, sbRecordSound, sbSound, speedToAll,
          svSpeed, tvDeleteRecordSound);
    }
    // Reached only through a break, and each break comes right after an assignment, so missingName
    // is never null at this point. The exception type is NullPointerException, not an
    // IllegalStateException, so catch blocks must target that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
