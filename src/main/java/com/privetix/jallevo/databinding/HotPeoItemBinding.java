/*
 * Binds the hot_peo_item layout, whose root must be a LinearLayout holding an ImageView with id
 * img_choose and a TextView with id tv_nick_name. inflate builds the tree and hands it to bind,
 * which looks up both children in that order and calls the private constructor only if neither is
 * missing.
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

/**
 * A view binding for the hot_peo_item layout file.
 */
public final class HotPeoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final TextView tvNickName;

  private HotPeoItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgChoose,
      @NonNull TextView tvNickName) {
    this.root = root;
    this.imgChoose = imgChoose;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotPeoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotPeoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.hot_peo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotPeoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.img_choose;
      ImageView imgChoose = (ImageView) rootView.findViewById(id);
      if (imgChoose == null) {
        missingName = "imgChoose";
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        missingName = "tvNickName";
        break missingId;
      }

      return new HotPeoItemBinding((LinearLayout) rootView, imgChoose, tvNickName);
    }
    // If both ids are absent the message names imgChoose, since img_choose is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
