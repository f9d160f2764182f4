/*
 * Binds the item_subtitle layout, exposing an image, an inner linear layout, a relative container
 * and a text view as typed fields. inflate creates the tree and delegates to bind. bind resolves
 * the four IDs in order and either returns a fully populated instance or throws, naming the first
 * absent field.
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

public final class ItemSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout llSubtitleItem;

  @NonNull
  public final RelativeLayout rlTextviewContainer;

  @NonNull
  public final TextView textItem;

  private ItemSubtitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull LinearLayout llSubtitleItem, @NonNull RelativeLayout rlTextviewContainer,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llSubtitleItem = llSubtitleItem;
    this.rlTextviewContainer = rlTextviewContainer;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: nothing is attached and no parent-generated layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then a manual add. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      // Example: a layout with img_item and ll_subtitle_item but without rl_textview_container
      // breaks at the third check. The message names rlTextviewContainer, and text_item is never
      // looked up.
      missingId = "imgItem";
      ImageView imgItem = rootView.findViewById(R.id.img_item);
      if (imgItem == null) {
        break missing;
      }

      missingId = "llSubtitleItem";
      LinearLayout llSubtitleItem = rootView.findViewById(R.id.ll_subtitle_item);
      if (llSubtitleItem == null) {
        break missing;
      }

      missingId = "rlTextviewContainer";
      RelativeLayout rlTextviewContainer = rootView.findViewById(R.id.rl_textview_container);
      if (rlTextviewContainer == null) {
        break missing;
      }

      missingId = "textItem";
      TextView textItem = rootView.findViewById(R.id.text_item);
      if (textItem == null) {
        break missing;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all four views are found.
      return new ItemSubtitleBinding((LinearLayout) rootView, imgItem, llSubtitleItem,
          rlTextviewContainer, textItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
