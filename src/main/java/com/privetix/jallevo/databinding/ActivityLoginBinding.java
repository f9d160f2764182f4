/*
 * Collects the twelve required child views of the activity_login layout into final fields, under a
 * ScrollView root. Either inflate overload inflates the layout and calls bind. bind resolves each
 * child in declaration order and returns a binding only if all twelve are present. The first one
 * missing aborts with a NullPointerException that names it.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView btnHuaweiLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnQQLogin;

  /**
   * A TextView, not a Button, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView btnWxLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView forgetPasswordLabel;

  /**
   * A separate view with its own ID; both password labels are required, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView forgetPasswordLabel1;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView tvLoginProtocol;

  /**
   * Private, so instances come only from bind. Arguments follow field order, and swapping two of
   * the same type, such as the two EditTexts, would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText accountInput,
      @NonNull ImageView btnHuaweiLogin, @NonNull Button btnLogin, @NonNull ImageView btnQQLogin,
      @NonNull TextView btnRegister, @NonNull ImageView btnWxLogin, @NonNull CheckBox cbProtocol,
      @NonNull TextView forgetPasswordLabel, @NonNull TextView forgetPasswordLabel1,
      @NonNull LinearLayout linearBottom, @NonNull EditText passwordInput,
      @NonNull TextView tvLoginProtocol) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.btnHuaweiLogin = btnHuaweiLogin;
    this.btnLogin = btnLogin;
    this.btnQQLogin = btnQQLogin;
    this.btnRegister = btnRegister;
    this.btnWxLogin = btnWxLogin;
    this.cbProtocol = cbProtocol;
    this.forgetPasswordLabel = forgetPasswordLabel;
    this.forgetPasswordLabel1 = forgetPasswordLabel1;
    this.linearBottom = linearBottom;
    this.passwordInput = passwordInput;
    this.tvLoginProtocol = tvLoginProtocol;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view passed to bind is always the ScrollView
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.accountInput;
      missingId = "accountInput";
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.btnHuaweiLogin;
      missingId = "btnHuaweiLogin";
      ImageView btnHuaweiLogin = rootView.findViewById(id);
      if (btnHuaweiLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnQQLogin;
      missingId = "btnQQLogin";
      ImageView btnQQLogin = rootView.findViewById(id);
      if (btnQQLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      missingId = "btnRegister";
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnWxLogin;
      missingId = "btnWxLogin";
      ImageView btnWxLogin = rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      // Layout ID cb_protocol maps to the field cbProtocol. The report uses the field name, so the
      // error reads "Missing required view with ID: cbProtocol" even though the XML ID is
      // cb_protocol.
      id = R.id.cb_protocol;
      missingId = "cbProtocol";
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.forgetPasswordLabel;
      missingId = "forgetPasswordLabel";
      TextView forgetPasswordLabel = rootView.findViewById(id);
      if (forgetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.forgetPasswordLabel1;
      missingId = "forgetPasswordLabel1";
      TextView forgetPasswordLabel1 = rootView.findViewById(id);
      if (forgetPasswordLabel1 == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      missingId = "linearBottom";
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      // Both EditTexts are checked separately; a layout with only accountInput still fails here,
      // naming passwordInput.
      id = R.id.passwordInput;
      missingId = "passwordInput";
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol;
      missingId = "tvLoginProtocol";
      TextView tvLoginProtocol = rootView.findViewById(id);
      if (tvLoginProtocol == null) {
        break missingId;
      }

      // The cast requires activity_login's top element to be a ScrollView and runs only after all
      // twelve lookups succeed.
      return new ActivityLoginBinding((ScrollView) rootView, accountInput, btnHuaweiLogin, btnLogin,
          btnQQLogin, btnRegister, btnWxLogin, cbProtocol, forgetPasswordLabel,
          forgetPasswordLabel1, linearBottom, passwordInput, tvLoginProtocol);
    }
    // Reached only through a break, so missingId always names the view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
