/*
 * Binds a layout with title and message text views and three buttons under a FrameLayout root.
 * Views come from inflate, which creates R.layout.privetix_msgalert and forwards it to bind, or
 * from bind on a view the caller supplies. bind checks the five children in the order btnCancel,
 * btnNo, btnYes, txtMessage, txtTitle. If several are missing, the exception names the earliest in
 * that list.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * Typed references for R.layout.privetix_msgalert. It requires all three buttons and both text views,
 * and the root must be a FrameLayout.
 */
public final class PrivetixMsgalertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private PrivetixMsgalertBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivetixMsgalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, so the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivetixMsgalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privetix_msgalert, parent, false);
    // Skipped when attachToParent is false, which is always the case for the one-argument
    // overload. When it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivetixMsgalertBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
    // Leaving this block by break is the only way to reach the throw. The return inside it ends
    // the method when all five lookups succeed.
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnNo";
      Button btnNo = rootView.findViewById(R.id.btn_no);
      if (btnNo == null) {
        break missingId;
      }

      missingId = "btnYes";
      Button btnYes = rootView.findViewById(R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }

      missingId = "txtMessage";
      TextView txtMessage = rootView.findViewById(R.id.txt_message);
      if (txtMessage == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new PrivetixMsgalertBinding((FrameLayout) rootView, btnCancel, btnNo, btnYes, txtMessage,
          txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
