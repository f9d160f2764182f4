/*
 * Holds typed references to the four TextViews of the dialog_setting_tip layout so callers can
 * reach them without their own lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind finds every child by ID and fails at once if one is absent, and it can also be
 * called directly on a view that is already inflated.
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

public final class DialogSettingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingTipCancel;

  @NonNull
  public final TextView tvSettingTipConfirm;

  @NonNull
  public final TextView tvSettingTipMessage;

  @NonNull
  public final TextView tvSettingTipTitle;

  private DialogSettingTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingTipCancel, @NonNull TextView tvSettingTipConfirm,
      @NonNull TextView tvSettingTipMessage, @NonNull TextView tvSettingTipTitle) {
    this.rootView = rootView;
    this.tvSettingTipCancel = tvSettingTipCancel;
    this.tvSettingTipConfirm = tvSettingTipConfirm;
    this.tvSettingTipMessage = tvSettingTipMessage;
    this.tvSettingTipTitle = tvSettingTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. The addView call below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // missingId is set to a view's name before each lookup, so breaking out of this labelled block
    // leaves it naming the first absent view. If only the confirm view is missing, the message
    // ends with tvSettingTipConfirm, which is the field name, not the resource name
    // tv_setting_tip_confirm.
    missingId: {
      missingId = "tvSettingTipCancel";
      TextView tvSettingTipCancel = (TextView) rootView.findViewById(R.id.tv_setting_tip_cancel);
      if (tvSettingTipCancel == null) {
        break missingId;
      }

      missingId = "tvSettingTipConfirm";
      TextView tvSettingTipConfirm = (TextView) rootView.findViewById(R.id.tv_setting_tip_confirm);
      if (tvSettingTipConfirm == null) {
        break missingId;
      }

      missingId = "tvSettingTipMessage";
      TextView tvSettingTipMessage = (TextView) rootView.findViewById(R.id.tv_setting_tip_message);
      if (tvSettingTipMessage == null) {
        break missingId;
      }

      missingId = "tvSettingTipTitle";
      TextView tvSettingTipTitle = (TextView) rootView.findViewById(R.id.tv_setting_tip_title);
      if (tvSettingTipTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSettingTipBinding((LinearLayout) rootView, tvSettingTipCancel,
          tvSettingTipConfirm, tvSettingTipMessage, tvSettingTipTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
