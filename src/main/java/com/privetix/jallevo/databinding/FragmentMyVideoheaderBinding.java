/*
 * Wraps the fragment_my_videoheader layout, whose root is a RelativeLayout, and exposes a
 * RecyclerView, two LinearLayouts and two plain views as final fields. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID and either throws on the first absent one
 * or hands them all to the private constructor.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentMyVideoheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomController;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final RecyclerView rvVideoHeader;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View viewBottom;

  /**
   * Private: bind is its only caller and passes only views it has checked for null.
   */
  private FragmentMyVideoheaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomController, @NonNull LinearLayout llBottomMenu,
      @NonNull RecyclerView rvVideoHeader, @NonNull View vBottomLine, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.llBottomController = llBottomController;
    this.llBottomMenu = llBottomMenu;
    this.rvVideoHeader = rvVideoHeader;
    this.vBottomLine = vBottomLine;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the new root, not the parent, reaches bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_videoheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMyVideoheaderBinding.bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentMyVideoheaderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the first missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "llBottomController";
      LinearLayout llBottomController = (LinearLayout) rootView.findViewById(R.id.ll_bottom_controller);
      if (llBottomController == null) {
        break missingId;
      }

      missingId = "llBottomMenu";
      LinearLayout llBottomMenu = (LinearLayout) rootView.findViewById(R.id.ll_bottom_menu);
      if (llBottomMenu == null) {
        break missingId;
      }

      missingId = "rvVideoHeader";
      RecyclerView rvVideoHeader = (RecyclerView) rootView.findViewById(R.id.rv_video_header);
      if (rvVideoHeader == null) {
        break missingId;
      }

      missingId = "vBottomLine";
      // Kept as a plain View with no cast, so any widget type under v_bottom_line is accepted;
      // only its presence is checked.
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missingId;
      }

      missingId = "viewBottom";
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentMyVideoheaderBinding((RelativeLayout) rootView, llBottomController,
          llBottomMenu, rvVideoHeader, vBottomLine, viewBottom);
    }
    // Reached only through a break. For example, with rv_video_header absent the message ends in
    // rvVideoHeader, and vBottomLine and viewBottom are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
