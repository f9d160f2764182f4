/*
 * Shows a fixed message in the shared alert layout, with one listener handling the only two
 * buttons left visible.
 */
package com.privetix.jallevo.modules.publisher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;

public class IterativeTipsActivity extends BaseActivity {
    private TextView messageView;
    private Button closeButton;
    private Button okButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.screenlib_com_alert);
        messageView = (TextView) findViewById(R.id.alert_msg);
        closeButton = (Button) findViewById(R.id.alert_close);
        cancelButton = (Button) findViewById(R.id.alert_btncancle);
        okButton = (Button) findViewById(R.id.alert_btnok);
        // Only close and OK stay on screen; GONE also takes the cancel button out of the layout.
        cancelButton.setVisibility(View.GONE);

        String msg = "此视频已经发布过!";
        messageView.setText(msg);
        // One AlertClickListener instance handles both the close and OK buttons.
        AlertClickListener listener=new AlertClickListener(IterativeTipsActivity.this);
        closeButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
    }
}
