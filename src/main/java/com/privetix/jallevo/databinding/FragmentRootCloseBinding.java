/*
 * Binds a layout that is inflated straight into a required parent: inflate attaches
 * R.layout.fragment_root_close to the parent and then binds the parent itself, so getRoot returns
 * that parent, not a new top-level view.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentRootCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnClose;

  private FragmentRootCloseBinding(@NonNull View rootView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the close button becomes a descendant of
    // parent where bind can find it.
    inflater.inflate(R.layout.fragment_root_close, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentRootCloseBinding bind(@NonNull View rootView) {
    Button btnClose = rootView.findViewById(R.id.btnClose);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btnClose"));
    }
    return new FragmentRootCloseBinding(rootView, btnClose);
  }
}
