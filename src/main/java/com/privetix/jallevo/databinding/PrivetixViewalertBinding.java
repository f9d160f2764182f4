/*
 * Binds a layout whose FrameLayout root holds three buttons, a title and a message text, plus two
 * RelativeLayout sections, viewContent and viewFoot. inflate creates R.layout.privetix_viewalert
 * and passes the root to bind. bind resolves all seven ids in order and stops at the first absent
 * one with a NullPointerException naming its field. The first five ids and the root cast match
 * PrivetixMsgalertBinding.bind, so any view accepted here is also accepted there.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

/**
 * Typed references for R.layout.privetix_viewalert. It uses the same five button and text ids as the
 * message alert and adds viewContent and viewFoot.
 */
public final class PrivetixViewalertBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout viewContent;

  @NonNull
  public final RelativeLayout viewFoot;

  /**
   * Parameter order must match the order bind passes them. The Button, TextView and RelativeLayout
   * parameters each share a type, so two swapped arguments of the same type would still compile.
   */
  private PrivetixViewalertBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull RelativeLayout viewContent,
      @NonNull RelativeLayout viewFoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewContent = viewContent;
    this.viewFoot = viewFoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivetixViewalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivetixViewalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. Attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.privetix_viewalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivetixViewalertBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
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

      missingId = "viewContent";
      // These two sections are checked after the five shared controls. A layout missing both
      // btn_no and view_content therefore reports "btnNo".
      RelativeLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      missingId = "viewFoot";
      RelativeLayout viewFoot = rootView.findViewById(R.id.view_foot);
      if (viewFoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though every child was
      // found.
      return new PrivetixViewalertBinding((FrameLayout) rootView, btnCancel, btnNo, btnYes, txtMessage,
          txtTitle, viewContent, viewFoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
