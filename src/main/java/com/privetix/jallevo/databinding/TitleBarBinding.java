/*
 * Gives typed access to the title_bar layout: a FrameLayout root holding three image buttons, two
 * labels and two linear layouts. inflate passes the inflated root to bind. bind finds the eight
 * views in field order, builds the object only if all are present, and otherwise throws naming the
 * first missing field.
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

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  /**
   * The field name and its resource id are both spelled btncancel, while most other ids in this
   * layout use underscores.
   */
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

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnRight, @NonNull ImageButton btncancel, @NonNull TextView titleLabel,
      @NonNull LinearLayout topLeftBox, @NonNull LinearLayout topRightBox,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvRightLabel) {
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
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns this layout's root, not the parent. The
    // parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The message uses the Java field name, not the resource id. A missing btn_left is reported
      // as "btnLeft", while a missing titleLabel keeps its spelling, because that id and field
      // name are the same.
      missingId = "btnLeft";
      ImageButton btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      ImageButton btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "btncancel";
      ImageButton btncancel = rootView.findViewById(R.id.btncancel);
      if (btncancel == null) {
        break missingId;
      }

      missingId = "titleLabel";
      // titleLabel, topLeftBox and topRightBox use camel-case ids, so renaming them in the layout
      // means changing these lookups as well.
      TextView titleLabel = rootView.findViewById(R.id.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      missingId = "topLeftBox";
      LinearLayout topLeftBox = rootView.findViewById(R.id.topLeftBox);
      if (topLeftBox == null) {
        break missingId;
      }

      missingId = "topRightBox";
      LinearLayout topRightBox = rootView.findViewById(R.id.topRightBox);
      if (topRightBox == null) {
        break missingId;
      }

      missingId = "tvLeftLabel";
      TextView tvLeftLabel = rootView.findViewById(R.id.tv_left_label);
      if (tvLeftLabel == null) {
        break missingId;
      }

      missingId = "tvRightLabel";
      TextView tvRightLabel = rootView.findViewById(R.id.tv_right_label);
      if (tvRightLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout, even
      // when all eight views are found.
      return new TitleBarBinding((FrameLayout) rootView, btnLeft, btnRight, btncancel, titleLabel,
          topLeftBox, topRightBox, tvLeftLabel, tvRightLabel);
    }
    // Reached only through a break, so missingId names the earliest field, in lookup order, whose
    // view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
