/*
 * Gives typed access to the download dialog's views: a Button, three TextViews and a ProgressBar.
 * The inflate overloads build the tree from R.layout.dialog_download and pass its root to bind.
 * bind looks up the five views in order, constructs the instance once all are present, and
 * otherwise throws NullPointerException naming the first one missing. The root must be a
 * LinearLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogClose;

  @NonNull
  public final TextView downloadNameLabel;

  @NonNull
  public final TextView downloadPercentTxt;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadStateLabel;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button dialogClose,
      @NonNull TextView downloadNameLabel, @NonNull TextView downloadPercentTxt,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadStateLabel) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.downloadNameLabel = downloadNameLabel;
    this.downloadPercentTxt = downloadPercentTxt;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadStateLabel = downloadStateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // missingName is updated before each lookup. If the layout has dialog_close but lacks
    // downloadNameLabel, the break happens on the second check and the message ends in
    // downloadNameLabel.
    String missingName;
    missingId: {
      missingName = "dialogClose";
      // Only this lookup uses an underscore id, dialog_close, but the name reported on failure is
      // still dialogClose.
      Button dialogClose = rootView.findViewById(R.id.dialog_close);
      if (dialogClose == null) {
        break missingId;
      }

      missingName = "downloadNameLabel";
      TextView downloadNameLabel = rootView.findViewById(R.id.downloadNameLabel);
      if (downloadNameLabel == null) {
        break missingId;
      }

      missingName = "downloadPercentTxt";
      TextView downloadPercentTxt = rootView.findViewById(R.id.downloadPercentTxt);
      if (downloadPercentTxt == null) {
        break missingId;
      }

      missingName = "downloadProgressBar";
      ProgressBar downloadProgressBar = rootView.findViewById(R.id.downloadProgressBar);
      if (downloadProgressBar == null) {
        break missingId;
      }

      missingName = "downloadStateLabel";
      TextView downloadStateLabel = rootView.findViewById(R.id.downloadStateLabel);
      if (downloadStateLabel == null) {
        break missingId;
      }

      // The three TextViews share a type, so their argument order must follow the constructor's:
      // name label, percent text, then state label.
      return new DialogDownloadBinding((LinearLayout) rootView, dialogClose, downloadNameLabel,
          downloadPercentTxt, downloadProgressBar, downloadStateLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
