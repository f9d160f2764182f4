/*
 * Gives typed access to the activity_dialog_privetix_update layout, whose root is a LinearLayout
 * holding two Button and two TextView references. inflate creates the tree and delegates to bind,
 * which resolves the four IDs in a fixed order and builds the instance through the private
 * constructor. Callers read the views from the public fields.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * Binding for R.layout.activity_dialog_privetix_update. All four child views are required; a layout
 * lacking any of them cannot be bound.
 */
public final class ActivityDialogPrivetixUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateCancel;

  @NonNull
  public final Button btnUpdateOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityDialogPrivetixUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateCancel, @NonNull Button btnUpdateOk, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateOk = btnUpdateOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogPrivetixUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root have no container to produce params from
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPrivetixUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_dialog_privetix_update, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPrivetixUpdateBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Example: if both buttons exist but tv_content does not, the block exits at the third check
    // with "tvContent", and tv_title is never searched.
    missingId: {
      missingId = "btnUpdateCancel";
      // The cast throws ClassCastException if btn_update_cancel names a view that is not a Button.
      Button btnUpdateCancel = (Button) rootView.findViewById(R.id.btn_update_cancel);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      missingId = "btnUpdateOk";
      Button btnUpdateOk = (Button) rootView.findViewById(R.id.btn_update_ok);
      if (btnUpdateOk == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all four lookups pass is rootView cast, so a non-LinearLayout root fails here
      // rather than with the missing-view message.
      return new ActivityDialogPrivetixUpdateBinding((LinearLayout) rootView, btnUpdateCancel,
          btnUpdateOk, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
