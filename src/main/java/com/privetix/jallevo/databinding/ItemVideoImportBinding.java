/*
 * Wraps the item_video_import layout, a FrameLayout root with one label text, so callers reach the
 * label without a lookup. inflate builds the tree and hands it to bind, which checks the single ID
 * and either constructs the binding or throws.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemVideoImportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView importLabel;

  private ItemVideoImportBinding(@NonNull FrameLayout rootView, @NonNull TextView importLabel) {
    this.rootView = rootView;
    this.importLabel = importLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.item_video_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoImportBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is not found; missingId names it.
    String missingId;
    missingId: {
      missingId = "importLabel";
      TextView importLabel = rootView.findViewById(R.id.importLabel);
      if (importLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout, for example when a root
      // from another item layout is passed to bind.
      return new ItemVideoImportBinding((FrameLayout) rootView, importLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
