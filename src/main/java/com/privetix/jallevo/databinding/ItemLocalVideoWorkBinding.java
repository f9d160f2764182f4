/*
 * Holds the four children of a local video work item under a RelativeLayout root: a container, a
 * square thumbnail, a check number label and a duration label. Rows come from inflate, which
 * delegates to bind. bind resolves each child by ID and either returns the holder or throws,
 * naming the absent child.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.SquareImageView;

public final class ItemLocalVideoWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final SquareImageView thumb;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvDuration;

  /**
   * Assigns the four references bind resolved; each is non-null by then.
   */
  private ItemLocalVideoWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull SquareImageView thumb,
      @NonNull TextView tvCheckNum, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.thumb = thumb;
    this.tvCheckNum = tvCheckNum;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_video_work, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoWorkBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Children are checked in the order flContainer, thumb, tvCheckNum, tvDuration. A missing
    // tv_check_num is reported as tvCheckNum, not by its resource name.
    missingId: {
      missingId = "flContainer";
      RelativeLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "thumb";
      // thumb must be a SquareImageView in the layout, or this assignment throws
      // ClassCastException.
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

      // The cast fails unless the root is a RelativeLayout.
      return new ItemLocalVideoWorkBinding((RelativeLayout) rootView, flContainer, thumb,
          tvCheckNum, tvDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
