/*
 * Gives typed access to the progress dialog's ProgressBar, TextView and LinearLayout. The inflate
 * overloads build the tree from R.layout.dialog_progress and hand its root to bind. bind looks up
 * popProgressbar, popTextLabel and topContent in that order and throws naming the first one
 * missing. The root must be a LinearLayout for the cast in bind.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar popProgressbar;

  @NonNull
  public final TextView popTextLabel;

  @NonNull
  public final LinearLayout topContent;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar popProgressbar,
      @NonNull TextView popTextLabel, @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.popProgressbar = popProgressbar;
    this.popTextLabel = popTextLabel;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // missingName is set before each lookup, so with only topContent missing, the first two checks
    // pass and the message ends in topContent.
    String missingName;
    missingId: {
      missingName = "popProgressbar";
      ProgressBar popProgressbar = rootView.findViewById(R.id.popProgressbar);
      if (popProgressbar == null) {
        break missingId;
      }

      missingName = "popTextLabel";
      TextView popTextLabel = rootView.findViewById(R.id.popTextLabel);
      if (popTextLabel == null) {
        break missingId;
      }

      missingName = "topContent";
      LinearLayout topContent = rootView.findViewById(R.id.topContent);
      if (topContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogProgressBinding((LinearLayout) rootView, popProgressbar, popTextLabel,
          topContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
