/*
 * Shows the screen-recorder tips layout and gives its close and OK buttons two separate click
 * listeners, each built around this activity; the buttons are looked up only after setContentView,
 * and listeners are bound after that.
 */
package com.privetix.screenlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class RootTipsActivity extends Activity {
  
  private Button closeButton, okButton;
  
  @Override
  protected void onCreate(Bundle extra) {
    super.onCreate(extra);
    setContentView(Layout.screenlib_act_recorder_screen_tips);
    
    closeButton = (Button) findViewById(Id.btn_close);
    okButton = (Button) findViewById(Id.btn_ok);
    
    bindListeners();
  }
  
  private void bindListeners() {
    RootTipsCloseListener listener = new RootTipsCloseListener(this);
    
    closeButton.setOnClickListener(listener);
    okButton.setOnClickListener(new RootTipsOkListener(this));
  }
  
}
