/*
 * Full-screen video screen. onCreate reads the file path from the intent's data URI, sets
 * no-title, fullscreen and keep-screen-on, then inflates the player layout. It attaches the
 * connect listener before handing the player the path. onDestroy pauses the player and then
 * releases it.
 */
package com.privetix.jallevo.modules.player;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.baselib.player.PlayerView;
import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;

public class PlayerActivity extends BaseActivity {
	PlayerView playerView;
	private String videoPath;

	private void registerActivity() {
		playerView = ((PlayerView) findViewById(R.id.playerView));
	}

	private void onStackChanged() {
		playerView.setOnConnectOKListener(new PlayerConnectListener(this));
	}

	private void startPlayback() {
		playerView.setDataSource(videoPath);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIntent().getData() must be non-null, otherwise this line throws NullPointerException.
		videoPath = getIntent().getData().getPath();
		// Window features must be requested before setContentView; Android throws if they are
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.act_player);

		registerActivity();
		// The connect listener is attached before the data source is set, so a quick connection is
		// not missed.
		onStackChanged();
		startPlayback();
	}

	protected void onDestroy() {
		super.onDestroy();
		playerView.pause();
		playerView.release();
	}

}
