/*
 * Gives typed access to the export progress dialog's Button and FrameLayout container. The inflate
 * overloads build the tree from R.layout.dialog_export_progress and pass its root to bind. bind
 * finds both views or throws naming the first one missing. The root must be a LinearLayout for the
 * cast in bind.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class DialogExportProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelExport;

  @NonNull
  public final FrameLayout flProgressBarContainer;

  private DialogExportProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelExport, @NonNull FrameLayout flProgressBarContainer) {
    this.rootView = rootView;
    this.btnCancelExport = btnCancelExport;
    this.flProgressBarContainer = flProgressBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params, and adding is done below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_export_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportProgressBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "btnCancelExport";
      // The ids here are btn_cancel_export and fl_progress_bar_container, but a missing view is
      // reported by its field name, for example flProgressBarContainer.
      Button btnCancelExport = rootView.findViewById(R.id.btn_cancel_export);
      if (btnCancelExport == null) {
        break missingId;
      }

      missingName = "flProgressBarContainer";
      FrameLayout flProgressBarContainer = rootView.findViewById(R.id.fl_progress_bar_container);
      if (flProgressBarContainer == null) {
        break missingId;
      }

      return new DialogExportProgressBinding((LinearLayout) rootView, btnCancelExport,
          flProgressBarContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
