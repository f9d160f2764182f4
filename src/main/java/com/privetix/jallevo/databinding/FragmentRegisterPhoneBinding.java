/*
 * Binds R.layout.fragment_register_phone the same way: the inflate overloads build the tree, and
 * bind resolves nine required child views in field order. bind throws on the first view that is
 * absent, and otherwise wraps the LinearLayout root and the nine views in a new instance. getRoot
 * hands back that root for placement in a parent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView linkRegisterInEmail;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView protocalLabel;

  @NonNull
  public final EditText verifyCodeInput;

  /**
   * Only bind calls this, after all nine lookups returned non-null views, so every public field is
   * set once and never null.
   */
  private FragmentRegisterPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull Button btnRegister, @NonNull CheckBox cbProtocol,
      @NonNull TextView linkRegisterInEmail, @NonNull EditText nicknameInput,
      @NonNull EditText passwordInput, @NonNull EditText phoneInput,
      @NonNull TextView protocalLabel, @NonNull EditText verifyCodeInput) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.cbProtocol = cbProtocol;
    this.linkRegisterInEmail = linkRegisterInEmail;
    this.nicknameInput = nicknameInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.protocalLabel = protocalLabel;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and adding getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent for layout params; a null
    // parent is accepted unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_phone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    String missingId;
    // missingId is reassigned before every lookup, so at a break it names exactly the lookup that
    // just returned null.
    missingId: {
      missingId = "btnGetCode";
      // btnGetCode is declared as a TextView, so any TextView subclass at this ID binds; a view
      // not assignable to TextView fails with ClassCastException on assignment.
      TextView btnGetCode = rootView.findViewById(R.id.btnGetCode);
      if (btnGetCode == null) {
        break missingId;
      }

      missingId = "btnRegister";
      Button btnRegister = rootView.findViewById(R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      missingId = "cbProtocol";
      // Same resource ID as the checkbox in the email layout; each lookup searches only within
      // this rootView, so the two layouts do not interfere.
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        break missingId;
      }

      missingId = "linkRegisterInEmail";
      TextView linkRegisterInEmail = rootView.findViewById(R.id.linkRegisterInEmail);
      if (linkRegisterInEmail == null) {
        break missingId;
      }

      missingId = "nicknameInput";
      EditText nicknameInput = rootView.findViewById(R.id.nicknameInput);
      if (nicknameInput == null) {
        break missingId;
      }

      missingId = "passwordInput";
      EditText passwordInput = rootView.findViewById(R.id.passwordInput);
      if (passwordInput == null) {
        break missingId;
      }

      missingId = "phoneInput";
      EditText phoneInput = rootView.findViewById(R.id.phoneInput);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "protocalLabel";
      TextView protocalLabel = rootView.findViewById(R.id.protocalLabel);
      if (protocalLabel == null) {
        break missingId;
      }

      missingId = "verifyCodeInput";
      EditText verifyCodeInput = rootView.findViewById(R.id.verifyCodeInput);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast requires the root given to bind to be a
      // LinearLayout.
      return new FragmentRegisterPhoneBinding((LinearLayout) rootView, btnGetCode, btnRegister,
          cbProtocol, linkRegisterInEmail, nicknameInput, passwordInput, phoneInput, protocalLabel,
          verifyCodeInput);
    }
    // For example, a layout without verifyCodeInput passes the first eight checks and fails here
    // with Missing required view with ID: verifyCodeInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
