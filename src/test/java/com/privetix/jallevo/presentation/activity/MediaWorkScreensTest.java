/*
 * Opens the screens a work passes through before publishing, with hand-built works and files. The
 * two photo screens get a PhotoWork of two clips, the photo preview an EXIF-rotated JPEG, the
 * video rotate screen a generated video and a 320×240 thumbnail, and the two feedback screens
 * nothing. Photo works are sent through delivered, so the screens read an unmarshalled copy of the
 * extra, as after a process crossing. The rotate test follows control from the rotate and publish
 * buttons to the next screen's intent and to the rewritten video file.
 */
package com.privetix.jallevo.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.meditor.utils.VideoTool;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * The screens a work passes through before publishing: its photos, turning a video, and feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MediaWorkScreensTest {

    /**
     * Files from newFile live in a folder the rule deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The intent as it crosses to the screen's process. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is rewound to 0 so createFromParcel reads from the start of what was
        // written.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void bothPhotoScreensOpenWithTheHandedWork() {
        PhotoWork work = new PhotoWork();
        PhotoClipVO a = new PhotoClipVO();
        a.setPath("/sdcard/DCIM/a.jpg");
        PhotoClipVO b = new PhotoClipVO();
        b.setPath("/sdcard/DCIM/b.jpg");
        work.setPhotoList(Arrays.asList(a, b));
        // The same intent is reused; setClass retargets it at each screen before it is marshalled.
        Intent intent = new Intent().putExtra("photoWork", work);

        PhotoPublishActivity publish = Robolectric.buildActivity(PhotoPublishActivity.class,
                delivered(intent.setClass(RuntimeEnvironment.getApplication(), PhotoPublishActivity.class))).setup().get();
        // Both clips of the work become items of the publish screen's list.
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rv_photos)).getAdapter().getItemCount());

        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class,
                delivered(intent.setClass(RuntimeEnvironment.getApplication(), EditPhotoActivity.class))).setup().get();
        // The edit screen's label shows the count of 2.
        assertEquals("2张图片", ((TextView) edit.findViewById(R.id.thumbNumLabel)).getText().toString());
    }

    @Test
    public void aPhotoTakenSidewaysTurnsAQuarterOnRotate() throws Exception {
        File file = folder.newFile("side.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40-wide, 30-high bitmap saved as a JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The EXIF tag marks the photo as turned 90°; saveAttributes writes it into the file.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        PhotoClipVO photo = new PhotoClipVO();
        photo.setPath(file.getPath());
        // The preview takes its pages from this list.
        AppSettings.getInstance().photoClipVOs = Collections.singletonList(photo);
        PhotoPreviewActivityV3 preview = Robolectric.buildActivity(PhotoPreviewActivityV3.class,
                new Intent().putExtra("selectPageIndex", 0)).setup().get();
        // Each page is tagged with its photo's path.
        View page = preview.viewPager.findViewWithTag(file.getPath());
        assertEquals(90f, page.getRotation(), 0f);

        preview.findViewById(R.id.btn_rotate).performClick();
        // Each rotate adds 90: 90 becomes 180.
        assertEquals(180f, page.getRotation(), 0f);
    }

    @Test
    public void aTurnedVideoIsRotatedOnPublishAndGoesOnToPublishing() throws Exception {
        VideoWork work = new VideoWork();
        work.setWorkId(41);
        // The video is written at the work's card path, where the screen looks for it through the
        // work.
        File video = new File(work.getCardPath(RuntimeEnvironment.getApplication()));
        TestMedia.INSTANCE.video(video, 1.0, 300);
        File thumb = folder.newFile("thumb.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        work.setThumbPath(thumb.getPath());
        RotateVideoActivity screen = Robolectric.buildActivity(RotateVideoActivity.class,
                new Intent().putExtra("videoWork", work)).setup().get();
        ImageView picture = (ImageView) screen.findViewById(R.id.thumb);
        // The thumbnail loads asynchronously, so its drawable is waited for.
        TestMedia.INSTANCE.waitFor(10, () -> picture.getDrawable() != null);
        assertEquals(320, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        screen.findViewById(R.id.rotateRightImg).performClick();
        // A quarter turn swaps the sides: the 320×240 picture is now 240 wide.
        assertEquals(240, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        screen.findViewById(R.id.btnPublish).performClick();

        // Publishing rotates the file before the screen finishes, so the test waits for it to
        // finish.
        TestMedia.INSTANCE.waitFor(30, screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishActivityV3.class.getName(), next.getComponent().getClassName());
        // The same work, id 41, is handed on to the publish screen.
        assertEquals(41, ((VideoWork) next.getParcelableExtra("work")).getWorkId());
        VideoTool turned = new VideoTool(video.getPath());
        // The file itself is rewritten: it now reads 240 wide and 320 high.
        assertEquals(240, turned.getWidth());
        assertEquals(320, turned.getHeight());
    }

    @Test
    public void bothFeedbackScreensOpenAndBackCloses() {
        PaiFeedBackActivity pai = Robolectric.buildActivity(PaiFeedBackActivity.class).setup().get();
        pai.findViewById(R.id.btn_left).performClick();
        // The title bar's back button closes the screen.
        assertTrue(pai.isFinishing());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The second feedback screen is only checked to build with its title bar.
        assertTrue(feedback.findViewById(R.id.titleBar) != null);
    }
}
