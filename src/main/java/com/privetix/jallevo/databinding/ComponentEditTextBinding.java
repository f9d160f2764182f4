/*
 * Binds the component_edit_text layout, whose RelativeLayout root contains an EditText, three
 * ImageViews and two nested RelativeLayouts. inflate creates the views and hands the root to bind,
 * which resolves the six children by ID in field order and stores them in final fields. The holder
 * never reads or changes the text; callers work with etEditText and the other fields after inflate
 * or bind returns.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ComponentEditTextBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is what the caller adds to a container when inflate was called
   * without attaching.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEditText;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivMoveButton;

  @NonNull
  public final ImageView ivTextviewBackground;

  @NonNull
  public final RelativeLayout rlTextviewArea;

  @NonNull
  public final RelativeLayout rlTextviewContainer;

  /**
   * Only bind calls this, after checking that each of the six views was found.
   */
  private ComponentEditTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEditText,
      @NonNull ImageView ivDeleteButton, @NonNull ImageView ivMoveButton,
      @NonNull ImageView ivTextviewBackground, @NonNull RelativeLayout rlTextviewArea,
      @NonNull RelativeLayout rlTextviewContainer) {
    this.rootView = rootView;
    this.etEditText = etEditText;
    this.ivDeleteButton = ivDeleteButton;
    this.ivMoveButton = ivMoveButton;
    this.ivTextviewBackground = ivTextviewBackground;
    this.rlTextviewArea = rlTextviewArea;
    this.rlTextviewContainer = rlTextviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root instead of the parent, so the right
    // view is passed to bind.
    View root = inflater.inflate(R.layout.component_edit_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // The EditText is looked up first, so a layout missing several views reports etEditText
      // before any of the others.
      id = R.id.et_edit_text;
      EditText etEditText = rootView.findViewById(id);
      if (etEditText == null) {
        missingId = "etEditText";
        break missingId;
      }

      id = R.id.iv_delete_button;
      ImageView ivDeleteButton = rootView.findViewById(id);
      if (ivDeleteButton == null) {
        missingId = "ivDeleteButton";
        break missingId;
      }

      id = R.id.iv_move_button;
      ImageView ivMoveButton = rootView.findViewById(id);
      if (ivMoveButton == null) {
        missingId = "ivMoveButton";
        break missingId;
      }

      id = R.id.iv_textview_background;
      ImageView ivTextviewBackground = rootView.findViewById(id);
      if (ivTextviewBackground == null) {
        missingId = "ivTextviewBackground";
        break missingId;
      }

      id = R.id.rl_textview_area;
      RelativeLayout rlTextviewArea = rootView.findViewById(id);
      if (rlTextviewArea == null) {
        missingId = "rlTextviewArea";
        break missingId;
      }

      id = R.id.rl_textview_container;
      RelativeLayout rlTextviewContainer = rootView.findViewById(id);
      if (rlTextviewContainer == null) {
        missingId = "rlTextviewContainer";
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost element is not a RelativeLayout, even
      // after all six lookups succeed.
      return new ComponentEditTextBinding((RelativeLayout) rootView, etEditText, ivDeleteButton,
          ivMoveButton, ivTextviewBackground, rlTextviewArea, rlTextviewContainer);
    }
    // The field name after the prefix shows which lookup failed, for example "rlTextviewArea" when
    // rl_textview_area is absent but the first four views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
