/*
 * Holds typed references to the cancel and import buttons of the import_video_bottom_view layout,
 * with a LinearLayout as its root. Both inflate methods end in bind, and callers can also call
 * bind directly on a view they already have. bind finds each button under the root and passes the
 * root and both buttons to the private constructor. The fields are final, so an instance is tied
 * to the one view tree it was built from.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * A view binding for the `import_video_bottom_view` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ImportVideoBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnImport;

  private ImportVideoBottomViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnImport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnImport = btnImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; adding the
    // view is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.import_video_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportVideoBottomViewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup stores its id and name before searching, so a break leaves missingName set to
    // the first view not found; a root with btnCancel but no btnImport breaks at the second check
    // and the message names btnImport.
    missingId: {
      id = R.id.btnCancel;
      missingName = "btnCancel";
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnImport;
      missingName = "btnImport";
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ImportVideoBottomViewBinding((LinearLayout) rootView, btnCancel, btnImport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
