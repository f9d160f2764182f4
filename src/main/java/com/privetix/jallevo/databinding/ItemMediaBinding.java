/*
 * Wraps a view inflated from the item_media layout, whose root is a MediaItemView, and returns it
 * from getRoot. Either inflate overload funnels into bind, which checks for null and casts the
 * root without looking up any children.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.MediaItemView;

/**
 * A view Binding class for the layout <code>item_media.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: com.privetix.jallevo.presentation.component.MediaItemView viewType: view
 *
 * </pre>
 */
public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final MediaItemView root;

  private ItemMediaBinding(@NonNull MediaItemView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public MediaItemView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with a named exception
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a MediaItemView.
    return new ItemMediaBinding((MediaItemView) rootView);
  }
}
