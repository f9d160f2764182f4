/*
 * Binds the component_share layout, a LinearLayout root holding one GridView with ID
 * shareGridView; inflate builds the views and bind finds the grid and stores it. The grid's
 * adapter and items are left to callers.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ComponentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGridView;

  private ComponentShareBinding(@NonNull LinearLayout rootView, @NonNull GridView shareGridView) {
    this.rootView = rootView;
    this.shareGridView = shareGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; the root is added to
    // the parent only on request, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.component_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.shareGridView;
      GridView shareGridView = rootView.findViewById(id);
      if (shareGridView == null) {
        missingId = "shareGridView";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ComponentShareBinding((LinearLayout) rootView, shareGridView);
    }
    // Reached only when shareGridView was not found, giving "Missing required view with ID:
    // shareGridView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
