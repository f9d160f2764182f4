/*
 * Binds the item_time_header layout, exposing a button, an import box with its label and frame,
 * and a time label as typed fields. inflate builds the view tree and passes its root to bind. bind
 * resolves the five IDs in a fixed order and either builds the instance or throws, so each public
 * field on any instance is non-null.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyVideo;

  @NonNull
  public final LinearLayout importBox;

  @NonNull
  public final TextView importLabel;

  @NonNull
  public final FrameLayout importVideoBox;

  @NonNull
  public final TextView timeLabel;

  private ItemTimeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyVideo,
      @NonNull LinearLayout importBox, @NonNull TextView importLabel,
      @NonNull FrameLayout importVideoBox, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.btnMyVideo = btnMyVideo;
    this.importBox = importBox;
    this.importLabel = importLabel;
    this.importVideoBox = importVideoBox;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and receives no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after a detached inflate. The parent shapes layout params either
    // way, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeHeaderBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "btnMyVideo";
      // The view under this ID must be a Button or subclass. Another widget type throws
      // ClassCastException at the assignment instead of the missing-view exception.
      Button btnMyVideo = rootView.findViewById(R.id.btnMyVideo);
      if (btnMyVideo == null) {
        break missing;
      }

      missingId = "importBox";
      LinearLayout importBox = rootView.findViewById(R.id.importBox);
      if (importBox == null) {
        break missing;
      }

      missingId = "importLabel";
      TextView importLabel = rootView.findViewById(R.id.importLabel);
      if (importLabel == null) {
        break missing;
      }

      missingId = "importVideoBox";
      FrameLayout importVideoBox = rootView.findViewById(R.id.importVideoBox);
      if (importVideoBox == null) {
        break missing;
      }

      // This is the last check: reaching it means the four views above were found. A missing time
      // label still aborts the whole bind.
      missingId = "timeLabel";
      TextView timeLabel = rootView.findViewById(R.id.timeLabel);
      if (timeLabel == null) {
        break missing;
      }

      return new ItemTimeHeaderBinding((LinearLayout) rootView, btnMyVideo, importBox, importLabel,
          importVideoBox, timeLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
