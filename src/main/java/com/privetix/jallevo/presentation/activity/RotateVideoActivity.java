/*
 * Lets the user turn a video's thumbnail in 90-degree steps and then move on to publishing. Once
 * the views are bound, the thumbnail is decoded on a background thread, its display scale is
 * computed, and the first render is posted to the UI thread; each turn re-renders from the kept
 * source bitmap. On publish, a zero turn goes straight to PublishActivityV3; otherwise AVConvert
 * writes a turned copy next to the video, and that copy replaces the video before publishing. Back
 * releases the bitmap and ends with RESULT_OK.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.privetix.framework.common.ThreadUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.paidashicore.domain.table.VideoWork;

import java.io.File;

public class RotateVideoActivity extends InjectingActivity {
    ImageView thumbView;
    ImageView rotateRightButton;
    View waitingView;

    private VideoWork videoWork;
    /**
     * Volatile because it is written on the background thread and read on the UI thread in
     * applyRotation.
     */
    private volatile Bitmap sourceBitmap;
    private int sourceWidth, sourceHeight;
    private float scale;
    private AVConvert converter;
    /**
     * Always one of 0, 90, 180 or 270 degrees clockwise.
     */
    private int rotation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rotate_video);
    }

    @Override
    public void afterInject() {
        // The work to show and publish comes from the "videoWork" extra.
        videoWork = getIntent().getParcelableExtra("videoWork");
    }

    @Override
    public void onInjectView(View root) {
        thumbView = (ImageView) root.findViewById(R.id.thumb);
        rotateRightButton = (ImageView) root.findViewById(R.id.rotateRightImg);
        waitingView = root.findViewById(R.id.waiting);

        root.findViewById(R.id.rotateLeftImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateLeft();
            }
        });

        root.findViewById(R.id.rotateRightImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateRight();
            }
        });
        root.findViewById(R.id.btnPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
        // The parent step runs after the listeners are set.
        super.onInjectView(root);
    }

    @Override
    public void afterInjectView(View root) {
        // Decoding runs off the UI thread; rendering is posted back from loadInBackground.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                loadInBackground();
            }
        });
    }

    private void loadInBackground() {
        Bitmap bitmap = BitmapFactory.decodeFile(videoWork.getThumbPath());
        sourceWidth = bitmap.getWidth();
        sourceHeight = bitmap.getHeight();
        // The long side fits the screen's width, so every turn fits.
        scale = Math.min(1f, getResources().getDisplayMetrics().widthPixels / (float) Math.max(sourceWidth, sourceHeight));
        // Set last: a turn tapped before this sees null and waits for the load's own turn.
        sourceBitmap = bitmap;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyRotation();
            }
        });
    }

    // 每次顺时针或逆时针旋转 90 度
    private void rotate(boolean right) {
        if (right) {
            // Adding 270 instead of subtracting 90 keeps the value non-negative under Java's %: 90
            // turned left becomes 0, and 0 turned left becomes 270.
            rotation = (rotation + 90) % 360;
        } else {
            rotation = (rotation + 270) % 360;
        }
        applyRotation();
    }

    private void applyRotation() {
        if (sourceBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        // The whole source is turned; at 90 or 270 degrees the width and height swap.
        final Bitmap rotated = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceWidth, sourceHeight, matrix, true);
        matrix = new Matrix();
        // Scaling follows the turn; for example, a 1920x1080 thumb on a 1080-pixel-wide screen
        // gets scale 0.5625 and shows at about 608x1080 when turned 90 degrees.
        matrix.setScale(scale, scale);
        final Bitmap scaled = Bitmap.createBitmap(rotated, 0, 0,
                rotated.getWidth(), rotated.getHeight(), matrix, true);
        thumbView.setImageBitmap(scaled);
    }

    void rotateLeft() {
        rotate(false);
    }

    void rotateRight() {
        rotate(true);
    }

    void publish() {
        onPublish();
    }

    private void onPublish() {
        // With no turn, the video is published unchanged and no conversion runs.
        if (rotation == 0) {
            goToPublish();
            return;
        }
        // The turned copy takes the video's place once the converter has written it.
        final File video = new File(videoWork.getCardPath(this));
        // For example, /x/clip.mp4 gets the copy /x/rotated_clip.mp4 in the same folder.
        final File turned = new File(video.getParent(), "rotated_" + video.getName());
        waitingView.setVisibility(View.VISIBLE);
        converter = new AVConvert();
        converter.setOnCommandOverListener(new AVConvert.OnCommandOverListener() {
            @Override
            public void onInfo(AVConvert avc, Object arg1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitingView.setVisibility(View.GONE);
                        // Publishing goes on only if the copy is non-empty and the rename
                        // succeeds; otherwise the waiting view hides and the user stays on this
                        // screen.
                        if (turned.length() > 0 && turned.renameTo(video)) {
                            goToPublish();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        // The listener is set before the command starts, so onInfo can reach it.
        converter.rotateImage(video.getPath(), turned.getPath(), rotation);
    }

    private void goToPublish() {
        Intent intent = new Intent(this, PublishActivityV3.class);
        intent.putExtra("work", videoWork);
        startActivity(intent);
        finish();
    }

    private void exitWithResult() {
        recycleBitmap();
        setResult2(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
            // Returning true consumes the key so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
        // A conversion still running is cancelled when the screen goes away.
        if (converter != null) {
            converter.cancel();
            converter = null;
        }
    }

    private void recycleBitmap() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            // Nulling after recycling makes applyRotation return early instead of drawing a
            // recycled bitmap.
            sourceBitmap = null;
        }
    }

    @Override
    public void onInject(Object builderObject) {
        injector.inject(this);
        super.onInject(builderObject);
    }
}
