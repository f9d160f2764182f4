/*
 * Wraps view_change_name, a LinearLayout root holding an EditText and a TextView, as a holder with
 * final fields. inflate produces the tree and hands it to bind. bind resolves et_name before
 * tv_text_number and stops at the first absent view with a NullPointerException.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed EditText, so a layout change that made et_name a plain TextView would fail
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvTextNumber;

  private ViewChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvTextNumber = tvTextNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_name, parent, false);
    // parent is only dereferenced when attaching, so a null parent is fine when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      TextView tvTextNumber = rootView.findViewById(R.id.tv_text_number);
      if (tvTextNumber == null) {
        missingId = "tvTextNumber";
        break missingId;
      }

      return new ViewChangeNameBinding((LinearLayout) rootView, etName, tvTextNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
