/*
 * Publishes a photo work in a fixed chain of steps, showing its photos in a three-column grid and
 * taking the user's comment. The agreement box must be checked, and the button is disabled for the
 * whole attempt. prePublish announces the work with the current account, and its success saves the
 * work through StoryWorkCenter. It then zips the photo files into the work's card path and, back
 * on the UI thread, hands that path to publisher.publish and ends with RESULT_OK. A failed save, a
 * failed zip or a failed prePublish all go to onfail, which re-enables the button and shows a
 * toast on the UI thread.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityPhotoPublishBinding;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.NetStateTarget;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.privetixPublisher.util.ZipUploader;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

/**
 * Publishes a set of photos (the extra "photoWork"): its photos, a comment and the user
 * agreement, which must be accepted. The work is announced to the server first; once the server
 * takes it, it is saved and its photos are packed into its own zip, which is queued for upload,
 * and the screen ends with RESULT_OK.
 */
public class PhotoPublishActivity extends InjectingActivity {
    /**
     * Used only for getCardPath, which names both the zip that is written and the file given to
     * publish, so the two paths match.
     */
    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    private ActivityPhotoPublishBinding binding;
    private PhotoWork work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The work must arrive as the "photoWork" parcelable, because afterInjectView and publish
        // read its photos and card path without a null check.
        work = (PhotoWork) getIntent().getParcelableExtra("photoWork");
        binding = ActivityPhotoPublishBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhotos.setAdapter(new PhotoAdapter(work.getPhotos()));
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    void publish() {
        if (!binding.protocolCB.isChecked()) {
            ToastUtil.tip(this, R.string.login_accept_protocol);
            return;
        }
        work.setDetail(binding.tvComment.getText().toString().trim());
        // Disabled so a second tap cannot start a second publish. Only onfail turns it back on,
        // and success closes the screen instead.
        binding.btnPublish.setEnabled(false);
        final NetStateTarget publisher = JallevoCore.getInstance().getPublisher();
        publisher.prePublish(JallevoCore.getInstance().getJallevoCoreComponent().provideAccount(), work,
                new NetStateTarget.PublishCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            // The work is saved only after the server has accepted it. An
                            // SQLException stops the chain here, before any zip is made.
                            StoryWorkCenter.getInstance().createOrUpdateWork(work);
                        } catch (SQLException e) {
                            e.printStackTrace();
                            onfail(e);
                            return;
                        }
                        // One File per photo, in list order. For example, three photos give
                        // photos[0..2] built from their paths.
                        File[] photos = new File[work.getPhotos().size()];
                        for (int i = 0; i < photos.length; i++) {
                            photos[i] = new File(work.getPhotos().get(i).getPath());
                        }
                        ZipUploader zipper = new ZipUploader();
                        zipper.setListener(new ZipUploader.ZipListener() {
                            @Override
                            public void onProgress(int percent) {
                            }

                            @Override
                            public void onFinished(boolean success) {
                                // A failed zip ends in onfail, so nothing is published and the
                                // button comes back.
                                if (!success) {
                                    onfail(null);
                                    return;
                                }
                                // The thread onFinished runs on is not relied on, so publish,
                                // setResult2 and finish are moved onto the UI thread.
                                AsyncRunner.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        publisher.publish(work, work.getCardPath(packageContext));
                                        setResult2(Activity.RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        });
                        // The listener is set before zipping starts, so the finish callback cannot
                        // be missed.
                        zipper.zip(photos, work.getCardPath(packageContext));
                    }

                    @Override
                    public void onfail(final Object data) {
                        AsyncRunner.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.btnPublish.setEnabled(true);
                                ToastUtil.error(PhotoPublishActivity.this, R.string.publish_state_failed);
                            }
                        });
                    }
                });
    }

    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PhotoClipVO> photos;

        PhotoAdapter(List<PhotoClipVO> photos) {
            this.photos = photos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is a square a third of the screen width wide, to match the three-column
            // grid. For example, 1080 px wide gives 360 × 360 cells.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).getPath(),
                    (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
