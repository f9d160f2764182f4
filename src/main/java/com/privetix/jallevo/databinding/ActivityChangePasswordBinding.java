/*
 * Binds the activity_change_password layout, a LinearLayout root holding three EditTexts for the
 * old, new and repeated password, a TitleBar and an OK TextView. inflate builds the tree and
 * passes it to bind. bind requires all five children and throws, naming the first one absent,
 * before any holder exists. Unlike the other screens in this package, the title bar here is a
 * TitleBar, not a PaiTitleBar.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the repeated-password field; any matching of this against etNewPassword is left to the
   * caller, since the holder only stores the views.
   */
  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOk;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgainPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull TitleBar titleBar, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etAgainPassword = etAgainPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.titleBar = titleBar;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is used, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that only the addView below attaches; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // The lookup order is etAgainPassword, etNewPassword, etOldPassword, titleBar, tvOk; if
      // etNewPassword and tvOk are both missing, the exception names "etNewPassword".
      id = R.id.et_again_password;
      missingName = "etAgainPassword";
      EditText etAgainPassword = (EditText) rootView.findViewById(id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      missingName = "etNewPassword";
      EditText etNewPassword = (EditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      missingName = "etOldPassword";
      EditText etOldPassword = (EditText) rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingName = "titleBar";
      // The cast requires a TitleBar or a subclass of it; a PaiTitleBar placed under this id would
      // only pass if it extends TitleBar.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      missingName = "tvOk";
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all five views were found. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, etAgainPassword,
          etNewPassword, etOldPassword, titleBar, tvOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
