/*
 * Keeps typed references to six views of the activity_game_create layout and to its FrameLayout
 * root. Both inflate methods build the view tree and then pass it to bind, and bind can also be
 * called on a tree that already exists. bind looks up each view by id in the order its fields are
 * declared. It builds the binding only when every lookup finds a view; otherwise it throws at the
 * first view that is missing. The references are final, so one binding stays tied to one view
 * tree.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityGameCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alertClose;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final RelativeLayout loading;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private ActivityGameCreateBinding(@NonNull FrameLayout rootView, @NonNull Button alertClose,
      @NonNull TextView alertTitle, @NonNull Button btnCancle, @NonNull Button btnOk,
      @NonNull EditText edittext, @NonNull RelativeLayout loading) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertTitle = alertTitle;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.edittext = edittext;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the inflated root itself and not the parent. The
    // parent, when given, still shapes the root's layout parameters, and addView below attaches
    // the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_game_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCreateBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "alertClose";
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // declared type, so a view of another class with this id throws ClassCastException here.
      Button alertClose = rootView.findViewById(R.id.alert_close);
      if (alertClose == null) {
        break missingId;
      }

      missingName = "alertTitle";
      TextView alertTitle = rootView.findViewById(R.id.alert_title);
      if (alertTitle == null) {
        break missingId;
      }

      missingName = "btnCancle";
      Button btnCancle = rootView.findViewById(R.id.btn_cancle);
      if (btnCancle == null) {
        break missingId;
      }

      missingName = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingName = "edittext";
      EditText edittext = rootView.findViewById(R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      missingName = "loading";
      RelativeLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // This cast needs the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException, even after all six views were found.
      return new ActivityGameCreateBinding((FrameLayout) rootView, alertClose, alertTitle,
          btnCancle, btnOk, edittext, loading);
    }
    // For example, if alert_close is present but alert_title is absent, the message ends in
    // alertTitle and no later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
