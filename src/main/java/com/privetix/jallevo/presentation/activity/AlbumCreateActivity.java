/*
 * Asks for an album title and returns it to the calling screen. onInjectView finds the title field
 * and both buttons, and afterInjectView wires them. OK returns a non-empty title as a "title"
 * extra with RESULT_OK. An empty title shows an error and keeps the screen open. Cancel hides the
 * soft keyboard and finishes without setting a result.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.message.MessageUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.jallevo.R;

import javax.inject.Inject;

public class AlbumCreateActivity extends InjectingActivity {

    @Inject
    @QualifierPackageContext.packageContext
    Context appContext;

    EditText titleInput;

    Button okButton;

    Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_album);
    }

    @Override
    public void onInjectView(View injectedView) {
        titleInput = (EditText) injectedView.findViewById(R.id.edittext);
        okButton = (Button) injectedView.findViewById(R.id.btn_ok);
        cancelButton = (Button) injectedView.findViewById(R.id.btn_cancle);

    }

    @Override
    public void afterInjectView(View injectedView) {
        super.afterInjectView(injectedView);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知调用方
                String title = titleInput.getText().toString();
                // An empty or null title never closes the screen; the user sees an error message
                // and can retry.
                if (!StringUtils.isEmptyOrNull(title)) {
                    Bundle result = new Bundle();
                    result.putString("title", title);
                    Intent intent = new Intent();
                    intent.putExtras(result);
                    // setResult2 is the base activity's result call and receives the intent
                    // carrying the "title" bundle.
                    setResult2(RESULT_OK, intent);
                    finish();
                } else {
                    MessageUtils.error(appContext, R.string.please_input_album_title);
                }

            }
        });

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        };
        cancelButton.setOnClickListener(cancelListener);
    }

    private void hideKeyboard() {
        // Hiding needs a window token from the focused view; with no focused view the keyboard is
        // left as it is.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager iM = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            iM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onInject(Object injectionCallback) {
        // Injects appContext, which the empty-title error message uses.
        injector.inject(this);
        super.onInject(injectionCallback);
    }
}
