/*
 * Binds the item_album layout, a RelativeLayout holding a thumbnail image and a title text. Views
 * enter through inflate or bind and are checked in bind, which builds an instance only when both
 * children are present. A missing child ends the call with a NullPointerException that names the
 * absent field, so callers never get a half-filled binding.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view binding for the `item_album` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView titleLabel;

  private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumb,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the new root detached, and layout params from the XML root are
    // not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the inflated root
    // itself rather than on the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Children are checked in the order thumb then titleLabel; if both are missing, the exception
    // names thumb, because the first break wins.
    missingId: {
      id = R.id.thumb;
      missingName = "thumb";
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      missingName = "titleLabel";
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ItemAlbumBinding((RelativeLayout) rootView, thumb, titleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
