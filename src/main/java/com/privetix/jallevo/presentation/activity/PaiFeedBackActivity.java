/*
 * Shows the feedback layout under its title bar, whose left button closes the screen, and offers
 * every touch to DeviceRomUtils so the soft keyboard can be hidden.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.privetix.framework.utils.DeviceRomUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public class PaiFeedBackActivity extends FragmentActivity {
    private ImageButton backButton;
    private PaiTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        titleBar = (PaiTitleBar) findViewById(R.id.titleBar);
        // The back button is looked up inside the title bar, not in the whole layout.
        backButton = (ImageButton) titleBar.findViewById(R.id.btn_left);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setTitleColor("#FFFFFF");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {// 触摸其他地方隐藏键盘
        DeviceRomUtils.hideSoftInput(PaiFeedBackActivity.this, ev);

        // The touch is still passed on, so views under it get it as usual.
        return super.dispatchTouchEvent(ev);
    }
}
