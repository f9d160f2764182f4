/*
 * Holds typed references to the six child views of one video list-item layout whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each child by ID in a fixed order.
 * bind then either builds the holder through the private constructor or throws, naming the first
 * view it could not find.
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

public final class ItemImoprtMaterialVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMaterialVedio;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView videoTitleLabel;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ItemImoprtMaterialVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivIcon, @NonNull LinearLayout llMaterialVedio,
      @NonNull ImageView thumb, @NonNull TextView timeLabel, @NonNull TextView videoTitleLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.llMaterialVedio = llMaterialVedio;
    this.thumb = thumb;
    this.timeLabel = timeLabel;
    this.videoTitleLabel = videoTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImoprtMaterialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImoprtMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. The parent only supplies layout params, and attaching is left
    // to addView so that bind receives the item root. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_imoprt_material_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImoprtMaterialVideoBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Any failed lookup breaks to the throw below. If several views are missing, the first one in
    // this order is the one reported.
    missingId: {
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "llMaterialVedio";
      LinearLayout llMaterialVedio = rootView.findViewById(R.id.ll_material_vedio);
      if (llMaterialVedio == null) {
        break missingId;
      }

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

      missingId = "videoTitleLabel";
      TextView videoTitleLabel = rootView.findViewById(R.id.videoTitleLabel);
      if (videoTitleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemImoprtMaterialVideoBinding((LinearLayout) rootView, checkBox, ivIcon,
          llMaterialVedio, thumb, timeLabel, videoTitleLabel);
    }
    // Reports the field name, not the resource name: a missing R.id.iv_icon gives "Missing
    // required view with ID: ivIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
