/*
 * Gives typed access to the fragment_market_base layout: a FrameLayout root holding flBase, a
 * RecyclerView, a SwipeRefreshLayout and a TextView. inflate builds the tree and passes its root
 * to bind. bind checks the four children in a fixed order, then either creates the holder through
 * the private constructor or throws with the name of the first one missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentMarketBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoDataTip;

  private FragmentMarketBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBase,
      @NonNull RecyclerView rvPackage, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.flBase = flBase;
    this.rvPackage = rvPackage;
    this.srlRefresh = srlRefresh;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params; false keeps the
    // returned view the layout's own root, which bind casts to FrameLayout. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_market_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBaseBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found
    String missingId;
    // Order is flBase, rvPackage, srlRefresh, tvNoDataTip; a break skips the return and leaves
    // missingId set to the field just tried, so a layout missing R.id.srl_refresh reports
    // srlRefresh.
    missingId: {
      id = R.id.fl_base;
      missingId = "flBase";
      FrameLayout flBase = rootView.findViewById(id);
      if (flBase == null) {
        break missingId;
      }

      id = R.id.rv_package;
      missingId = "rvPackage";
      // findViewById casts to the local's type on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      RecyclerView rvPackage = rootView.findViewById(id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      missingId = "srlRefresh";
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      missingId = "tvNoDataTip";
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      return new FragmentMarketBaseBinding((FrameLayout) rootView, flBase, rvPackage, srlRefresh,
          tvNoDataTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
