/*
 * Binds view_edit_function: two ImageViews and a container LinearLayout under a LinearLayout root.
 * inflate produces the tree and calls bind, which resolves iv_delete, iv_edit and
 * ll_function_container in that order. It throws naming the first one absent; otherwise it stores
 * all three, with the root, in final fields.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewEditFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Found by ll_function_container. findViewById checks the root itself first, so if the root
   * carried that ID this field would be the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llFunctionContainer;

  private ViewEditFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llFunctionContainer) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llFunctionContainer = llFunctionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, even without attaching, lets the inflater build layout parameters
    // of the parent's type for the root.
    View root = inflater.inflate(R.layout.view_edit_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        missingId = "ivDelete";
        break missingId;
      }

      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        missingId = "ivEdit";
        break missingId;
      }

      LinearLayout llFunctionContainer = rootView.findViewById(R.id.ll_function_container);
      if (llFunctionContainer == null) {
        missingId = "llFunctionContainer";
        break missingId;
      }

      // Reaching this point means all three lookups succeeded. The order above only affects which
      // name the exception reports when several views are absent.
      return new ViewEditFunctionBinding((LinearLayout) rootView, ivDelete, ivEdit,
          llFunctionContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
