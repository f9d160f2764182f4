/*
 * Binds pai_title_bar: a FrameLayout root holding three ImageButtons, two LinearLayout boxes and
 * three TextViews. inflate builds the tree and passes its top view to bind. bind finds the eight
 * children by id in declaration order and throws naming the first missing one. The private
 * constructor stores them with the root in final fields. Field names are mostly camel-case forms
 * of the ids; btncancel keeps the id's spelling as it stands.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class PaiTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btncancel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout topLeftBox;

  @NonNull
  public final LinearLayout topRightBox;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvRightLabel;

  private PaiTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnRight, @NonNull ImageButton btncancel,
      @NonNull TextView titleLabel, @NonNull LinearLayout topLeftBox,
      @NonNull LinearLayout topRightBox, @NonNull TextView tvLeftLabel,
      @NonNull TextView tvRightLabel) {
    // Each assignment pairs with the argument of the same name, so the order bind passes them in
    // must match this signature.
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btncancel = btncancel;
    this.titleLabel = titleLabel;
    this.topLeftBox = topLeftBox;
    this.topRightBox = topRightBox;
    this.tvLeftLabel = tvLeftLabel;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pai_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiTitleBarBinding bind(@NonNull View rootView) {
    // Each step updates missingId before its lookup, so the first absent view is the one reported.
    // For example, with btn_right missing the message ends in btnRight and later ids are never
    // searched.
    String missingId;
    missingId: {
      missingId = "btnLeft";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // btn_left is not an ImageButton.
      ImageButton btnLeft = (ImageButton) rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      ImageButton btnRight = (ImageButton) rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "btncancel";
      // Here the reported name equals the id, because the field keeps the id's own spelling.
      ImageButton btncancel = (ImageButton) rootView.findViewById(R.id.btncancel);
      if (btncancel == null) {
        break missingId;
      }

      missingId = "titleLabel";
      TextView titleLabel = (TextView) rootView.findViewById(R.id.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      missingId = "topLeftBox";
      LinearLayout topLeftBox = (LinearLayout) rootView.findViewById(R.id.topLeftBox);
      if (topLeftBox == null) {
        break missingId;
      }

      missingId = "topRightBox";
      LinearLayout topRightBox = (LinearLayout) rootView.findViewById(R.id.topRightBox);
      if (topRightBox == null) {
        break missingId;
      }

      missingId = "tvLeftLabel";
      // Reported as tvLeftLabel, the field name, not the id tv_left_label.
      TextView tvLeftLabel = (TextView) rootView.findViewById(R.id.tv_left_label);
      if (tvLeftLabel == null) {
        break missingId;
      }

      missingId = "tvRightLabel";
      TextView tvRightLabel = (TextView) rootView.findViewById(R.id.tv_right_label);
      if (tvRightLabel == null) {
        break missingId;
      }

      // All eight children were found; the root must still be a FrameLayout for this cast.
      return new PaiTitleBarBinding((FrameLayout) rootView, btnLeft, btnRight, btncancel,
          titleLabel, topLeftBox, topRightBox, tvLeftLabel, tvRightLabel);
    }
    // Only a break reaches here, so missingId always names a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
