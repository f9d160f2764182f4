/*
 * Gives typed access to the views of the confirm dialog with a checkbox: two TextViews, two
 * Buttons and a CheckBox. The inflate overloads build the tree from
 * R.layout.confirm_dialog_with_checkbox and pass its root to bind. bind finds the five views in
 * order and throws, naming the first missing one, if any is absent. The root must be a
 * FrameLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ConfirmDialogWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertTitleLabel;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView messageLabel;

  private ConfirmDialogWithCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertTitleLabel, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull CheckBox checkbox, @NonNull TextView messageLabel) {
    this.rootView = rootView;
    this.alertTitleLabel = alertTitleLabel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.checkbox = checkbox;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params, and attaching is done below. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.confirm_dialog_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogWithCheckboxBinding bind(@NonNull View rootView) {
    // missingName tracks the view being looked up, so a break leaves it naming the view that
    // returned null. For a layout lacking btnYes, the message reads "Missing required view with
    // ID: btnYes".
    String missingName;
    missingId: {
      missingName = "alertTitleLabel";
      TextView alertTitleLabel = rootView.findViewById(R.id.alertTitleLabel);
      if (alertTitleLabel == null) {
        break missingId;
      }

      missingName = "btnNo";
      Button btnNo = rootView.findViewById(R.id.btnNo);
      if (btnNo == null) {
        break missingId;
      }

      missingName = "btnYes";
      Button btnYes = rootView.findViewById(R.id.btnYes);
      if (btnYes == null) {
        break missingId;
      }

      missingName = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingName = "messageLabel";
      TextView messageLabel = rootView.findViewById(R.id.messageLabel);
      if (messageLabel == null) {
        break missingId;
      }

      // btnNo and btnYes share a type, so swapping them in this call would compile but bind each
      // field to the other button.
      return new ConfirmDialogWithCheckboxBinding((FrameLayout) rootView, alertTitleLabel, btnNo,
          btnYes, checkbox, messageLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
