/*
 * Binds an export type layout: a button, three option rows and two option text views, all under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind. bind resolves
 * each of the six children in order and throws a NullPointerException naming the first missing
 * one. There is no text view field for the third option row; only tvFirstOption and tvSecondOption
 * are bound.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * All six child references are non-null and final once the constructor has run, so callers can use
 * them without null checks.
 */
public final class ExportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final LinearLayout llFirstOption;

  @NonNull
  public final LinearLayout llSecondOption;

  @NonNull
  public final LinearLayout llThirdOption;

  @NonNull
  public final TextView tvFirstOption;

  @NonNull
  public final TextView tvSecondOption;

  private ExportTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull LinearLayout llFirstOption, @NonNull LinearLayout llSecondOption,
      @NonNull LinearLayout llThirdOption, @NonNull TextView tvFirstOption,
      @NonNull TextView tvSecondOption) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.llFirstOption = llFirstOption;
    this.llSecondOption = llSecondOption;
    this.llThirdOption = llThirdOption;
    this.tvFirstOption = tvFirstOption;
    this.tvSecondOption = tvSecondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only the layout params of its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a caller that asks to attach gets the root added as parent's last
    // child by addView. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.export_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportTypeBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingName;
    // missingName is overwritten before each lookup, so when the block breaks it names exactly the
    // view that failed.
    missingId: {
      missingName = "btnNo";
      // The option rows are looked up only after btn_no is found. A layout missing both btn_no and
      // ll_first_option reports only "btnNo".
      Button btnNo = rootView.findViewById(R.id.btn_no);
      if (btnNo == null) {
        break missingId;
      }

      missingName = "llFirstOption";
      LinearLayout llFirstOption = rootView.findViewById(R.id.ll_first_option);
      if (llFirstOption == null) {
        break missingId;
      }

      missingName = "llSecondOption";
      LinearLayout llSecondOption = rootView.findViewById(R.id.ll_second_option);
      if (llSecondOption == null) {
        break missingId;
      }

      missingName = "llThirdOption";
      LinearLayout llThirdOption = rootView.findViewById(R.id.ll_third_option);
      if (llThirdOption == null) {
        break missingId;
      }

      missingName = "tvFirstOption";
      TextView tvFirstOption = rootView.findViewById(R.id.tv_first_option);
      if (tvFirstOption == null) {
        break missingId;
      }

      missingName = "tvSecondOption";
      TextView tvSecondOption = rootView.findViewById(R.id.tv_second_option);
      if (tvSecondOption == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout for the cast.
      return new ExportTypeBinding((LinearLayout) rootView, btnNo, llFirstOption, llSecondOption,
          llThirdOption, tvFirstOption, tvSecondOption);
    }
    // The message carries the binding field name, for example "Missing required view with ID:
    // tvSecondOption".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
