/*
 * Shows a panel offering a newer app version and lets the user open its download address or
 * dismiss it. onCreate inflates the binding, onInject hands the activity to the injector before
 * the base class continues, and afterInjectView fills the texts from the launching intent and
 * wires both buttons. afterInjectView uses the binding, so it must run after onCreate has inflated
 * it.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.databinding.ActivityDialogPrivetixUpdateBinding;
import com.privetix.jallevo.update.entity.UpdateConstants;
import com.privetix.system.core.account.AccountManager;

/**
 * The new-version panel (activity_dialog_privetix_update): the version's title and what is new
 * (extras "title" and "content"); "update" opens the new version's address ("url") to download
 * it, "cancel" keeps the installed one. Either ends the panel.
 */
public class UmengUpdatePanelActivity extends InjectingActivity {
    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;
    AccountManager accountManager;

    private ActivityDialogPrivetixUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogPrivetixUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        // The injector fills this activity's fields before the base class's onInject runs.
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to UpdateConstants.UPDATE_TITLE; a missing "content"
        // extra gives null, which a TextView shows as empty text.
        binding.tvTitle.setText(title != null ? title : UpdateConstants.UPDATE_TITLE);
        binding.tvContent.setText(getIntent().getStringExtra("content"));
        binding.btnUpdateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getIntent().getStringExtra("url");
                // Without a "url" extra nothing is opened, but the panel still finishes.
                if (url != null) {
                    // ACTION_VIEW on the parsed address lets the system choose an app to handle
                    // it; if no app can, startActivity throws ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                finish();
            }
        });
        binding.btnUpdateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
