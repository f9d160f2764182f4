package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view Binding class for the layout <code>item_music.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: android.widget.LinearLayout viewType: view
 *        Binding name: root
 *        - Object: android.widget.ProgressBar viewType: view
 *        Binding name: ProgressBar  ,resource bind to: @+id/ProgressBar
 *        - Object: android.widget.ImageView viewType: view
 *        Binding name: ivFunction  ,resource bind to: @+id/iv_function
 *        - Object: android.widget.ImageView viewType: view
 *        Binding name: ivPlay  ,resource bind to: @+id/iv_play
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: tvName  ,resource bind to: @+id/tv_name
 *        - Object: android.widget.TextView viewType: view
 *        Binding name: tvTime  ,resource bind to: @+id/tv_time
 *
 * </pre>
 */
public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field has the same name as the ProgressBar class because it follows the @+id/ProgressBar
   * id. Renaming that id renames this field in every caller.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMusicBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar ProgressBar,
      @NonNull ImageView ivFunction,
      @NonNull ImageView ivPlay,
      @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.root = root;
    this.ProgressBar = ProgressBar;
    this.ivFunction = ivFunction;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in field order, and the first missing one throws NullPointerException
   * naming its binding field. Inside this method the local ProgressBar hides the class name in
   * expressions, so only type positions still refer to the widget class.
   */
  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Resource bind to: @+id/ProgressBar
    ProgressBar ProgressBar = rootView.findViewById(R.id.ProgressBar);
    if (ProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ProgressBar"));
    }

    // Resource bind to: @+id/iv_function
    ImageView ivFunction = rootView.findViewById(R.id.iv_function);
    if (ivFunction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivFunction"));
    }

    // Resource bind to: @+id/iv_play
    ImageView ivPlay = rootView.findViewById(R.id.iv_play);
    if (ivPlay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPlay"));
    }

    // Resource bind to: @+id/tv_name
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvName"));
    }

    // Resource bind to: @+id/tv_time
    TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTime"));
    }

    // rootView must be a LinearLayout, or this cast throws after every child was already found.
    return new ItemMusicBinding((LinearLayout) rootView, ProgressBar, ivFunction, ivPlay, tvName, tvTime);
  }
}
