/*
 * Shows the progress of a running import and turns into a finished screen once ImportManager
 * reports no total. The "type", "folder" and "total" extras give the mode and the count to show at
 * the end. A ProgressCallback is registered with ImportManager when the screen is built and
 * removed in onDestroy. Each callback is expected to call refreshProgress, which redraws the
 * counts and the bar. The back key never closes the screen: it only dismisses an open alert.
 */
package com.privetix.jallevo.modules.material;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.baselib.task.core.ProgressListener;
import com.privetix.baselib.ui.SimpleProgressBar;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.material.importer.ImportManager;

public class ImportLoadingActivity extends BaseActivity {

    /**
     * A value of 1 selects the photo wording for the title and the finished tip; any other value
     * uses the default text.
     */
    int typeCode;
    private String folderPath;
    private int totalCount;

    TextView totalText, completeText, tipsText;
    Button cancelButton;
    SimpleProgressBar progressBar;

    private TextView titleText;
    /**
     * The same instance is kept so that onDestroy can remove exactly the listener it added.
     */
    private ProgressListener progressListener;

    /**
     * Only looks up views; it must run before onStackChanged, which sets the cancel button's
     * listener.
     */
    private void registerActivity() {
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        progressBar = (SimpleProgressBar) findViewById(R.id.progressbar);
        completeText = (TextView) findViewById(R.id.txt_complete);
        totalText = (TextView) findViewById(R.id.txt_total);
        tipsText = (TextView) findViewById(R.id.txt_tips);
        titleText = (TextView) findViewById(R.id.title);
    }

    private void onStackChanged() {
        progressListener = new ProgressCallback(this);
        // Registration happens before the first refreshProgress, so progress reported after
        // onCreate reaches this screen.
        ImportManager.getInstance().addListener(progressListener);
        cancelButton.setOnClickListener(new LoadingCancelListener(this));

    }

    void refreshProgress() {

        // The total is read once, as the worker sets it to 0 when the import ends: the nonzero check
        // then guards the division. The percentage uses integer division, so 3 of 8 done gives 37.
        int total = ImportManager.getTotalCount();
        if (total > 0) {
            totalText.setText("/" + String.valueOf(total));
            completeText.setText(String.valueOf(ImportManager.getCompletedCount()));
            progressBar.setProgress((ImportManager.getCompletedCount() * 100) / total);

        } else {
            totalText.setText("/" + String.valueOf(totalCount));
            completeText.setText(String.valueOf(totalCount));
            progressBar.setProgress(100);

            if (typeCode == 1) {
                tipsText.setText(R.string.lable_imped_photo);
            } else {
                tipsText.setText(R.string.lable_imped);
            }

            // The cancel button is relabelled as a completion button; its listener stays the same
            // LoadingCancelListener.
            cancelButton.setText(R.string.btn_comp);
        }

        if (typeCode == 1) {
            titleText.setText(R.string.lable_imp_photo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                typeCode = extras.getInt("type");
                folderPath = extras.getString("folder");
                totalCount = extras.getInt("total");
            }
        }

        setContentView(R.layout.act_material_importer_loading);
        registerActivity();
        onStackChanged();

        // The first draw happens here, so the screen shows the current state before any callback
        // arrives.
        refreshProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImportManager.getInstance().removeListener(progressListener);

    }

    @Override
    public boolean onKeyDown(int interceptedKeyCode, KeyEvent event) {
        switch (interceptedKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (alertView != null) {
                    dismissAlert();
                }
                // True is returned even with no alert open, so back is consumed and never finishes
                // this activity.
                return true;
        }
        return super.onKeyDown(interceptedKeyCode, event);
    }

}
