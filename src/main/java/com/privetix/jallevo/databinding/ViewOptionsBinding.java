/*
 * Binds the view_options layout: a LinearLayout root with two LinearLayouts, four TextViews, and
 * no third LinearLayout. Callers obtain an instance from inflate, which creates the tree, or from
 * bind, which takes an existing one. Either way, bind resolves all six ids in field order, and the
 * private constructor stores them only after every lookup has succeeded.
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

public final class ViewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the first two options have a LinearLayout field, while all three have a TextView. bind
   * therefore needs six ids, not nine.
   */
  @NonNull
  public final LinearLayout llFirstOption;

  @NonNull
  public final LinearLayout llSecondOption;

  @NonNull
  public final TextView tvFirstOption;

  @NonNull
  public final TextView tvSecondOption;

  @NonNull
  public final TextView tvThirdOption;

  /**
   * The id tv_title is shared by name with the hot-people binding. bind finds it only within the
   * root it is given, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView tvTitle;

  private ViewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirstOption, @NonNull LinearLayout llSecondOption,
      @NonNull TextView tvFirstOption, @NonNull TextView tvSecondOption,
      @NonNull TextView tvThirdOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFirstOption = llFirstOption;
    this.llSecondOption = llSecondOption;
    this.tvFirstOption = tvFirstOption;
    this.tvSecondOption = tvSecondOption;
    this.tvThirdOption = tvThirdOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. When attachToParent is
    // true, addView then attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionsBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      // The six lookups follow the alphabetical field order. The first absent id ends the search,
      // so when several are missing, the message names the earliest in this order.
      id = R.id.ll_first_option;
      missingName = "llFirstOption";
      LinearLayout llFirstOption = rootView.findViewById(id);
      if (llFirstOption == null) {
        break missingId;
      }

      id = R.id.ll_second_option;
      missingName = "llSecondOption";
      LinearLayout llSecondOption = rootView.findViewById(id);
      if (llSecondOption == null) {
        break missingId;
      }

      id = R.id.tv_first_option;
      missingName = "tvFirstOption";
      TextView tvFirstOption = rootView.findViewById(id);
      if (tvFirstOption == null) {
        break missingId;
      }

      id = R.id.tv_second_option;
      missingName = "tvSecondOption";
      TextView tvSecondOption = rootView.findViewById(id);
      if (tvSecondOption == null) {
        break missingId;
      }

      id = R.id.tv_third_option;
      missingName = "tvThirdOption";
      TextView tvThirdOption = rootView.findViewById(id);
      if (tvThirdOption == null) {
        break missingId;
      }

      // This is the last lookup. Example: if all five earlier ids resolve but tv_title does not,
      // missingName is "tvTitle" when the break runs.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached with all six views non-null. The root cast to LinearLayout can still throw
      // ClassCastException.
      return new ViewOptionsBinding((LinearLayout) rootView, llFirstOption, llSecondOption,
          tvFirstOption, tvSecondOption, tvThirdOption, tvTitle);
    }
    // Only a break reaches this line, and every break is preceded by a missingName assignment, so
    // the message always carries a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
