/*
 * Gives typed access to the nine child views of the video source layout: an ImageView, a
 * LinearLayout and a TextView for each of the AlwaysAsk, Delete and Keep names. The inflate
 * overloads build the tree from R.layout.component_video_source and hand the root to bind. bind
 * looks the views up in order and constructs the instance only if all nine exist, otherwise
 * throwing NullPointerException with the first missing name. The root must be a LinearLayout.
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

public final class ComponentVideoSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlwaysAsk;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivKeep;

  @NonNull
  public final LinearLayout llAlwaysAsk;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llKeep;

  @NonNull
  public final TextView tvAlwaysAsk;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKeep;

  private ComponentVideoSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlwaysAsk, @NonNull ImageView ivDelete, @NonNull ImageView ivKeep,
      @NonNull LinearLayout llAlwaysAsk, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llKeep, @NonNull TextView tvAlwaysAsk, @NonNull TextView tvDelete,
      @NonNull TextView tvKeep) {
    this.rootView = rootView;
    this.ivAlwaysAsk = ivAlwaysAsk;
    this.ivDelete = ivDelete;
    this.ivKeep = ivKeep;
    this.llAlwaysAsk = llAlwaysAsk;
    this.llDelete = llDelete;
    this.llKeep = llKeep;
    this.tvAlwaysAsk = tvAlwaysAsk;
    this.tvDelete = tvDelete;
    this.tvKeep = tvKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVideoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVideoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params, and adding the view is done
    // explicitly below. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.component_video_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVideoSourceBinding bind(@NonNull View rootView) {
    // missingName always holds the view currently being looked up. If llDelete and tvKeep are both
    // missing, the lookups stop at llDelete, so only that name appears in the message.
    String missingName;
    missingId: {
      missingName = "ivAlwaysAsk";
      ImageView ivAlwaysAsk = rootView.findViewById(R.id.ivAlwaysAsk);
      if (ivAlwaysAsk == null) {
        break missingId;
      }

      missingName = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      missingName = "ivKeep";
      ImageView ivKeep = rootView.findViewById(R.id.ivKeep);
      if (ivKeep == null) {
        break missingId;
      }

      missingName = "llAlwaysAsk";
      LinearLayout llAlwaysAsk = rootView.findViewById(R.id.llAlwaysAsk);
      if (llAlwaysAsk == null) {
        break missingId;
      }

      missingName = "llDelete";
      LinearLayout llDelete = rootView.findViewById(R.id.llDelete);
      if (llDelete == null) {
        break missingId;
      }

      missingName = "llKeep";
      LinearLayout llKeep = rootView.findViewById(R.id.llKeep);
      if (llKeep == null) {
        break missingId;
      }

      missingName = "tvAlwaysAsk";
      TextView tvAlwaysAsk = rootView.findViewById(R.id.tvAlwaysAsk);
      if (tvAlwaysAsk == null) {
        break missingId;
      }

      missingName = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingName = "tvKeep";
      TextView tvKeep = rootView.findViewById(R.id.tvKeep);
      if (tvKeep == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order: image views, then layouts, then text
      // views. A swap between same-typed views, such as ivDelete and ivKeep, would still compile
      // but bind each field to the other view.
      return new ComponentVideoSourceBinding((LinearLayout) rootView, ivAlwaysAsk, ivDelete, ivKeep,
          llAlwaysAsk, llDelete, llKeep, tvAlwaysAsk, tvDelete, tvKeep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
