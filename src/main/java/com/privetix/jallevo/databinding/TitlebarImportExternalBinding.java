/*
 * Gives typed access to the titlebar_import_external layout: a LinearLayout root with a progress
 * bar and two text views. inflate hands the root to bind. bind finds the three views in field
 * order, builds the object only when all are present, and otherwise throws naming the first
 * missing field.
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

public final class TitlebarImportExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar titleBarProgressBar;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvSelectAll;

  private TitlebarImportExternalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar titleBarProgressBar, @NonNull TextView tvImport,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.titleBarProgressBar = titleBarProgressBar;
    this.tvImport = tvImport;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarImportExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarImportExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns this layout's root, which bind needs, rather
    // than the parent. The parent only gives the root its layout parameters.
    View root = inflater.inflate(R.layout.titlebar_import_external, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarImportExternalBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "titleBarProgressBar";
      // The progress bar's id, titleBarProgressBar, matches its field name, while the two text
      // views below use underscored ids.
      ProgressBar titleBarProgressBar = rootView.findViewById(R.id.titleBarProgressBar);
      if (titleBarProgressBar == null) {
        break missingId;
      }

      missingId = "tvImport";
      // tv_import is also looked up by PopupWindowOptionBinding. Because the search is confined to
      // this root, each binding gets the view from its own layout.
      TextView tvImport = rootView.findViewById(R.id.tv_import);
      if (tvImport == null) {
        break missingId;
      }

      missingId = "tvSelectAll";
      TextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new TitlebarImportExternalBinding((LinearLayout) rootView, titleBarProgressBar,
          tvImport, tvSelectAll);
    }
    // Reached only through a break. If tv_import and tv_select_all are both absent, the message
    // names only "tvImport".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
