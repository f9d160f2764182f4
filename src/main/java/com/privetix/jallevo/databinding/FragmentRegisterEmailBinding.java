/*
 * Connects code to the views of R.layout.fragment_register_email. Both inflate overloads create
 * the tree and pass its root to bind. bind finds ten required child views by resource ID in a
 * fixed order and, only when all exist, returns an instance holding each in a public final field
 * beside the private root. bind can also be called on a tree inflated elsewhere, provided its top
 * view is a LinearLayout.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentRegisterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final TextView linkRegisterInPhone;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ProgressBar progressBarGetVerifyCode;

  @NonNull
  public final TextView protocalLabel;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentRegisterEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbProtocol, @NonNull EditText emailInput, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivVerifyCode, @NonNull TextView linkRegisterInPhone,
      @NonNull EditText nicknameInput, @NonNull EditText passwordInput,
      @NonNull ProgressBar progressBarGetVerifyCode, @NonNull TextView protocalLabel) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbProtocol = cbProtocol;
    this.emailInput = emailInput;
    this.etVerifyCode = etVerifyCode;
    this.ivVerifyCode = ivVerifyCode;
    this.linkRegisterInPhone = linkRegisterInPhone;
    this.nicknameInput = nicknameInput;
    this.passwordInput = passwordInput;
    this.progressBarGetVerifyCode = progressBarGetVerifyCode;
    this.protocalLabel = protocalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout params for the root; attaching is always
    // left to the addView below, so a null parent is fine while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_register_email, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly; the view
    // is added before bind runs, so a failing lookup throws after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEmailBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    String missingId;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with missingId still set to the name assigned just before that lookup.
    missingId: {
      missingId = "btnRegister";
      // findViewById checks rootView itself and all its descendants, so a matching ID anywhere in
      // the tree satisfies this check.
      Button btnRegister = rootView.findViewById(R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      missingId = "cbProtocol";
      // The message carries the field name, not the resource name: if R.id.cb_protocol is absent
      // it ends in cbProtocol, unless an earlier view such as btnRegister was already missing and
      // reported instead.
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        break missingId;
      }

      missingId = "emailInput";
      EditText emailInput = rootView.findViewById(R.id.emailInput);
      if (emailInput == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(R.id.etVerifyCode);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "ivVerifyCode";
      ImageView ivVerifyCode = rootView.findViewById(R.id.ivVerifyCode);
      if (ivVerifyCode == null) {
        break missingId;
      }

      missingId = "linkRegisterInPhone";
      TextView linkRegisterInPhone = rootView.findViewById(R.id.linkRegisterInPhone);
      if (linkRegisterInPhone == null) {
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

      missingId = "progressBarGetVerifyCode";
      ProgressBar progressBarGetVerifyCode = rootView.findViewById(R.id.progressBarGetVerifyCode);
      if (progressBarGetVerifyCode == null) {
        break missingId;
      }

      missingId = "protocalLabel";
      TextView protocalLabel = rootView.findViewById(R.id.protocalLabel);
      if (protocalLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout, so rootView never holds another view type.
      return new FragmentRegisterEmailBinding((LinearLayout) rootView, btnRegister, cbProtocol,
          emailInput, etVerifyCode, ivVerifyCode, linkRegisterInPhone, nicknameInput, passwordInput,
          progressBarGetVerifyCode, protocalLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
