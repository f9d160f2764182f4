/*
 * Wraps fragment_my_work, a RelativeLayout-rooted layout holding a RecyclerView, an ImageView, two
 * LinearLayouts, a TextView and three plain views, and exposes each as a final field. Both inflate
 * overloads build the view tree and end in bind. bind finds every child by ID and stops at the
 * first missing one with a NullPointerException naming its field. Otherwise it creates the binding
 * through the private constructor, which is the only way to get an instance.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentMyWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvVideoWork;

  @NonNull
  public final TextView tvSelect;

  /**
   * vBottomLine, viewBottom and viewLine are typed View, so bind applies no cast to them and any
   * widget with these IDs passes.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private FragmentMyWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rvVideoWork, @NonNull TextView tvSelect, @NonNull View vBottomLine,
      @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llBottomMenu = llBottomMenu;
    this.llSelect = llSelect;
    this.rvVideoWork = rvVideoWork;
    this.tvSelect = tvSelect;
    this.vBottomLine = vBottomLine;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the new root that bind needs. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMyWorkBinding.bind(root);
  }

  /**
   * The argument must be the RelativeLayout root, or the final cast throws ClassCastException.
   * ll_bottom_menu, v_bottom_line and view_bottom are the same R.id constants the video header
   * binding uses, so in a tree holding both layouts findViewById returns whichever match it
   * reaches first.
   */
  @NonNull
  public static FragmentMyWorkBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the first missing view is reported by name.
    String missingId;
    // If iv_delete is missing, the block is left at once, nothing else is looked up, and the
    // message ends in ivDelete.
    missingId: {
      missingId = "ivDelete";
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "llBottomMenu";
      LinearLayout llBottomMenu = (LinearLayout) rootView.findViewById(R.id.ll_bottom_menu);
      if (llBottomMenu == null) {
        break missingId;
      }

      missingId = "llSelect";
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(R.id.ll_select);
      if (llSelect == null) {
        break missingId;
      }

      missingId = "rvVideoWork";
      RecyclerView rvVideoWork = (RecyclerView) rootView.findViewById(R.id.rv_video_work);
      if (rvVideoWork == null) {
        break missingId;
      }

      missingId = "tvSelect";
      TextView tvSelect = (TextView) rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      missingId = "vBottomLine";
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missingId;
      }

      missingId = "viewBottom";
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentMyWorkBinding((RelativeLayout) rootView, ivDelete, llBottomMenu, llSelect,
          rvVideoWork, tvSelect, vBottomLine, viewBottom, viewLine);
    }
    // Only a break reaches this line; missingId names the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
