/*
 * Binds paidashicore_com_cpv_layout: a LinearLayout root holding a ColorBarView, a MoveImageBtn, a
 * plain View and a RelativeLayout. inflate builds the tree and passes its top view to bind. bind
 * finds the four children by id in declaration order, throwing with the first missing field name.
 * The root and children are kept in final fields set once by the private constructor.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.colorpicker.ColorBarView;
import com.privetix.jallevo.presentation.component.colorpicker.MoveImageBtn;

public final class PaidashicoreComCpvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorBarView ivColorBar;

  @NonNull
  public final MoveImageBtn ivColorCursor;

  /**
   * Typed as plain View, so any view class under iv_color_selected is accepted.
   */
  @NonNull
  public final View ivColorSelected;

  @NonNull
  public final RelativeLayout llColor;

  private PaidashicoreComCpvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ColorBarView ivColorBar, @NonNull MoveImageBtn ivColorCursor,
      @NonNull View ivColorSelected, @NonNull RelativeLayout llColor) {
    this.rootView = rootView;
    this.ivColorBar = ivColorBar;
    this.ivColorCursor = ivColorCursor;
    this.ivColorSelected = ivColorSelected;
    this.llColor = llColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidashicoreComCpvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidashicoreComCpvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves layout parameters only. attachToParent true adds the view by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.paidashicore_com_cpv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidashicoreComCpvLayoutBinding bind(@NonNull View rootView) {
    // missingId names the lookup in progress. For example, a missing iv_color_cursor breaks out
    // with ivColorCursor and never searches iv_color_selected or ll_color.
    String missingId;
    missingId: {
      missingId = "ivColorBar";
      ColorBarView ivColorBar = (ColorBarView) rootView.findViewById(R.id.iv_color_bar);
      if (ivColorBar == null) {
        break missingId;
      }

      missingId = "ivColorCursor";
      // The view under iv_color_cursor must be a MoveImageBtn, or the cast throws
      // ClassCastException.
      MoveImageBtn ivColorCursor = (MoveImageBtn) rootView.findViewById(R.id.iv_color_cursor);
      if (ivColorCursor == null) {
        break missingId;
      }

      missingId = "ivColorSelected";
      // This lookup has no cast, unlike the others, so only absence can fail this step.
      View ivColorSelected = rootView.findViewById(R.id.iv_color_selected);
      if (ivColorSelected == null) {
        break missingId;
      }

      missingId = "llColor";
      RelativeLayout llColor = (RelativeLayout) rootView.findViewById(R.id.ll_color);
      if (llColor == null) {
        break missingId;
      }

      // Reached only when all four children exist. The outer view must be a LinearLayout for this
      // cast.
      return new PaidashicoreComCpvLayoutBinding((LinearLayout) rootView, ivColorBar, ivColorCursor,
          ivColorSelected, llColor);
    }
    // Only a break leads here, so the message always carries the first missing field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
