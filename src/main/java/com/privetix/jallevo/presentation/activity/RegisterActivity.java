/*
 * Builds an e-mail registration form in code and hands the entered values to the account command.
 * The outcome comes back two ways. The command's response listener reports a failed status as a
 * toast. AccountEvents on the bus report the rest: a login success ends the screen with RESULT_OK,
 * and a login failure shows a toast. Bus registration in onCreate is paired with unregister in
 * onDestroy.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privetix.common.event.EventBus2;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.databinding.ActivityRegisterBinding;

/**
 * Registration by e-mail (activity_register: its container holds the form), through the account
 * command (AccountEvent_register_email). A registration that signs in ends the screen with
 * RESULT_OK.
 */
public class RegisterActivity extends InjectingActivity {
    private ActivityRegisterBinding binding;
    private EditText emailInput;
    private EditText nicknameInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        EventBus2.register(this);
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        // The form is added to the binding's container at the end of onInjectView, so the three
        // inputs exist from then on and register() relies on them.
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // Fields appear in call order: e-mail, nickname, password, then the submit button.
        emailInput = addInput(form, R.string.register_email,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        nicknameInput = addInput(form, R.string.register_nickname, InputType.TYPE_CLASS_TEXT);
        passwordInput = addInput(form, R.string.register_password,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(this);
        submit.setText(R.string.register_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        form.addView(submit);
        binding.container.addView(form);
    }

    /**
     * Creates one hinted input of the given type, appends it to the form and returns it so the
     * caller keeps the reference.
     */
    private EditText addInput(LinearLayout form, int hint, int inputType) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        form.addView(input);
        return input;
    }

    void register() {
        // The e-mail and nickname are trimmed, but the password is taken as typed, so leading or
        // trailing spaces stay part of it.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // Only the e-mail and password are required, and a blank nickname is sent as an empty
        // string. An e-mail made only of spaces trims to empty and is refused here.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            ToastUtil.tip(this, R.string.login_input_empty);
            return;
        }
        Bundle args = new Bundle();
        args.putString("account", email);
        args.putString("password", password);
        args.putString("nickname", nicknameInput.getText().toString().trim());
        // Posted with ThreadMode.asyncThread and the main looper; the listener below only acts on
        // a failed status.
        EventBus2.postCommandEvent(new AccountEvent(AccountEvent.REGISTER_EMAIL, args), new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse response) {
                // A refused registration is answered here only; no AccountEvent_loginFail follows it.
                if (response.getStatus().isFail()) {
                    // The server's message is preferred; an empty one falls back to
                    // register_failed.
                    ToastUtil.error(RegisterActivity.this, TextUtils.isEmpty(response.getErrorMsg())
                            ? getString(R.string.register_failed) : response.getErrorMsg());
                }
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    /**
     * Any other AccountEvent type is ignored.
     */
    public void onEventMainThread(AccountEvent event) {
        if (AccountEvent.LOGIN_SUCCESS.equals(event.getType())) {
            setResult2(Activity.RESULT_OK);
            finish();
        } else if (AccountEvent.LOGIN_FAIL.equals(event.getType())) {
            ToastUtil.error(this, R.string.register_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }
}
