/*
 * Binds the item_selected_album layout, exposing a thumbnail, a check box and two text labels as
 * typed fields. The inflate overloads build the tree and pass the root to bind. bind resolves the
 * four IDs in order and builds the instance only when all are present, throwing otherwise.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemSelectedAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumNameLabel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView photoNumLabel;

  @NonNull
  public final ImageView thumb;

  private ItemSelectedAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumNameLabel, @NonNull CheckBox checkBox,
      @NonNull TextView photoNumLabel, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.albumNameLabel = albumNameLabel;
    this.checkBox = checkBox;
    this.photoNumLabel = photoNumLabel;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching, then added by hand. The parent still
    // supplies layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_selected_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedAlbumBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "albumNameLabel";
      TextView albumNameLabel = rootView.findViewById(R.id.albumNameLabel);
      if (albumNameLabel == null) {
        break missing;
      }

      missingId = "checkBox";
      // The found view must be a CheckBox or subclass. A different widget under this ID throws
      // ClassCastException at the assignment.
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missing;
      }

      missingId = "photoNumLabel";
      TextView photoNumLabel = rootView.findViewById(R.id.photoNumLabel);
      if (photoNumLabel == null) {
        break missing;
      }

      missingId = "thumb";
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missing;
      }

      // The cast needs a LinearLayout root. Binding a view of another type throws
      // ClassCastException here, after all lookups pass.
      return new ItemSelectedAlbumBinding((LinearLayout) rootView, albumNameLabel, checkBox,
          photoNumLabel, thumb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
