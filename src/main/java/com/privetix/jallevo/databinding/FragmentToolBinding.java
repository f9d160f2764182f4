/*
 * Binds R.layout.fragment_tool, a FrameLayout holding twenty TextView controls. The inflate
 * overloads create the tree and pass its root to bind. bind looks up the twenty views one at a
 * time in the same order as the fields, and stops and throws at the first that is absent.
 * Otherwise it wraps the root and all twenty in a new instance, and callers reach each control
 * through its public final field and the container through getRoot.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentToolBinding implements ViewBinding {
  /**
   * Always a FrameLayout, because bind casts the given root to that type before building the
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivTool1;

  @NonNull
  public final TextView ivTool2;

  @NonNull
  public final TextView ivTool3;

  @NonNull
  public final TextView ivToolAudioEffect;

  @NonNull
  public final TextView ivToolAudioExport;

  @NonNull
  public final TextView ivToolCamera;

  @NonNull
  public final TextView ivToolCanvas;

  @NonNull
  public final TextView ivToolGif;

  @NonNull
  public final TextView ivToolMerge;

  @NonNull
  public final TextView ivToolMirror;

  @NonNull
  public final TextView ivToolMusic;

  @NonNull
  public final TextView ivToolPip;

  @NonNull
  public final TextView ivToolRecord;

  @NonNull
  public final TextView ivToolRevert;

  @NonNull
  public final TextView ivToolRotate;

  @NonNull
  public final TextView ivToolSpeed;

  @NonNull
  public final TextView ivToolSubtitle;

  @NonNull
  public final TextView ivToolTransition;

  @NonNull
  public final TextView ivToolTrim;

  @NonNull
  public final TextView ivToolVideoCompress;

  /**
   * Private and called only from bind, with arguments in field order; every one has already been
   * checked for null.
   */
  private FragmentToolBinding(@NonNull FrameLayout rootView, @NonNull TextView ivTool1,
      @NonNull TextView ivTool2, @NonNull TextView ivTool3, @NonNull TextView ivToolAudioEffect,
      @NonNull TextView ivToolAudioExport, @NonNull TextView ivToolCamera,
      @NonNull TextView ivToolCanvas, @NonNull TextView ivToolGif, @NonNull TextView ivToolMerge,
      @NonNull TextView ivToolMirror, @NonNull TextView ivToolMusic, @NonNull TextView ivToolPip,
      @NonNull TextView ivToolRecord, @NonNull TextView ivToolRevert, @NonNull TextView ivToolRotate,
      @NonNull TextView ivToolSpeed, @NonNull TextView ivToolSubtitle,
      @NonNull TextView ivToolTransition, @NonNull TextView ivToolTrim,
      @NonNull TextView ivToolVideoCompress) {
    this.rootView = rootView;
    this.ivTool1 = ivTool1;
    this.ivTool2 = ivTool2;
    this.ivTool3 = ivTool3;
    this.ivToolAudioEffect = ivToolAudioEffect;
    this.ivToolAudioExport = ivToolAudioExport;
    this.ivToolCamera = ivToolCamera;
    this.ivToolCanvas = ivToolCanvas;
    this.ivToolGif = ivToolGif;
    this.ivToolMerge = ivToolMerge;
    this.ivToolMirror = ivToolMirror;
    this.ivToolMusic = ivToolMusic;
    this.ivToolPip = ivToolPip;
    this.ivToolRecord = ivToolRecord;
    this.ivToolRevert = ivToolRevert;
    this.ivToolRotate = ivToolRotate;
    this.ivToolSpeed = ivToolSpeed;
    this.ivToolSubtitle = ivToolSubtitle;
    this.ivToolTransition = ivToolTransition;
    this.ivToolTrim = ivToolTrim;
    this.ivToolVideoCompress = ivToolVideoCompress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; a caller wanting the root inside a container must add getRoot() to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false;
    // attaching happens in the addView step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the tree is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    String missingId;
    // Every lookup first stores the field name in missingId, so breaking out of this block leaves
    // it naming the view that was not found.
    missingId: {
      missingId = "ivTool1";
      // Field names differ from resource names: R.id.iv_tool_1 is reported as ivTool1 when it is
      // missing.
      TextView ivTool1 = rootView.findViewById(R.id.iv_tool_1);
      if (ivTool1 == null) {
        break missingId;
      }

      missingId = "ivTool2";
      TextView ivTool2 = rootView.findViewById(R.id.iv_tool_2);
      if (ivTool2 == null) {
        break missingId;
      }

      missingId = "ivTool3";
      TextView ivTool3 = rootView.findViewById(R.id.iv_tool_3);
      if (ivTool3 == null) {
        break missingId;
      }

      missingId = "ivToolAudioEffect";
      TextView ivToolAudioEffect = rootView.findViewById(R.id.iv_tool_audio_effect);
      if (ivToolAudioEffect == null) {
        break missingId;
      }

      missingId = "ivToolAudioExport";
      TextView ivToolAudioExport = rootView.findViewById(R.id.iv_tool_audio_export);
      if (ivToolAudioExport == null) {
        break missingId;
      }

      missingId = "ivToolCamera";
      TextView ivToolCamera = rootView.findViewById(R.id.iv_tool_camera);
      if (ivToolCamera == null) {
        break missingId;
      }

      missingId = "ivToolCanvas";
      TextView ivToolCanvas = rootView.findViewById(R.id.iv_tool_canvas);
      if (ivToolCanvas == null) {
        break missingId;
      }

      // Example: if only iv_tool_gif is missing, the seven lookups above succeed, missingId
      // becomes ivToolGif, and the message reads Missing required view with ID: ivToolGif.
      missingId = "ivToolGif";
      TextView ivToolGif = rootView.findViewById(R.id.iv_tool_gif);
      if (ivToolGif == null) {
        break missingId;
      }

      missingId = "ivToolMerge";
      TextView ivToolMerge = rootView.findViewById(R.id.iv_tool_merge);
      if (ivToolMerge == null) {
        break missingId;
      }

      missingId = "ivToolMirror";
      TextView ivToolMirror = rootView.findViewById(R.id.iv_tool_mirror);
      if (ivToolMirror == null) {
        break missingId;
      }

      missingId = "ivToolMusic";
      TextView ivToolMusic = rootView.findViewById(R.id.iv_tool_music);
      if (ivToolMusic == null) {
        break missingId;
      }

      missingId = "ivToolPip";
      TextView ivToolPip = rootView.findViewById(R.id.iv_tool_pip);
      if (ivToolPip == null) {
        break missingId;
      }

      missingId = "ivToolRecord";
      // With several views missing, only the earliest in this order is reported, so fixing it can
      // surface the next one on the following run.
      TextView ivToolRecord = rootView.findViewById(R.id.iv_tool_record);
      if (ivToolRecord == null) {
        break missingId;
      }

      missingId = "ivToolRevert";
      TextView ivToolRevert = rootView.findViewById(R.id.iv_tool_revert);
      if (ivToolRevert == null) {
        break missingId;
      }

      missingId = "ivToolRotate";
      TextView ivToolRotate = rootView.findViewById(R.id.iv_tool_rotate);
      if (ivToolRotate == null) {
        break missingId;
      }

      missingId = "ivToolSpeed";
      TextView ivToolSpeed = rootView.findViewById(R.id.iv_tool_speed);
      if (ivToolSpeed == null) {
        break missingId;
      }

      missingId = "ivToolSubtitle";
      TextView ivToolSubtitle = rootView.findViewById(R.id.iv_tool_subtitle);
      if (ivToolSubtitle == null) {
        break missingId;
      }

      missingId = "ivToolTransition";
      TextView ivToolTransition = rootView.findViewById(R.id.iv_tool_transition);
      if (ivToolTransition == null) {
        break missingId;
      }

      missingId = "ivToolTrim";
      TextView ivToolTrim = rootView.findViewById(R.id.iv_tool_trim);
      if (ivToolTrim == null) {
        break missingId;
      }

      missingId = "ivToolVideoCompress";
      // Last of the twenty checks; passing it is the only way to reach the return below.
      TextView ivToolVideoCompress = rootView.findViewById(R.id.iv_tool_video_compress);
      if (ivToolVideoCompress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a FrameLayout, even
      // though findViewById would have found the controls under any ancestor.
      return new FragmentToolBinding((FrameLayout) rootView, ivTool1, ivTool2, ivTool3,
          ivToolAudioEffect, ivToolAudioExport, ivToolCamera, ivToolCanvas, ivToolGif, ivToolMerge,
          ivToolMirror, ivToolMusic, ivToolPip, ivToolRecord, ivToolRevert, ivToolRotate,
          ivToolSpeed, ivToolSubtitle, ivToolTransition, ivToolTrim, ivToolVideoCompress);
    }
    // Every path that skips the return ends here, so the exception message always carries a field
    // name set inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
