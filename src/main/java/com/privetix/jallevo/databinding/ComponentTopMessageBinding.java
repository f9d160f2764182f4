/*
 * Gives typed access to the two child views of the top message layout. The inflate overloads build
 * the tree from R.layout.component_top_message and pass its root to bind. bind checks container
 * and then messageLabel, and throws naming the first one not found. The root must be a
 * LinearLayout for the cast in bind to succeed.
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

public final class ComponentTopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageLabel;

  private ComponentTopMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView messageLabel) {
    this.rootView = rootView;
    this.container = container;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopMessageBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "container";
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "messageLabel";
      TextView messageLabel = rootView.findViewById(R.id.messageLabel);
      if (messageLabel == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views; otherwise control falls to the
      // throw below with missingName still naming the failed lookup.
      return new ComponentTopMessageBinding((LinearLayout) rootView, container, messageLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
