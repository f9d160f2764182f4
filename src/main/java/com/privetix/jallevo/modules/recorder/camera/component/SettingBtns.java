/*
 * Camera settings overlay. It inflates a layout with flash, camera and mute buttons and a zoom
 * seek bar, gives each button a click listener, attaches a slider listener and touch helper for
 * zoom, and registers a listener on the shared CameraSettings. The zoom bar is hidden when the
 * maximum zoom is 0 and otherwise starts at 1.0. The flash button can be removed from the button
 * row and put back. unregisterListeners undoes the settings registration and stops the buttons'
 * orientation listening.
 */
package com.privetix.jallevo.modules.recorder.camera.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.baselib.ui.CSeekbar;
import com.privetix.baselib.ui.GravityButton;
import com.privetix.jallevo.R;
import com.privetix.jallevo.StyleableAttrs;
import com.privetix.jallevo.state.CameraSettings;

public class SettingBtns extends RelativeLayout {
    private boolean muteHidden = false;
    /**
     * Records the requested visibility. showZoomSeekbar still keeps the bar hidden when the
     * maximum zoom is 0.
     */
    boolean seekbarVisible = true;

    private LinearLayout buttonsLayout;
    GravityButton flashButton, muteButton;
    private GravityButton cameraButton;
    CSeekbar zoomSeekbar;

    private StateListener stateListener;

    public SettingBtns(Context context) {
        this(context, null);
    }

    public SettingBtns(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBtns(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.User);
        setLayout(a.getResourceId(0, R.layout.com_recorder_camera_settingbtns));
        a.recycle();
    }

    private void bindListeners() {
        flashButton.setOnClickListener(new FlashClickListener(this));
        cameraButton.setOnClickListener(new CameraClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));

        zoomSeekbar.getSliderModel().addListener(new ZoomSeekListener(this));
        // Created only for the work its constructor does; no reference is kept here.
        new ZoomTouchListener(this);

        stateListener = new StateChangeListener(this);
        // The listener stays registered on the shared settings instance until unregisterListeners
        // is called.
        CameraSettings.getInstance().addListener(stateListener);
    }

    public void hideMuteButton() {
        muteButton.setVisibility(View.GONE);
    }

    public void showMuteButton() {
        muteButton.setVisibility(View.VISIBLE);
    }

    public void hideFlashButton() {
        // muteHidden records whether flashButton has been removed here, so repeated calls do not
        // remove it twice.
        if (!muteHidden) {
            muteHidden = true;
            buttonsLayout.removeView(flashButton);
        }
    }

    public void showFlashButton() {
        if (muteHidden) {
            muteHidden = false;
            // Puts the flash button back at index 1, second in the row, and the flag stops it from
            // being added twice.
            buttonsLayout.addView(flashButton, 1);
        }
    }

    public void removeCameraButton() {
        buttonsLayout.removeView(cameraButton);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showZoomSeekbar() {
        seekbarVisible = true;
        // The bar becomes visible only when the camera reports a zoom range above 0.
        if (CameraSettings.getMaxZoom() > 0) zoomSeekbar.setVisibility(VISIBLE);
    }

    public void hideZoomSeekbar() {
        seekbarVisible = false;
        zoomSeekbar.setVisibility(INVISIBLE);
    }

    public void unregisterListeners() {
        CameraSettings.getInstance().removeListener(stateListener);
        cameraButton.stopOrientationListening();
        flashButton.stopOrientationListening();
        muteButton.stopOrientationListening();
    }

    public void setAutoLightIcon(boolean auto) {
        if (auto) {
            flashButton.setSrcChecked(R.drawable.settingbtn_icon_autolight_on);
            flashButton.setSrc(R.drawable.settingbtn_icon_autolight_off);
        } else {
            flashButton.setSrcChecked(R.drawable.settingbtn_icon_light_on);
            flashButton.setSrc(R.drawable.settingbtn_icon_light_off);
        }
    }

    public void setLayout(int layoutID) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutID, this, true);

        buttonsLayout = (LinearLayout) findViewById(R.id.btns_layout);
        flashButton = (GravityButton) findViewById(R.id.toggle_flash);
        cameraButton = (GravityButton) findViewById(R.id.toggle_camera);
        muteButton = (GravityButton) findViewById(R.id.toggle_mute);
        zoomSeekbar = (CSeekbar) findViewById(R.id.cSeekbar1);
        // All three buttons start with orientation 0 before their listeners are bound.
        cameraButton.setOrientation(0);
        flashButton.setOrientation(0);
        muteButton.setOrientation(0);

        if (CameraSettings.getMaxZoom() == 0) zoomSeekbar.setVisibility(INVISIBLE);
        else zoomSeekbar.setValue(1.0F);

        // bindListeners runs last because it needs every view found above.
        bindListeners();
    }
}
