/*
 * Gives typed access to the child views of the story player layout so callers need not look up ids
 * themselves. Either inflate overload builds the view tree from R.layout.component_story_player
 * and passes its root to bind. bind looks up eight child views in a fixed order and builds an
 * instance only when every one is found, throwing otherwise. bind can also be called directly on a
 * tree inflated elsewhere, provided its root is a FrameLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ComponentStoryPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout flState;

  @NonNull
  public final ImageView imgTogglePlay;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar seekbarHeadTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeadTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ComponentStoryPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout flState, @NonNull ImageView imgTogglePlay,
      @NonNull LinearLayout llProgressBar, @NonNull ProgressBar pbLoading,
      @NonNull SeekBar seekbarHeadTime, @NonNull TextView tvDuration, @NonNull TextView tvHeadTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flState = flState;
    this.imgTogglePlay = imgTogglePlay;
    this.llProgressBar = llProgressBar;
    this.pbLoading = pbLoading;
    this.seekbarHeadTime = seekbarHeadTime;
    this.tvDuration = tvDuration;
    this.tvHeadTime = tvHeadTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only borrows the parent's layout params, and the
    // attaching happens below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_story_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStoryPlayerBinding bind(@NonNull View rootView) {
    // missingName is set before each lookup, so a null result, which breaks out of the labelled
    // block, leaves the name of that view for the exception. With both pbLoading and tvTip absent,
    // the message ends in pbLoading, the first one checked.
    String missingName;
    missingId: {
      missingName = "flState";
      RelativeLayout flState = rootView.findViewById(R.id.flState);
      if (flState == null) {
        break missingId;
      }

      missingName = "imgTogglePlay";
      ImageView imgTogglePlay = rootView.findViewById(R.id.imgTogglePlay);
      if (imgTogglePlay == null) {
        break missingId;
      }

      missingName = "llProgressBar";
      LinearLayout llProgressBar = rootView.findViewById(R.id.llProgressBar);
      if (llProgressBar == null) {
        break missingId;
      }

      missingName = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      missingName = "seekbarHeadTime";
      SeekBar seekbarHeadTime = rootView.findViewById(R.id.seekbarHeadTime);
      if (seekbarHeadTime == null) {
        break missingId;
      }

      missingName = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingName = "tvHeadTime";
      TextView tvHeadTime = rootView.findViewById(R.id.tvHeadTime);
      if (tvHeadTime == null) {
        break missingId;
      }

      missingName = "tvTip";
      // The id here is tv_tip, while the field and the name reported on failure are tvTip.
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ComponentStoryPlayerBinding((FrameLayout) rootView, flState, imgTogglePlay,
          llProgressBar, pbLoading, seekbarHeadTime, tvDuration, tvHeadTime, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
