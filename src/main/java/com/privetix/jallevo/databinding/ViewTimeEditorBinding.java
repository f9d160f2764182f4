/*
 * Binds the view_time_editor layout, a LinearLayout holding one EditText, so callers reach the
 * text field without doing their own lookup.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewTimeEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTime;

  private ViewTimeEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etTime) {
    this.rootView = rootView;
    this.etTime = etTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false supplies layout params only.
    // Attachment happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_time_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeEditorBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the block either returns the binding or falls through to the throw,
    // with etTime as the missing name.
    missingId: {
      EditText etTime = rootView.findViewById(R.id.et_time);
      if (etTime == null) {
        missingId = "etTime";
        break missingId;
      }

      return new ViewTimeEditorBinding((LinearLayout) rootView, etTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
