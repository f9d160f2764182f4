/*
 * onCreateView inflates the binding, and onInjectView wires the captcha picture and the register
 * button, then asks for the first captcha. requestCaptcha and register each post an AccountEvent
 * command that runs on a background thread. Each response comes back on the main looper, so its
 * listener can update views directly. register checks the form, then keeps the button disabled
 * until the reply arrives. Success closes the host activity with RESULT_OK. Failure shows the
 * error and fetches a new captcha.
 */
package com.privetix.jallevo.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.FragmentRegisterEmailBinding;

import javax.inject.Inject;

/**
 * The e-mail page of the registration: e-mail, nickname, password, the picture code (the account
 * command's captcha, shown beside its input; tapping it asks for another) and the terms, which
 * must be accepted. Register hands the form to the account command (AccountEvent_register_email);
 * its success ends the screen with RESULT_OK, its failure is told.
 */
public class EmailRegisterFragment extends InjectingFragment {

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    private FragmentRegisterEmailBinding binding;

    @Override
    public void onInject(Object component) {
        // Injects through the FragmentComponent field built in InjectingFragment.onCreate, then
        // lets super run.
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterEmailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        binding.ivVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCaptcha();
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        // Fetches the first captcha as soon as the views exist, so a picture is there before the
        // user types a code.
        requestCaptcha();
    }

    void requestCaptcha() {
        // The spinner stays up until any reply. On failure it just hides and the previous picture
        // stays.
        binding.progressBarGetVerifyCode.setVisibility(View.VISIBLE);
        // ThreadMode.asyncThread runs the command off the main thread, and passing the main looper
        // brings the response back to the UI thread.
        EventBus2.postCommandEvent(new AccountEvent(AccountEvent.GET_CAPTCHA), new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse response) {
                binding.progressBarGetVerifyCode.setVisibility(View.GONE);
                // Only a successful reply whose data is a byte array is decoded. If BitmapFactory
                // cannot decode the bytes, it returns null and the image is cleared.
                if (response.getStatus().isSuccess() && response.getData() instanceof byte[]) {
                    byte[] picture = (byte[]) response.getData();
                    binding.ivVerifyCode.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                }
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    void register() {
        // Email and code are trimmed, but the password is not, so spaces in it count.
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        String code = binding.etVerifyCode.getText().toString().trim();
        // If any of the three is empty after trimming, one shared tip is shown. The nickname may
        // be left empty.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
            ToastUtil.tip(getActivity(), R.string.login_input_empty);
            return;
        }
        // The terms checkbox must be ticked, otherwise nothing is sent.
        if (!binding.cbProtocol.isChecked()) {
            ToastUtil.tip(getActivity(), R.string.login_accept_protocol);
            return;
        }
        // The form goes to the command as a Bundle under these string keys.
        Bundle args = new Bundle();
        args.putString("account", email);
        args.putString("password", password);
        args.putString("nickname", binding.nicknameInput.getText().toString().trim());
        args.putString("verifyCode", code);
        // The button is disabled until the reply, so repeated taps cannot send the form twice.
        binding.btnRegister.setEnabled(false);
        EventBus2.postCommandEvent(new AccountEvent(AccountEvent.REGISTER_EMAIL, args), new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse response) {
                // It is re-enabled before the isAdded check, so it comes back even when the reply
                // is dropped.
                binding.btnRegister.setEnabled(true);
                // Once the fragment is detached, getActivity may be null, so the reply is ignored.
                if (!isAdded()) {
                    return;
                }
                if (response.getStatus().isSuccess()) {
                    // RESULT_OK tells the screen that started registration that it succeeded.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    // Shows the command's own message when it has one, otherwise the generic
                    // register_failed text.
                    ToastUtil.error(getActivity(), TextUtils.isEmpty(response.getErrorMsg())
                            ? getString(R.string.register_failed) : response.getErrorMsg());
                    // A new picture is requested after every failure. The typed code field is left
                    // as it is.
                    requestCaptcha();
                }
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }
}
