/*
 * Shows a still from the video and lets the user set its rotation before editing or publishing.
 * loadPreview picks a source bitmap, a scale and a starting rotation value from the video's
 * MediaInfo. rotatePreview redraws the preview for any value it is given and stores that value in
 * the rotation field. When the activity is destroyed, the current orientation and rotation are
 * written back to the MediaInfo as a single track, which is where loadPreview reads its starting
 * value.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.privetix.media.model.MediaInfo;
import com.privetix.video.model.VideoTrack;
import com.privetix.privetixPublisher.editer.EditerActivityBase;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.DensityUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.Titlebar;

import java.util.ArrayList;

public class RotationActivityBase extends Activity {
	private MediaInfo videoInfo;
	private Titlebar titlebar;
	private Button okButton;
	private ImageButton rotateClockwiseButton;
	private ImageButton rotateAntiClockwiseButton;
	private ImageView previewView;

	protected Activity activity;
	private Bitmap sourceBitmap;
	private int bitmapWidth;
	private int bitmapHeight;
	private float scale;
	private String videoPath;
	private String videoTitle;
	/**
	 * Holds 80 or 3 when taken from the bitmap's shape, or whatever getOrientation returns
	 * otherwise; rotatePreview only checks whether it equals 80.
	 */
	private int videoOrientation;

	protected Uri videoUri;
	/**
	 * The last value passed to rotatePreview; onDestroy saves it into the replacement track.
	 */
	int rotation;

	private void initViews() {
		titlebar = (Titlebar) findViewById(R.id.titlebar);
		okButton = (Button) findViewById(R.id.btnok);
		rotateClockwiseButton = (ImageButton) findViewById(R.id.btnClockwise);
		rotateAntiClockwiseButton = (ImageButton) findViewById(R.id.btnAntiClockwise);
		previewView = (ImageView) findViewById(R.id.preview);
	}

	/**
	 * Maps the value against the source orientation, e.g. 5 gives 90 degrees for orientation 80
	 * and 180 otherwise. Any value outside the four cases leaves 0 degrees. Each call rotates the
	 * full source bitmap and then scales the result, creating two new bitmaps.
	 */
	final void rotatePreview(int angle) {
		Matrix matrix;

		rotation = angle;
		int degrees = 0;
		// side values 3, 5, 48 and 80 map to degrees depending on the source orientation
		switch (angle) {
		case 3:
			degrees = videoOrientation == 80 ? 270 : 0;
			break;
		case 5:
			degrees = videoOrientation == 80 ? 90 : 180;
			break;
		case 48:
			degrees = videoOrientation == 80 ? 180 : 270;
			break;
		case 80:
			degrees = videoOrientation == 80 ? 0 : 90;
			break;
		}

		matrix = new Matrix();
		matrix.setRotate(degrees);
		Bitmap bitmap = Bitmap.createBitmap(this.sourceBitmap, 0, 0,
				this.bitmapWidth, this.bitmapHeight, matrix, true);
		matrix = new Matrix();
		matrix.setScale(scale, scale);
		Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		previewView.setImageBitmap(bitmap2);
	}

	/**
	 * A real preview sets the orientation from its shape: taller than wide gives 80, anything else
	 * gives 3. Without a preview, a blank bitmap is created, 150x200 for orientation 80 or 200x150
	 * otherwise.
	 */
	private void loadPreview() {
		sourceBitmap = videoInfo.getPreviewBitmap();
		if (sourceBitmap != null) {
			bitmapWidth = sourceBitmap.getWidth();
			bitmapHeight = sourceBitmap.getHeight();
			videoOrientation = bitmapWidth < bitmapHeight ? 80 : 3;
		} else {
			videoOrientation = videoInfo.getOrientation();
			if (videoOrientation == 80) {
				bitmapWidth = 150;
				bitmapHeight = 200;
			} else {
				bitmapWidth = 200;
				bitmapHeight = 150;
			}
			
			sourceBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		}
		
		// Fits the longer side to the screen width minus 80 dp. For example, on a screen 1080 px
		// wide where 80 dp converts to 240 px, 840 px remain, and 840 / 200 gives a scale of 4.2.
		scale = (float) (ScreenUtil.getScreenWidth(activity) - DensityUtil.dpToPx(80, activity))
				/ Math.max(bitmapWidth, bitmapHeight);
		ArrayList tracks = videoInfo.getTracks();
		// The first track's rotation is used when there is one; with no tracks, the orientation
		// value itself becomes the starting rotation.
		if (tracks.size() > 0) {
			rotation = ((VideoTrack) tracks.get(0)).rotation;
		} else {
			rotation = videoOrientation;
		}
		rotatePreview(rotation);
	}

	private void bindListeners() {
		titlebar.setOnClickBackListener(new RotationBackClickListener(this));
		rotateAntiClockwiseButton.setOnClickListener(new AntiClockwiseClickListener(this));
		rotateClockwiseButton.setOnClickListener(new ClockwiseClickListener(this));
		okButton.setOnClickListener(new RotationOkClickListener(this));
	}

	protected void goToEditer() {
		ActivityNavigator.startWithData(this.activity, EditerActivityBase.class.getName(),
				this.videoUri);
		finish();
	}

	protected void goToPublisher() {
		ActivityNavigator.startWithData(activity, PublisherActivityBase.class.getName(),
				videoUri);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		activity = this;
		// Requires a data Uri; its path is the key for both MediaInfo lookups.
		videoUri = getIntent().getData();
		videoPath = videoUri.getPath();
		videoTitle = MediaInfo.load(videoPath).getFilePath();

		videoInfo = MediaInfo.obtain(videoPath);
		setContentView(R.layout.aipaipublisher_act_rotation);
		initViews();
		loadPreview();
		bindListeners();
	}

	/**
	 * Runs on every destroy, including after goToEditer or goToPublisher, and replaces all tracks
	 * with one VideoTrack holding the current rotation.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		videoInfo.setOrientation(this.videoOrientation);
		ArrayList tracks = new ArrayList();
		VideoTrack videoTrack = new VideoTrack(0L, this.rotation);
		tracks.add(videoTrack);
		videoInfo.setTracks(tracks);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back returns to the editor instead of the publisher.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToEditer();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
