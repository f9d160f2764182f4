/*
 * Shows the publish-failure screen for the file passed as the intent's data URI, with a title bar,
 * an OK button and a publish button. onCreate stores the instance in a static field, reads the
 * path, inflates the layout and only then looks up views and wires their listeners.
 */
package com.privetix.jallevo.modules.publisher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.baselib.ui.Titlebar;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.com.StartupTask;

public class PublisherFaileActivity extends BaseActivity {
    private Titlebar titlebar;
    private TextView urlView;
    private Button okButton;
    private Button pubButton;

    /**
     * Holds the most recently created instance, shared by the whole class.
     */
    static Activity instance;
    String filePath;


    private void onStackChanged() {
        titlebar = (Titlebar) findViewById(R.id.titlebar);
        urlView = (TextView) findViewById(R.id.videourl);
        okButton = (Button) findViewById(R.id.btn_ok);
        pubButton = (Button) findViewById(R.id.btn_pub);
    }

    private void setListeners() {
        // One listener handles both the title bar's back action and the OK button, while publish
        // gets its own listener.
        FailureActionListener listener = new FailureActionListener(this);
        titlebar.setOnClickBackListener(listener);
        okButton.setOnClickListener(listener);
        pubButton.setOnClickListener(new PublishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupTask.init();

        instance = this;
        // The launching intent must carry a data URI; otherwise getData() returns null and this
        // line throws.
        filePath =this.getIntent().getData().getPath();

        setContentView(R.layout.act_publisher_faile);

        // View lookup has to follow setContentView, because findViewById searches the inflated
        // layout.
        onStackChanged();

        setListeners();
    }
}
