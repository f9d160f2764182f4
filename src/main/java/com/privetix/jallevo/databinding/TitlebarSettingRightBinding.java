/*
 * Holds the three views of titlebar_setting_right, two ImageViews and a CircleImageView, under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind, which finds each
 * child by ID in a fixed order and fails on the first one absent. The resulting object keeps final
 * references, so renaming an ID in the layout means changing the matching lookup here.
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
import com.privetix.jallevo.presentation.component.CircleImageView;

public final class TitlebarSettingRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final CircleImageView userThumb;

  private TitlebarSettingRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVipIcon, @NonNull CircleImageView userThumb) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivVipIcon = ivVipIcon;
    this.userThumb = userThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSettingRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, so the
    // returned view carries no layout parameters until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSettingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titlebar_setting_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSettingRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      ImageView ivSetting = rootView.findViewById(R.id.ivSetting);
      if (ivSetting == null) {
        missingId = "ivSetting";
        break missingId;
      }

      // The ID iv_vip_icon is spelled differently from the field, but the error text still reports
      // the field name, for example "Missing required view with ID: ivVipIcon".
      ImageView ivVipIcon = rootView.findViewById(R.id.iv_vip_icon);
      if (ivVipIcon == null) {
        missingId = "ivVipIcon";
        break missingId;
      }

      CircleImageView userThumb = rootView.findViewById(R.id.userThumb);
      if (userThumb == null) {
        missingId = "userThumb";
        break missingId;
      }

      return new TitlebarSettingRightBinding((LinearLayout) rootView, ivSetting, ivVipIcon,
          userThumb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
