/*
 * Shows the publish-success screen for the path from the intent's data URI, with that path shown
 * underlined and clickable, plus back and share actions. onCreate sets the static instance field
 * to the newest screen, then inflates the layout, binds the views and wires their listeners, in
 * that order.
 */
package com.privetix.jallevo.modules.publisher;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.baselib.ui.Titlebar;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.StartupTask;

public class PublisherSuccessActivity extends BaseActivity
{
    private Titlebar titlebar;
    private TextView urlView;
    private Button shareButton;

    static Activity instance;
    String videoPath;
    String shareText;

    private void onStackChanged()
    {
        titlebar = (Titlebar) findViewById(R.id.titlebar);
        urlView = (TextView) findViewById(R.id.videourl);
        shareButton = (Button) findViewById(R.id.btn_share);
    }

    private void setListeners()
    {
        titlebar.setOnClickBackListener(new SuccessBackListener(this));
        urlView.setOnClickListener(new VideoUrlClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        StartupTask.init();

        instance = this;
        // Requires a data URI on the intent; without one getData() is null and this line throws.
        videoPath = this.getIntent().getData().getPath();

        setContentView(R.layout.act_publisher_succ);
        // Views are bound after setContentView and before the text and listeners below use them.
        onStackChanged();

        // The path is wrapped in <u> tags and parsed as HTML, so characters such as < or & inside
        // it are read as markup.
        urlView.setText(Html.fromHtml("<u>" + videoPath + "</u>"));
        setListeners();
    }

}
