/*
 * Binds view_change_avatar, a LinearLayout root with three TextViews, so callers can reach them as
 * fields. The no-parent inflate delegates to the three-argument one, which inflates without
 * attaching, adds the root to the parent itself if asked, and passes it to bind. bind searches the
 * tree for tv_cancel, tv_select_photo and tv_take_photo in that order. It builds the holder only
 * if all three are found.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private ViewChangeAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectPhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated before any attach decision, so the same bind path serves both
    // attached and detached results.
    View root = inflater.inflate(R.layout.view_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      TextView tvSelectPhoto = rootView.findViewById(R.id.tv_select_photo);
      if (tvSelectPhoto == null) {
        missingId = "tvSelectPhoto";
        break missingId;
      }

      TextView tvTakePhoto = rootView.findViewById(R.id.tv_take_photo);
      if (tvTakePhoto == null) {
        missingId = "tvTakePhoto";
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The root cast throws
      // ClassCastException if the layout's top element is anything other than a LinearLayout.
      return new ViewChangeAvatarBinding((LinearLayout) rootView, tvCancel, tvSelectPhoto,
          tvTakePhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
