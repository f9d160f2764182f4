/*
 * Shows a photo work passed in the intent under "photoWork", displaying its photo count and a
 * thumbnail loaded from a local file. afterInject reads the extra and reports an error if it is
 * missing. afterInjectView fills the label and starts the thumbnail load only when a work was
 * found. The publish button in the layout is wired to publish in onInjectView.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.message.MessageUtils;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import javax.inject.Inject;

public class EditPhotoActivity extends InjectingActivity {

    @Inject
    @QualifierPackageContext.packageContext
    Context appContext;

    ImageView thumbView;

    TextView thumbCountLabel;

    /**
     * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, and decoded thumbnails are cached
     * in memory for reuse.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .build();

    private PhotoWork photoWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_photo);

    }

    @Override
    public void afterInject() {
        // afterInjectView relies on this field; when it is null, the views are left empty.
        photoWork = getIntent().getParcelableExtra("photoWork");
        if (null == photoWork) {
            MessageUtils.error(appContext, "获取作品失败！");
        }
    }

    @Override
    public void onInjectView(View injectedView) {
        thumbView = (ImageView) injectedView.findViewById(R.id.thumb);
        thumbCountLabel = (TextView) injectedView.findViewById(R.id.thumbNumLabel);
        injectedView.findViewById(R.id.btnPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    public void afterInjectView(View injectedView) {
        if (null == photoWork) {
            return;
        }
        // The label shows the number of photos in the work, followed by the text "张图片".
        thumbCountLabel.setText(String.valueOf(photoWork.getPhotos().size()) + "张图片");

        // The 240x180 target size lets the loader decode a reduced bitmap instead of the full
        // image.
        ImageSize size = new ImageSize(240, 180);

        // The wrap call prefixes the file scheme, so the loader reads the thumbnail path from
        // local storage.
        String thumbPath = ImageDownloader.Scheme.FILE.wrap(photoWork.getThumbPath());
        ImageLoader.getInstance().loadImage(thumbPath, size, displayOptions,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                            FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Only a successful load sets the image; a failed or cancelled load leaves
                        // thumbView unchanged.
                        thumbView.setImageBitmap(loadedImage);
                    }
                });
    }

    private void publish() {
        MessageUtils.toast(appContext, "TODO:");
    }

    @Override
    public void onInject(Object injectionCallback) {
        // Injects appContext, which the error and toast messages use.
        injector.inject(this);
        super.onInject(injectionCallback);
    }
}
