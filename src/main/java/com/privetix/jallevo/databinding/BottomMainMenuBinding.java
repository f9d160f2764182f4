/*
 * Builds a typed holder for the bottom_main_menu layout: inflate turns the layout into views and
 * hands the root to bind, which finds six child views by ID and stores them in final fields. The
 * holder only keeps references and sets no listeners or text, so callers use the fields after
 * inflate or bind returns. bind can also be called directly on a view tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * Every public field is checked non-null in bind before the constructor runs, so a returned
 * instance never holds a null view.
 */
public final class BottomMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgSmallTool;

  @NonNull
  public final RelativeLayout rlySmallTool;

  @NonNull
  public final RelativeLayout rlyVideoCreate;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSmallTool;

  private BottomMainMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCreate,
      @NonNull ImageView imgSmallTool, @NonNull RelativeLayout rlySmallTool,
      @NonNull RelativeLayout rlyVideoCreate, @NonNull TextView tvCreate,
      @NonNull TextView tvSmallTool) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.imgSmallTool = imgSmallTool;
    this.rlySmallTool = rlySmallTool;
    this.rlyVideoCreate = rlyVideoCreate;
    this.tvCreate = tvCreate;
    this.tvSmallTool = tvSmallTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no container is used to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters fit it; attach stays false because the
    // inflater would otherwise return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.bottom_main_menu, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = rootView.findViewById(id);
      if (imgCreate == null) {
        missingId = "imgCreate";
        break missingId;
      }

      id = R.id.img_small_tool;
      ImageView imgSmallTool = rootView.findViewById(id);
      if (imgSmallTool == null) {
        missingId = "imgSmallTool";
        break missingId;
      }

      id = R.id.rly_small_tool;
      RelativeLayout rlySmallTool = rootView.findViewById(id);
      if (rlySmallTool == null) {
        missingId = "rlySmallTool";
        break missingId;
      }

      id = R.id.rly_video_create;
      RelativeLayout rlyVideoCreate = rootView.findViewById(id);
      if (rlyVideoCreate == null) {
        missingId = "rlyVideoCreate";
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        missingId = "tvCreate";
        break missingId;
      }

      id = R.id.tv_small_tool;
      TextView tvSmallTool = rootView.findViewById(id);
      if (tvSmallTool == null) {
        missingId = "tvSmallTool";
        break missingId;
      }

      // The layout's outermost element must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new BottomMainMenuBinding((LinearLayout) rootView, imgCreate, imgSmallTool,
          rlySmallTool, rlyVideoCreate, tvCreate, tvSmallTool);
    }
    // Reached only after a break, naming the first view not found, for example "Missing required
    // view with ID: imgSmallTool" when img_create exists but img_small_tool does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
