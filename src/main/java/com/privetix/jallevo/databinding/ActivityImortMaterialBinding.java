/*
 * Gives typed access to the list, the empty-state tip and the title bar of the
 * activity_imort_material layout. The inflate overloads build the tree and delegate to bind. bind
 * looks up the three children in order and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it stores them together with the LinearLayout
 * root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityImortMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noAssetTip;

  /**
   * Typed as the app's TitleBar, so the element with ID titleBar in this layout must be that
   * class; any other class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  private ActivityImortMaterialBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView noAssetTip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.noAssetTip = noAssetTip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImortMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImortMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always receives
    // the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_imort_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImortMaterialBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.listView;
      missingId = "listView";
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noAssetTip;
      missingId = "noAssetTip";
      TextView noAssetTip = rootView.findViewById(id);
      if (noAssetTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new ActivityImortMaterialBinding((LinearLayout) rootView, listView, noAssetTip,
          titleBar);
    }
    // missingId always holds the name of the view whose lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
