/*
 * Holds the three required children of the activity_bank_choice layout: a Next button, a GridView
 * for the bank entries and a PaiTitleBar, all under a LinearLayout root. inflate creates the tree,
 * and bind checks each child in turn, failing fast with the first absent one's name.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityBankChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GridView gridViewBanks;

  @NonNull
  public final PaiTitleBar titleBar;

  private ActivityBankChoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull GridView gridViewBanks, @NonNull PaiTitleBar titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.gridViewBanks = gridViewBanks;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.activity_bank_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // Each step sets id and missingName before the lookup, so a failed lookup leaves both
      // describing that view; with btnNext missing the message ends in "btnNext" even if
      // gridViewBanks is missing too.
      id = R.id.btnNext;
      missingName = "btnNext";
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gridViewBanks;
      missingName = "gridViewBanks";
      GridView gridViewBanks = (GridView) rootView.findViewById(id);
      if (gridViewBanks == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingName = "titleBar";
      PaiTitleBar titleBar = (PaiTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException after all three lookups have succeeded.
      return new ActivityBankChoiceBinding((LinearLayout) rootView, btnNext, gridViewBanks,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
