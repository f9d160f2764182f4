/*
 * Shows the shared photo-clip list from AppSettings in a full-screen pager. The user can tick up
 * to 9 photos for publishing, rotate the current photo (the angle is saved through
 * StoryAssetCenter), delete it through an event-bus command, or share it through ShareActivity.
 * photoEntities mirrors photoClipVOs one-to-one, and currentIndex follows the visible page, so
 * every action works on photoEntities.get(currentIndex). dataChanged is set by selection and
 * deletion and is returned to the caller as "refreshFlag" when the screen closes. onCreate
 * registers with EventBus2 for LoginResult, and onDestroy unregisters and recycles the image
 * views.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.framework.base.alert.dialog.DialogConfirmListener;
import com.privetix.common.ui.ToastUtil;
import com.privetix.common.event.EventBus2;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.util.ExifHelper;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.util.CryptoUtils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.ui.viewpager.BasePagerAdapter;
import com.privetix.framework.ui.viewpager.ViewPager;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.Bean.AppConstants;
import com.privetix.jallevo.application.event.PhotoEvent;
import com.privetix.jallevo.application.event.LoginResult;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.entity.PhotoEntity;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.ResourceHelper;
import com.privetix.jallevo.presentation.component.ViewPagerFixed;
import com.privetix.jallevo.presentation.component.subscaleimageview.ImageSourceFactory;
import com.privetix.jallevo.presentation.component.subscaleimageview.SubsamplingScaleImageView;
import com.privetix.jallevo.presentation.titlebar.TitleBar;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PhotoPreviewActivityV3 extends InjectingActivity {
    /**
     * Request codes told apart in onActivityResult2: login leads to publishing, and a non-OK
     * publish result closes this screen.
     */
    private final static int REQUEST_CODE_LOGIN = 3;
    private static final int REQUEST_CODE_PUBLISH = 4;
    TitleBar titleBar;
    ViewPagerFixed viewPager;
    TextView uploadText;
    Button shareButton;
    ImageView deleteImage;
    /**
     * Set by selection changes and deletion, then sent back by back() as the "refreshFlag" extra.
     */
    private boolean dataChanged;
    /**
     * Built by uploadPhoto from the selected clips and passed to PhotoPublishActivity by
     * goPublish, so it must be set before goPublish runs.
     */
    private PhotoWork photoWork;
    private ImageButton leftButton;
    private PhotoPagerAdapter photoAdapter;
    private CheckBox selectCheckBox;
    TextView selectCountText;
    View bottomLayout;
    @Inject Account account;
    /**
     * Timestamp token sent with RequestLoginEvent; onEvent only reacts to a LoginResult carrying
     * the same token.
     */
    private String loginSessionToken;
    @QualifierPackageContext.packageContext
    @Inject Context packageContext;
    /**
     * Index of the visible page, shared by the pager, photoEntities and the adapter; the page
     * listener keeps it current.
     */
    protected int currentIndex;
    /**
     * Built in the same order as photoClipVOs, so a pager position indexes both lists.
     */
    ArrayList<PhotoEntity> photoEntities;
    List<PhotoClipVO> photoClipVOs;
    Button rotateButton;

    /**
     * 返回按钮
     */
    private void back() {
        // The result intent tells the caller whether selections or deletions happened, so it can
        // decide whether to reload.
        Intent intent = new Intent();
        intent.putExtra("refreshFlag", dataChanged);
        setResult2(RESULT_OK, intent);
        finish();
    }

    private void toggleBars() {
        // The bottom bar follows the title bar's state instead of its own, so both always end up
        // visible or invisible together.
        if (titleBar.getVisibility() == View.INVISIBLE) {
            titleBar.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void deleteCurrentPhoto() {
        // The delete command takes a list, so the single current clip is wrapped in one.
        List<PhotoClipVO> deleteSources = new ArrayList<PhotoClipVO>();
        deleteSources.add(photoEntities.get(currentIndex).getPhotoItem());
        // The command runs on an async thread, and the response is delivered on the main looper,
        // so the callback can touch views and finish the activity.
        EventBus2.postCommandEvent(new PhotoEvent("PhotoEvent_delteList", deleteSources),
                new CommandResponseListener() {
                    @Override
                    public void onCommandResponse(CommandResponse response) {
                        dataChanged = true;//标记数据已变化
                        // 如果删除了照片, 就把那个照片从显示列表里面删除
                        photoEntities.remove(currentIndex);
                        back();
                    }
                }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    private void deleteTempDir() {
        // Clears the app's temp folder under the save root; sharePhoto calls this before each
        // share.
        File file = new File(AppDirectory.getSaveRootPath() + "/temp");
        if (file.exists()) {
            FileUtils.deleteDir(file);
        }
    }

    private int countSelected() {
        // A null or empty list counts as zero selected.
        if (photoEntities == null || photoEntities.size() == 0) {
            return 0;
        }
        int count = 0;
        int length = photoEntities.size();
        for (int i = 0; i < length; i++) {
            PhotoEntity photoEntity = photoEntities.get(i);
            if (photoEntity.isSelected()) {
                count++;
            }
        }
        return count;
    }

    private List<PhotoClipVO> getSelectedClips() {
        // Keeps pager order, so the published list follows the order of the photos on screen.
        List<PhotoClipVO> selectedClips = new ArrayList<>();
        for (PhotoEntity photoEntity : photoEntities) {
            if (photoEntity.isSelected()) {
                selectedClips.add(photoEntity.getPhotoItem());
            }
        }
        return selectedClips;
    }

    private void goPublish() {
        Intent intent = new Intent(PhotoPreviewActivityV3.this, PhotoPublishActivity.class);
        intent.putExtra("photoWork", photoWork);
        // The outcome comes back to onActivityResult2 under REQUEST_CODE_PUBLISH.
        startActivityForResult(intent, REQUEST_CODE_PUBLISH);
    }

    private void buildPhotoEntities() {
        photoEntities = new ArrayList<>();
        Iterator<PhotoClipVO> iterator = photoClipVOs.iterator();

        while (iterator.hasNext()) {
            PhotoClipVO photoClipVO = iterator.next();
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.parse(photoClipVO);
            photoEntities.add(photoEntity);
        }

        // The opened photo starts selected; this needs a non-empty list and currentIndex within
        // range, otherwise get throws IndexOutOfBoundsException.
        photoEntities.get(currentIndex).setSelected(true);
    }

    private void updateSelectCount() {
        // On an empty list the upload button and counter keep their previous state.
        if (photoEntities == null || photoEntities.size() == 0) {
            return;
        }

        int count = countSelected();
        // Example: with no photos ticked, upload is disabled and the counter hidden; with 3
        // ticked, upload is enabled and the counter shows "3".
        if (count == 0) {
            uploadText.setEnabled(false);
            selectCountText.setVisibility(View.INVISIBLE);
            selectCountText.setText(count + "");
        } else {
            uploadText.setEnabled(true);
            selectCountText.setVisibility(View.VISIBLE);
            selectCountText.setText(count + "");
        }
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        mobStatistics("photo_view_counts");
        getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBars();
            }
        });

        // selectPageIndex defaults to 0 when the extra is missing; with no extras at all,
        // currentIndex keeps its field default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentIndex = bundle.getInt("selectPageIndex");
        }
        // The list is taken from the AppSettings singleton rather than from the intent, so the
        // caller must fill it before opening this screen.
        photoClipVOs = AppSettings.getInstance().photoClipVOs;
        buildPhotoEntities();
        photoAdapter = new PhotoPagerAdapter();
        photoAdapter.setPhotos(photoEntities);
        viewPager.setAdapter(photoAdapter);

        viewPager.setCurrentItem(currentIndex);
        // The checkbox is synced here for the first page because the page listener is only
        // attached on the next line.
        selectCheckBox.setChecked(photoEntities.get(currentIndex).isSelected());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every later action (select, rotate, delete, share) relies on this value matching
                // the visible page.
                currentIndex = position;
                selectCheckBox.setChecked(photoEntities.get(currentIndex).isSelected());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        updateSelectCount();
    }

    @Override
    protected void onTitleBack() {
        back();
    }

    protected void rotatePhoto() {
        // Despite its name, getView returns the PhotoEntity, and it is null only when the adapter
        // has no list.
        if (photoAdapter.getView(currentIndex) == null) {
            return;
        }
        PhotoClipVO currentClip = photoAdapter.getView(currentIndex).getPhotoItem();
        SubsamplingScaleImageView currentImageView = (SubsamplingScaleImageView) viewPager
                .findViewWithTag(currentClip.getPath());
        // Rotation advances in quarter turns and wraps at 360, so 270 becomes 0. The image view is
        // looked up by the photo path, which instantiateItem sets as its tag, and shows the EXIF
        // angle plus the rotation, as instantiateItem does.
        int oldRotation = (int) currentClip.getRotation();
        int rotation = (int) (currentClip.getRotation() + 90) % 360;
        currentClip.setRotation(rotation);

        // Example: EXIF 90 and new rotation 180 give (90 + 180) % 360 = 270 on screen.
        currentImageView.setOrientation((ExifHelper.readPictureDegree(currentClip.getPath()) + rotation) % 360);

        // The rotation is applied on screen before it is saved. If saving throws SQLException, the
        // previous angle is restored on screen and in the clip, and an error toast is shown.
        try {
            StoryAssetCenter.getInstance().createOrUpdate(currentClip);
        } catch (SQLException e) {
            e.printStackTrace();
            currentClip.setRotation(oldRotation);
            currentImageView.setOrientation((ExifHelper.readPictureDegree(currentClip.getPath()) + oldRotation) % 360);
            ToastUtil.error(packageContext, "保存失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview_v3);
        // Registration lets onEvent(LoginResult) receive the external-login reply; it is paired
        // with unregister in onDestroy.
        EventBus2.register(this);
    }

    @Override
    public void onInject(Object component) {
        // Injection fills account and packageContext, which uploadPhoto and the toasts use.
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
        // The adapter recycles every image view it still tracks before the pages are removed;
        // nulling viewPager makes this block run only once.
        if (viewPager != null) {
            photoAdapter.destroyImageview();
            viewPager.removeAllViews();
            viewPager = null;
        }
        System.gc();
    }

    @Override
    public void onInjectView(View root) {
        // The views bound here are read by afterInjectView and by the click handlers below.
        titleBar = (TitleBar) root.findViewById(R.id.titleBar);
        viewPager = (ViewPagerFixed) root.findViewById(R.id.viewPager);
        uploadText = (TextView) root.findViewById(R.id.tv_upload);
        uploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhoto();
            }
        });
        shareButton = (Button) root.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePhoto();
            }
        });
        deleteImage = (ImageView) root.findViewById(R.id.delImg);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        rotateButton = (Button) root.findViewById(R.id.btn_rotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRotateClick();
            }
        });

        selectCountText = (TextView) root.findViewById(R.id.tvSelectCounts);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        leftButton = (ImageButton) root.findViewById(R.id.btn_left);
        leftButton.setBackgroundColor(Color.TRANSPARENT);

        selectCheckBox = (CheckBox) root.findViewById(R.id.cb_pic);
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so isChecked gives the new
                // state.
                if (selectCheckBox.isChecked()) {
                    // 最多选择9张照片
                    if (countSelected() < 9) {
                        // An out-of-range index leaves the box checked but changes no entity.
                        if (currentIndex < 0 || currentIndex >= photoEntities.size()) {
                            return;
                        }
                        photoEntities.get(currentIndex).setSelected(selectCheckBox.isChecked());
                        dataChanged = true;

                        updateSelectCount();
                    } else {
                        selectCheckBox.setChecked(false);
                        ToastUtil.error(packageContext, getString(R.string.beyond_publish_photos, 9));
                    }
                } else {
                    // Unticking is always allowed and needs no limit check.
                    photoEntities.get(currentIndex).setSelected(selectCheckBox.isChecked());
                    dataChanged = true;
                    updateSelectCount();

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() sets the result and finishes before the key is passed on to super.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    void confirmDelete() {
        // Deletion only starts after the user confirms in the dialog.
        PopupHelper.popupConfirm(alertBuilder, "确认删除吗？", new DialogConfirmListener() {
            @Override
            public boolean onYes(DialogAlertContract dialog) {
                deleteCurrentPhoto();
                return true;
            }
        });
    }

    void onRotateClick() {
        rotatePhoto();
    }

    void sharePhoto() {
        deleteTempDir(); // 删除临时文件

        // Only the current photo is shared, by file path.
        if (currentIndex >= 0 && (photoEntities == null || currentIndex <= photoEntities.size())) {

            String temp = photoEntities.get(currentIndex).getPhotoItem().getPath();

            Intent intent = new Intent(PhotoPreviewActivityV3.this, ShareActivity.class);
            Bundle bundle = new Bundle();
            try {
                bundle.putString("type", "photo");
                bundle.putString("photoPath", temp);
                // The share target URL and content are sent empty; only the photo path and title
                // carry data.
                bundle.putString("targetUrl", "");
                bundle.putString("shareContent", "");
                bundle.putBoolean("isFromPhotoFragment", true);
                String shareTitle = null;
                // The app-name lookup is wrapped in try/catch, so a failed lookup leaves
                // shareTitle null and falls through to the fallback below.
                try {
                    shareTitle = getApplicationContext().getResources()
                            .getString(ResourceHelper.getResId("<host>.apk", "string", "app_name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareTitle = CryptoUtils.isEmptyOrNull(shareTitle) ? getString(R.string.mobile_jallevo) : shareTitle;
                // The title is wrapped in '#', so "Name" becomes "#Name#". An empty or unavailable
                // app name falls back to R.string.mobile_jallevo.
                bundle.putString("title", '#' + shareTitle + '#');
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    void uploadPhoto() {
        // The order of the gates matters: login first, then phone binding when the application
        // requires it, and only then publishing.
        if (!account.isLogined()) {
            ActivityLauncher.startActivity(this, LoginActivity.class);
            return;
        }

        if (JallevoApplication.getInstance().needBindMobile && CryptoUtils.isEmptyOrNull(account.getPhone())) {
            ActivityLauncher.startActivity(this, PhoneBindingActivity.class);
            return;
        }

        List<PhotoClipVO> selectedClips = getSelectedClips();
        // With nothing selected the method does nothing; updateSelectCount also disables the
        // upload button when the count is 0.
        if (selectedClips.size() > 0) {
            photoWork = new PhotoWork();
            photoWork.setPhotoList(selectedClips);

            if (!account.isLogined()) {
                // External login posts a fresh timestamp token, and onEvent continues to
                // publishing only when a matching successful LoginResult arrives.
                if (AppConstants.isOutLogin) {
                    // 外接登录
                    loginSessionToken = String.valueOf(System.currentTimeMillis());
                    EventBus2.post(new RequestLoginEvent("", loginSessionToken));
                } else {

                    Intent loginIntent = new Intent(PhotoPreviewActivityV3.this, LoginActivity.class);
                    // The in-app login returns through onActivityResult2 with REQUEST_CODE_LOGIN.
                    startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
                }
            } else {
                goPublish();
            }
        }
    }

    public void onEvent(LoginResult result) {
        // Results for other tokens or failed logins are ignored, so a stale login reply cannot
        // open the publish screen.
        if (result.getSessionToken().equals(loginSessionToken) && result.isSuccess()) {
            goPublish();
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Example: RESULT_OK from login opens publishing; RESULT_CANCELED from publish closes this
        // screen; RESULT_OK from publish leaves it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                goPublish();
            }
        } else if (requestCode == REQUEST_CODE_PUBLISH) {
            finish();
        }
    }

    /**
     * Each page is a SubsamplingScaleImageView built for one PhotoEntity; views tracks the pages
     * currently attached so they can be recycled.
     */
    class PhotoPagerAdapter extends BasePagerAdapter {

        List<SubsamplingScaleImageView> views = new ArrayList<SubsamplingScaleImageView>();
        List<PhotoEntity> photos;

        public void destroyImageview() {
            // Only views still attached are recycled here, because destroyItem already recycles
            // and untracks pages that the pager drops.
            for (SubsamplingScaleImageView imageView : views) {
                imageView.recycle();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be cast and removed
            // directly.
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) object;
            imageView.recycle();
            views.remove(imageView);
            container.removeView(imageView);
        }

        @Override
        public int getCount() {
            if (photos != null) {
                return photos.size();
            } else {
                return 0;
            }
        }

        public PhotoEntity getView(int position) {
            // Returns the entity at the position, not a view; it is null when setPhotos has not
            // been called.
            if (photos == null) {
                return null;
            } else {
                return photos.get(position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(PhotoPreviewActivityV3.this);
            views.add(imageView);
            // Each page covers the root layout, so it needs its own tap handler to toggle the
            // bars.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleBars();
                }
            });
            PhotoClipVO photo = getView(position).getPhotoItem();
            // The path tag lets rotatePhoto find this page with findViewWithTag.
            imageView.setTag(photo.getPath());
            // Example: EXIF 270 plus a saved rotation of 180 gives 450 % 360 = 90.
            int orientation = (ExifHelper.readPictureDegree(photo.getPath()) + (int) photo.getRotation()) % 360;
            imageView.setOrientation(orientation);
            imageView.setImage(ImageSourceFactory.uri(photo.getPath()));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        public void setPhotos(List<PhotoEntity> photos) {
            this.photos = photos;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

    }

}
