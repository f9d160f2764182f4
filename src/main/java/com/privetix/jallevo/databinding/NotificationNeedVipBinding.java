/*
 * Binds the notification_need_vip layout: a LinearLayout root plus four required children, namely
 * a LinearLayout container, an ImageView and two TextViews. inflate creates the tree and passes
 * its top view to bind. bind looks the children up in a fixed order and stops at the first absent
 * one, throwing with its field name. The root and the four children are kept in final fields set
 * once by the private constructor.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class NotificationNeedVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIKnow;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvTips;

  private NotificationNeedVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivIKnow, @NonNull TextView tvFunction,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.container = container;
    this.ivIKnow = ivIKnow;
    this.tvFunction = tvFunction;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNeedVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. The manual addView below runs only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.notification_need_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNeedVipBinding bind(@NonNull View rootView) {
    // missingId tracks the lookup in progress. For example, if iv_i_know is absent the break
    // leaves ivIKnow here, and tv_function and tv_tips are never searched.
    String missingId;
    missingId: {
      missingId = "container";
      // findViewById also checks the view it is called on, so this could match rootView itself if
      // the root carries the id container.
      LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "ivIKnow";
      ImageView ivIKnow = (ImageView) rootView.findViewById(R.id.iv_i_know);
      if (ivIKnow == null) {
        break missingId;
      }

      missingId = "tvFunction";
      TextView tvFunction = (TextView) rootView.findViewById(R.id.tv_function);
      if (tvFunction == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // All four children were found; the outer view must also be a LinearLayout for this cast.
      return new NotificationNeedVipBinding((LinearLayout) rootView, container, ivIKnow, tvFunction,
          tvTips);
    }
    // Only reachable through a break, so the message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
