/*
 * Binds a local photo work item with a RelativeLayout root holding a container, delete and edit
 * icons, an album icon, a thumbnail and a time label. inflate builds the view tree and passes its
 * root to bind. bind looks up the six children by ID one after another and constructs the holder
 * only when every one of them is present.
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

public final class ItemLocalPhotoWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIconAlbum;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvTime;

  /**
   * All six references are required, and bind guarantees that none is null before calling this.
   */
  private ItemLocalPhotoWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivIconAlbum, @NonNull ImageView thumb, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivIconAlbum = ivIconAlbum;
    this.thumb = thumb;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root. flContainer is a separate field found by ID, even though it
    // shares the same type.
    return rootView;
  }

  @NonNull
  public static ItemLocalPhotoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the
    // caller must attach the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPhotoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching in the
    // inflater, but keeps root pointing at the item rather than the parent.
    View root = inflater.inflate(R.layout.item_local_photo_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPhotoWorkBinding bind(@NonNull View rootView) {
    // Each view's name is noted before its lookup, so a missing one is reported by name.
    String missingId;
    // Six lookups run in the order flContainer, ivDelete, ivEdit, ivIconAlbum, thumb, tvTime. The
    // first null ends the block, with missingId naming that field.
    missingId: {
      missingId = "flContainer";
      RelativeLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivIconAlbum";
      ImageView ivIconAlbum = rootView.findViewById(R.id.iv_icon_album);
      if (ivIconAlbum == null) {
        break missingId;
      }

      missingId = "thumb";
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemLocalPhotoWorkBinding((RelativeLayout) rootView, flContainer, ivDelete, ivEdit,
          ivIconAlbum, thumb, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
