/*
 * Binds a LinearLayout root that holds a single required TextView, emptyLabel. bind looks the
 * label up and throws a NullPointerException naming the field when it is absent. Both inflate
 * overloads route through bind, so every binding has a label.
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

public final class EmptyListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  private EmptyListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.empty_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListviewBinding bind(@NonNull View rootView) {
    // The lookup covers rootView and its descendants. A null result means this tree was not
    // inflated from a layout that defines emptyLabel.
    TextView emptyLabel = rootView.findViewById(R.id.emptyLabel);
    if (emptyLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("emptyLabel"));
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new EmptyListviewBinding((LinearLayout) rootView, emptyLabel);
  }
}
