/*
 * Holds the Button and two TextViews of the fragment_market_all layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind finds btnDownloadAll,
 * packageName and tvPackageMess in that order, and builds the holder only when all three are
 * present.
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

public final class FragmentMarketAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadAll;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView tvPackageMess;

  private FragmentMarketAllBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownloadAll,
      @NonNull TextView packageName, @NonNull TextView tvPackageMess) {
    this.rootView = rootView;
    this.btnDownloadAll = btnDownloadAll;
    this.packageName = packageName;
    this.tvPackageMess = tvPackageMess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMarketAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketAllBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found
    String missingId;
    missingId: {
      // Each step records the field name before searching, so the final throw can name whichever
      // view was missing: a layout without R.id.package_name fails with "Missing required view
      // with ID: packageName", and tvPackageMess is never searched.
      id = R.id.btn_download_all;
      missingId = "btnDownloadAll";
      Button btnDownloadAll = rootView.findViewById(id);
      if (btnDownloadAll == null) {
        break missingId;
      }

      id = R.id.package_name;
      missingId = "packageName";
      TextView packageName = rootView.findViewById(id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.tv_package_mess;
      missingId = "tvPackageMess";
      TextView tvPackageMess = rootView.findViewById(id);
      if (tvPackageMess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new FragmentMarketAllBinding((LinearLayout) rootView, btnDownloadAll, packageName,
          tvPackageMess);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
