/*
 * Runs the cut screen end to end. A recording folder is written with an empty video file and an
 * info XML whose duration is 10000 ms. The publish form is opened on that folder, and its Back key
 * starts EditerActivity, which is built from the intent the form started. The cut bar's start and
 * end then decide what OK does. A short cut brings an alert and nothing starts; a long enough one
 * starts the publisher, finishes the editor and writes the cut into the folder's info.
 */
package com.privetix.privetixPublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.editer.EditerActivity;
import com.privetix.jallevo.modules.publisher.PublisherActivity;
import com.privetix.media.model.MediaInfo;
import com.privetix.mediakit.FileSetup;
import com.privetix.privetixPublisher.component.CutBar2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

/** The cut before publishing (the form's Back opens it): a part under 3 s is refused, a longer one is kept and published. */
@RunWith(RobolectricTestRunner.class)
public class EditerTest {

    @Test
    public void aCutUnderThreeSecondsIsRefusedALongerOneIsKeptAndPublished() throws Exception {
        File folder = new File(FileSetup.getVideoDir(), "20200102");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "pai_20200102.mp4")).close();
        Properties info = new Properties();
        info.setProperty("duration", "10000");
        // The 10000 written here is what the cut bar reports as its total below.
        try (FileOutputStream out = new FileOutputStream(new File(folder, MediaInfo.INFO_XML))) {
            info.storeToXML(out, null);
        }

        // opened as the publish form's Back opens it
        PublisherActivity form = Robolectric.buildActivity(PublisherActivity.class,
                new Intent().setData(Uri.fromFile(folder))).setup().get();
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        EditerActivity editor = Robolectric.buildActivity(EditerActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals(editor.getString(R.string.aipaipublisher_btn_next), ((TextView) editor.findViewById(R.id.btnok)).getText().toString());
        // the dark title stands on the title bar's light ground, not on the page's black
        assertEquals(0xFFFAFAFA, ((ColorDrawable) editor.findViewById(R.id.titlebar).getBackground()).getColor());
        CutBar2 cutBar = editor.findViewById(R.id.cutBar);
        assertEquals(10000, cutBar.getTotal());

        cutBar.setStart(1000);
        // 1000 to 3999 keeps 2999 ms, just under the 3000 ms minimum.
        cutBar.setEnd(3999);
        editor.findViewById(R.id.btnok).performClick();
        assertEquals(editor.getString(R.string.aipaipublisher_msg_lesscut),
                ((TextView) editor.findViewById(R.id.alert_msg)).getText().toString());
        // A refused cut starts nothing, so the editor stays open for another try.
        assertNull(shadowOf(editor).getNextStartedActivity());

        // 1000 to 7000 keeps 6000 ms, which is accepted.
        cutBar.setEnd(7000);
        editor.findViewById(R.id.btnok).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PublisherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        // The cut is read back from the folder's info: start 1000 and duration 7000 - 1000 = 6000.
        MediaInfo cut = MediaInfo.fromPath(folder.getPath());
        assertEquals(1000, cut.getStartTime());
        assertEquals(6000, cut.getDuration());
    }
}
