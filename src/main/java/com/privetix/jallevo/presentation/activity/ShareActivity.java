/*
 * Turns the extras this screen was opened with into one ACTION_SEND intent and hands it to the
 * system chooser. buildShareIntent is static and works only on a Bundle. It normalises the input
 * (null becomes empty, a ShareEntity becomes its three text fields), joins the texts, and picks a
 * photo or plain-text type.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityShareBinding;
import com.privetix.jallevo.domain.ShareEntity;

import java.io.File;

/**
 * Shares a page or a photo (activity_share). The extras: "title", "shareContent", "targetUrl",
 * and for a photo "type" = "photo" with "photoPath"; the web pages hand theirs as "shareEntity"
 * (its text fields are shared). Yes hands it to the phone's share sheet
 * (the QQ and WeChat share services are not installed here); cancel closes.
 */
public class ShareActivity extends InjectingActivity {
    private ActivityShareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read at tap time. The screen closes right after the chooser is
                // started, whether or not the user picks a target.
                startActivity(Intent.createChooser(buildShareIntent(getIntent().getExtras()),
                        getString(R.string.share_title)));
                finish();
            }
        });
    }

    static Intent buildShareIntent(Bundle extras) {
        // No extras gives an empty text with type text/plain.
        if (extras == null) {
            extras = new Bundle();
        }
        ShareEntity page = extras.getParcelable("shareEntity");
        // A ShareEntity replaces the extras completely, so any "type" or "photoPath" beside it is
        // dropped and the share is plain text.
        if (page != null) {
            extras = new Bundle();
            extras.putString("title", page.title);
            extras.putString("shareContent", page.shareContent);
            extras.putString("targetUrl", page.targetUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // Empty or missing parts are skipped. Example: title "A", no shareContent and targetUrl
        // "u" give "A\nu".
        String text = join(extras.getString("title"), extras.getString("shareContent"),
                extras.getString("targetUrl"));
        send.putExtra(Intent.EXTRA_TEXT, text);
        String photoPath = extras.getString("photoPath");
        // A photo needs both type "photo" and a non-empty path; any other type, such as "url",
        // gives a text-only share. The text is attached in both cases.
        if ("photo".equals(extras.getString("type")) && !TextUtils.isEmpty(photoPath)) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(photoPath)));
        } else {
            send.setType("text/plain");
        }
        return send;
    }

    /**
     * Joins the non-empty parts with one newline between each pair, never leading or trailing one.
     * When all parts are empty the result is "".
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
