/*
 * Binds the item_classic_work layout, a FrameLayout root with five children: three text labels, a
 * work image and a CircleImageView for the user. inflate and bind lead to the same lookup chain,
 * and an instance exists only when every lookup succeeds. Lookups run in a fixed order, and the
 * first missing view stops the chain, so the error reports one name even when several views are
 * absent. Holders such as list adapters can keep this object to reach the five views without
 * searching again.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.CircleImageView;

/**
 * A view binding for the `item_classic_work` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemClassicWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clickLabel;

  /**
   * Typed as the custom CircleImageView, so the view with this id in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final CircleImageView userThumb;

  @NonNull
  public final TextView workDetailLabel;

  @NonNull
  public final ImageView workThumb;

  @NonNull
  public final TextView workTitleLabel;

  private ItemClassicWorkBinding(@NonNull FrameLayout rootView, @NonNull TextView clickLabel,
      @NonNull CircleImageView userThumb, @NonNull TextView workDetailLabel,
      @NonNull ImageView workThumb, @NonNull TextView workTitleLabel) {
    this.rootView = rootView;
    this.clickLabel = clickLabel;
    this.userThumb = userThumb;
    this.workDetailLabel = workDetailLabel;
    this.workThumb = workThumb;
    this.workTitleLabel = workTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching manually means bind always receives the item root,
    // not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_classic_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicWorkBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run clickLabel, userThumb, workDetailLabel, workThumb, workTitleLabel; if both
    // userThumb and workThumb are missing, the chain breaks at the second step and the message
    // names userThumb.
    missingId: {
      id = R.id.clickLabel;
      missingName = "clickLabel";
      TextView clickLabel = rootView.findViewById(id);
      if (clickLabel == null) {
        break missingId;
      }

      id = R.id.userThumb;
      missingName = "userThumb";
      // findViewById returns a generic type, so a view with this id that is not a CircleImageView
      // throws ClassCastException at this assignment rather than breaking to the named exception.
      CircleImageView userThumb = rootView.findViewById(id);
      if (userThumb == null) {
        break missingId;
      }

      id = R.id.workDetailLabel;
      missingName = "workDetailLabel";
      TextView workDetailLabel = rootView.findViewById(id);
      if (workDetailLabel == null) {
        break missingId;
      }

      id = R.id.workThumb;
      missingName = "workThumb";
      ImageView workThumb = rootView.findViewById(id);
      if (workThumb == null) {
        break missingId;
      }

      id = R.id.workTitleLabel;
      missingName = "workTitleLabel";
      TextView workTitleLabel = rootView.findViewById(id);
      if (workTitleLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order; the FrameLayout cast fails
      // with ClassCastException for any other root.
      return new ItemClassicWorkBinding((FrameLayout) rootView, clickLabel, userThumb,
          workDetailLabel, workThumb, workTitleLabel);
    }
    // Reached only through a break, so missingName always holds the name of the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
