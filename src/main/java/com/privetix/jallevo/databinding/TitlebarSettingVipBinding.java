/*
 * Binds titlebar_setting_vip, a LinearLayout holding two ImageViews, into one object with final
 * fields. Both inflate overloads lead to bind, which resolves iv_setting and then iv_vip_icon
 * under the root. It constructs the holder only when both exist.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class TitlebarSettingVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipIcon;

  private TitlebarSettingVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVipIcon) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivVipIcon = ivVipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSettingVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSettingVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so passing true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.titlebar_setting_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSettingVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      // Lookups run in order and stop at the first miss: if both views are absent, only
      // "ivSetting" is reported. This layout uses the ID iv_setting, while
      // TitlebarSettingRightBinding looks up ivSetting.
      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        missingId = "ivSetting";
        break missingId;
      }

      ImageView ivVipIcon = rootView.findViewById(R.id.iv_vip_icon);
      if (ivVipIcon == null) {
        missingId = "ivVipIcon";
        break missingId;
      }

      return new TitlebarSettingVipBinding((LinearLayout) rootView, ivSetting, ivVipIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
