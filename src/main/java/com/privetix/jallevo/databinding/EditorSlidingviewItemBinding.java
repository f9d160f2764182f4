/*
 * Binds the editor_slidingview_item layout, which has a LinearLayout root holding two ImageViews
 * and one TextView, to final fields. Either inflate overload creates the layout and passes the
 * root to bind, which checks that every child exists before the object is built.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class EditorSlidingviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageBack;

  @NonNull
  public final TextView itemText;

  private EditorSlidingviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull ImageView itemImageBack, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageBack = itemImageBack;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorSlidingviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorSlidingviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; when attachToParent is true, the
    // parent must be non-null so that addView below can attach the root.
    View root = inflater.inflate(R.layout.editor_slidingview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorSlidingviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // The lookups run in the order itemImage, itemImageBack, itemText, and the first one that
    // returns null ends the block. With both images present but no text, the exception message
    // ends with itemText.
    missingId: {
      missingId = "itemImage";
      ImageView itemImage = (ImageView) rootView.findViewById(R.id.itemImage);
      if (itemImage == null) {
        break missingId;
      }

      missingId = "itemImageBack";
      ImageView itemImageBack = (ImageView) rootView.findViewById(R.id.itemImageBack);
      if (itemImageBack == null) {
        break missingId;
      }

      missingId = "itemText";
      TextView itemText = (TextView) rootView.findViewById(R.id.itemText);
      if (itemText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new EditorSlidingviewItemBinding((LinearLayout) rootView, itemImage, itemImageBack,
          itemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
