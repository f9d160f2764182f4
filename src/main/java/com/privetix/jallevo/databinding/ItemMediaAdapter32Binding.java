/*
 * Wraps a view inflated from the item_media_adapter_3_2 layout, whose root is a MediaItemTrack_2,
 * and hands it back through getRoot. Both inflate overloads end in bind, which looks up no child
 * views and only null-checks and casts the root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.newversion.MediaItemTrack_2;

/**
 * A view Binding class for the layout <code>item_media_adapter_3_2.xml</code>
 * <pre>
 *     Contains following binding info:
 *        - Object: com.privetix.jallevo.presentation.editorv2.newversion.MediaItemTrack_2 viewType: view
 *
 * </pre>
 */
public final class ItemMediaAdapter32Binding implements ViewBinding {
  @NonNull
  private final MediaItemTrack_2 root;

  private ItemMediaAdapter32Binding(@NonNull MediaItemTrack_2 root) {
    this.root = root;
  }

  @Override
  @NonNull
  public MediaItemTrack_2 getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaAdapter32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAdapter32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent only supplies layout params. The view
    // is added below only when asked, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_media_adapter_3_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAdapter32Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a MediaItemTrack_2.
    return new ItemMediaAdapter32Binding((MediaItemTrack_2) rootView);
  }
}
