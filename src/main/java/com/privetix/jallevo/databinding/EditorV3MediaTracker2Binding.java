/*
 * Gives typed access to the views of one inflated media tracker layout: two frames for the clip
 * and the transfer, three image views, a mask frame and a background view. Callers either use an
 * inflate overload, which always ends in bind, or call bind on a view tree they already have. bind
 * looks up each required child in a fixed order and builds the instance only when all of them are
 * found. A missing child ends in a NullPointerException naming the first absent field; a root that
 * is not a LinearLayout ends in a ClassCastException.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.newversion.BackgroundView;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found each required view.
 */
public final class EditorV3MediaTracker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClip;

  @NonNull
  public final FrameLayout flTransfer;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final ImageView ivThumbSound;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final BackgroundView vBackground;

  private EditorV3MediaTracker2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClip,
      @NonNull FrameLayout flTransfer, @NonNull ImageView ivThumbImage,
      @NonNull ImageView ivThumbSound, @NonNull ImageView ivTransfer,
      @NonNull FrameLayout layoutMask, @NonNull BackgroundView vBackground) {
    this.rootView = rootView;
    this.flClip = flClip;
    this.flTransfer = flTransfer;
    this.ivThumbImage = ivThumbImage;
    this.ivThumbSound = ivThumbSound;
    this.ivTransfer = ivTransfer;
    this.layoutMask = layoutMask;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorV3MediaTracker2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorV3MediaTracker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; attaching is done by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.editor_v3_media_tracker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorV3MediaTracker2Binding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingName;
    // The lookups stop at the first null. For example, if fl_clip is found but fl_transfer is not,
    // the block breaks with missingName set to "flTransfer" and the later lookups never run.
    missingId: {
      missingName = "flClip";
      FrameLayout flClip = rootView.findViewById(R.id.fl_clip);
      if (flClip == null) {
        break missingId;
      }

      missingName = "flTransfer";
      FrameLayout flTransfer = rootView.findViewById(R.id.fl_transfer);
      if (flTransfer == null) {
        break missingId;
      }

      missingName = "ivThumbImage";
      ImageView ivThumbImage = rootView.findViewById(R.id.iv_thumb_image);
      if (ivThumbImage == null) {
        break missingId;
      }

      missingName = "ivThumbSound";
      ImageView ivThumbSound = rootView.findViewById(R.id.iv_thumb_sound);
      if (ivThumbSound == null) {
        break missingId;
      }

      missingName = "ivTransfer";
      ImageView ivTransfer = rootView.findViewById(R.id.iv_transfer);
      if (ivTransfer == null) {
        break missingId;
      }

      missingName = "layoutMask";
      FrameLayout layoutMask = rootView.findViewById(R.id.layout_mask);
      if (layoutMask == null) {
        break missingId;
      }

      missingName = "vBackground";
      BackgroundView vBackground = rootView.findViewById(R.id.v_background);
      if (vBackground == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and that root is what getRoot
      // returns.
      return new EditorV3MediaTracker2Binding((LinearLayout) rootView, flClip, flTransfer,
          ivThumbImage, ivThumbSound, ivTransfer, layoutMask, vBackground);
    }
    // Reached only through a break. The message uses the binding field name, not the resource id
    // name, e.g. "Missing required view with ID: vBackground".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
