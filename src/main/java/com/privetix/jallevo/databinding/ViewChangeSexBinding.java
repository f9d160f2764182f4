/*
 * Binds view_change_sex, whose LinearLayout root holds the tv_man and tv_woman text views. Either
 * inflate overload builds the tree and calls bind. bind finds the two views in order and returns a
 * holder whose fields and root never change afterwards.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewChangeSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  private ViewChangeSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMan,
      @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the name of its binding field for the error message.
    String missingId;
    missingId: {
      TextView tvMan = rootView.findViewById(R.id.tv_man);
      if (tvMan == null) {
        missingId = "tvMan";
        break missingId;
      }

      // Reached only when tv_man was found. A missing tv_woman yields "Missing required view with
      // ID: tvWoman", while a missing tv_man stops the search before tv_woman is checked.
      TextView tvWoman = rootView.findViewById(R.id.tv_woman);
      if (tvWoman == null) {
        missingId = "tvWoman";
        break missingId;
      }

      return new ViewChangeSexBinding((LinearLayout) rootView, tvMan, tvWoman);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
