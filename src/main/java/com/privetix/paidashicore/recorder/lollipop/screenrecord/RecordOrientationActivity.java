/*
 * Builds its screen in code with no layout file: a centred vertical column holding a title and two
 * buttons. The portrait button passes false and the landscape button true to the core screen
 * recorder's start, and the activity then finishes, so it does not stay over the screen being
 * recorded. Leaving without tapping a button starts nothing.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;

/**
 * Asks whether to record the screen upright or turned (landscape), then starts the recording and
 * closes.
 */
public class RecordOrientationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column is centred both ways so the title and the two buttons sit in the middle of
        // the window.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        title.setText(R.string.core_record_orientation_title);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        Button portrait = new Button(this);
        portrait.setText(R.string.core_record_portrait);
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording(false);
            }
        });
        layout.addView(portrait);

        Button landscape = new Button(this);
        landscape.setText(R.string.core_record_landscape);
        landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecording(true);
            }
        });
        layout.addView(landscape);

        setContentView(layout);
    }

    private void startRecording(boolean landscape) {
        // The activity closes right after handing over the choice; it keeps no state of its own.
        JallevoCore.getInstance().getScreenRecorder().start(landscape);
        finish();
    }
}
