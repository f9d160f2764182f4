/*
 * Binds the view_no_metarial layout: a RelativeLayout root that holds another RelativeLayout and a
 * TextView. inflate creates the tree and passes it to bind, which builds the binding only if both
 * ids resolve.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewNoMetarialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id, and findViewById also matches the root itself. If rl_no_find were the root's
   * own id, this field and getRoot() would refer to the same view.
   */
  @NonNull
  public final RelativeLayout rlNoFind;

  @NonNull
  public final TextView tvNoFind;

  private ViewNoMetarialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoFind, @NonNull TextView tvNoFind) {
    this.rootView = rootView;
    this.rlNoFind = rlNoFind;
    this.tvNoFind = tvNoFind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMetarialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMetarialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually through addView when asked. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_no_metarial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMetarialBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      // rl_no_find is checked before tv_no_find. If both are missing, the message names only
      // "rlNoFind".
      id = R.id.rl_no_find;
      missingName = "rlNoFind";
      RelativeLayout rlNoFind = rootView.findViewById(id);
      if (rlNoFind == null) {
        break missingId;
      }

      id = R.id.tv_no_find;
      missingName = "tvNoFind";
      TextView tvNoFind = rootView.findViewById(id);
      if (tvNoFind == null) {
        break missingId;
      }

      // Both views are required, and the root must itself be a RelativeLayout for the cast to
      // succeed.
      return new ViewNoMetarialBinding((RelativeLayout) rootView, rlNoFind, tvNoFind);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
