/*
 * Binds a ConstraintLayout root with one required TextView, tvCancelAccount. The inflate overloads
 * create the tree and pass it to bind, which throws a NullPointerException naming the field when
 * the view is missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. It is final and non-null once bind returns.
   */
  @NonNull
  public final TextView tvCancelAccount;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancelAccount) {
    this.rootView = rootView;
    this.tvCancelAccount = tvCancelAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is attached only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Searches rootView and its children by id; a null result aborts the bind.
    TextView tvCancelAccount = rootView.findViewById(R.id.tv_cancel_account);
    if (tvCancelAccount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvCancelAccount"));
    }

    // Casting requires the root to be a ConstraintLayout, otherwise a ClassCastException is
    // thrown.
    return new FragmentAccountBinding((ConstraintLayout) rootView, tvCancelAccount);
  }
}
