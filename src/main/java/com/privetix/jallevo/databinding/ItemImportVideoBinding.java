/*
 * Gives typed access to a video import row: a LinearLayout root holding a thumbnail, time and
 * title labels, and a check box. Rows are inflated through inflate or wrapped from an existing
 * view through bind. In both cases bind performs the checked lookups that decide whether a holder
 * is returned or an exception thrown.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemImportVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final CheckBox videoCheckBox;

  @NonNull
  public final TextView videoTitleLabel;

  /**
   * Stores the views exactly as bind found them; nothing is configured here.
   */
  private ItemImportVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb,
      @NonNull TextView timeLabel, @NonNull CheckBox videoCheckBox,
      @NonNull TextView videoTitleLabel) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.timeLabel = timeLabel;
    this.videoCheckBox = videoCheckBox;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, so
    // the value returned is always this row's holder, not one for the parent.
    View root = inflater.inflate(R.layout.item_import_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportVideoBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // The check box is found as R.id.videoCheckBox. A layout that only has R.id.checkBox fails
    // here, reported under the name videoCheckBox.
    missingId: {
      missingId = "thumb";
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "timeLabel";
      TextView timeLabel = rootView.findViewById(R.id.timeLabel);
      if (timeLabel == null) {
        break missingId;
      }

      missingId = "videoCheckBox";
      CheckBox videoCheckBox = rootView.findViewById(R.id.videoCheckBox);
      if (videoCheckBox == null) {
        break missingId;
      }

      missingId = "videoTitleLabel";
      TextView videoTitleLabel = rootView.findViewById(R.id.videoTitleLabel);
      if (videoTitleLabel == null) {
        break missingId;
      }

      return new ItemImportVideoBinding((LinearLayout) rootView, thumb, timeLabel, videoCheckBox,
          videoTitleLabel);
    }
    // A missing view surfaces as a NullPointerException whose message carries the field name of
    // the first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
