/*
 * Binds the import_photo_bottom_view layout: a LinearLayout root with two Buttons under ids
 * btnCancel and btnImport. Both inflate overloads feed the inflated tree to bind, which resolves
 * the buttons in that order, throws NullPointerException naming the first missing one, and
 * otherwise builds the binding.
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
 * A view binding for the import_photo_bottom_view layout file.
 */
public final class ImportPhotoBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnImport;

  private ImportPhotoBottomViewBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull Button btnImport) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnImport = btnImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImportPhotoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportPhotoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.import_photo_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportPhotoBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        missingName = "btnCancel";
        break missingId;
      }

      id = R.id.btnImport;
      Button btnImport = (Button) rootView.findViewById(id);
      if (btnImport == null) {
        missingName = "btnImport";
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout, with both
      // buttons present, fails with ClassCastException instead of the missing-view exception.
      return new ImportPhotoBottomViewBinding((LinearLayout) rootView, btnCancel, btnImport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
