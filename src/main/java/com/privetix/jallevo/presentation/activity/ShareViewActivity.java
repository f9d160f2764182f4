/*
 * Offers to share the app. Back and cancel share one listener that only finishes. The share button
 * reads the share card from a raw JSON resource on each tap and opens ShareActivity with its three
 * fields. Because this screen finishes after starting ShareActivity, leaving that screen does not
 * come back here.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.framework.utils.JsonFileUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityShareViewBinding;
import com.privetix.jallevo.domain.AppSettings;

import org.json.JSONObject;

/**
 * Asks the user to share the app (activity_share_view): "share" opens the share screen with the
 * app's share card (raw/share_config); "cancel" and back leave.
 */
public class ShareViewActivity extends InjectingActivity {
    AppSettings appData;

    private ActivityShareViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareViewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.backImg.setOnClickListener(leave);
        binding.cancelBtn.setOnClickListener(leave);
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap, not cached.
                JSONObject card = JsonFileUtils.readRawJsonTextFile(ShareViewActivity.this, R.raw.share_config);
                Intent share = new Intent(ShareViewActivity.this, ShareActivity.class);
                // "url" matters only in that it is not "photo", so ShareActivity shares text.
                share.putExtra("type", "url");
                // optString gives an empty string for a missing key, and ShareActivity skips empty
                // parts when it builds the text.
                share.putExtra("targetUrl", card.optString("targetUrl"));
                share.putExtra("title", card.optString("title"));
                share.putExtra("shareContent", card.optString("shareContent"));
                startActivity(share);
                finish();
            }
        });
    }
}
