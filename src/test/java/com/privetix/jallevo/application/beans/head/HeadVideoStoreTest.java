/*
 * Checks that video head clips are saved as XML files in the app's folders and read back. The
 * first test saves two heads through the store, writes a version file, and reads both back. It
 * then parses one head again through VideoHeaderVO. The second test checks that parsing leaves no
 * descriptor open on the file. The third test takes every file name the next save could use and
 * checks that the header keeps its old file.
 */
package com.privetix.jallevo.application.beans.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.video.bean.HeadText;
import com.privetix.jallevo.video.bean.LocalVideoHead;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeadVideoStoreTest {

    @Test
    public void savedHeadsAreReadBackByTheStoreAndByTheHeaderClip() throws Exception {
        LocalVideoHead first = new LocalVideoHead();
        first.primaryKey = "h1";
        first.headName = "first";
        first.duration = 3000;
        first.path = "/clips/h1.mp4";
        LocalVideoHead second = new LocalVideoHead();
        second.primaryKey = "h2";
        second.width = 1280;
        second.height = 720;
        second.path = "/clips/h2.mp4";
        HeadText text = new HeadText();
        text.addInfo = "{\"t\":1}";
        text.beginTime = 100;
        text.endTime = 900;
        second.getHeadTextList().add(text);
        List<LocalVideoHead> videos = new ArrayList<>();
        videos.add(first);
        videos.add(second);

        // Before headVersion.xml is written, the version reads as -101. After the file is written
        // it reads 7.
        assertEquals(-101, HeadVideoStore.parseHeadVersion());
        // _getOrMakePath creates the folder if needed. Both files go into the folder that
        // readLocalvideo and parseHeadVersion read from.
        String dir = AppDirectory._getOrMakePath("videoheaderclip/").getPath();
        HeadVideoStore.saveXml(dir + "/localHeadVideo.xml", HeadVideoStore.saveHeadVideo(videos));
        HeadVideoStore.saveXml(dir + "/headVersion.xml", "<head><version>7</version></head>");

        List<LocalVideoHead> read = HeadVideoStore.readLocalvideo();
        assertEquals(2, read.size());
        assertEquals("first", read.get(0).headName);
        assertEquals(3000, read.get(0).duration);
        // playPath was never set on the first head, so it reads back as null.
        assertNull(read.get(0).playPath);
        assertEquals("/clips/h2.mp4", read.get(1).path);
        assertEquals(900, read.get(1).getHeadTextList().get(0).endTime);
        assertEquals(7, HeadVideoStore.parseHeadVersion());

        VideoHeaderVO clip = new VideoHeaderVO();
        // Given a file name and a primary key, parse picks head h2 out of the list file written
        // above, including its text entry.
        clip.parse("localHeadVideo.xml", "h2");
        assertEquals("/clips/h2.mp4", clip.getPath());
        assertEquals(1280, clip.getWidth());
        assertEquals(1, clip.addInfoList.size());
        assertEquals("{\"t\":1}", clip.addInfoList.get(0).addonInfo);
    }

    @Test
    public void aParsedHeaderLeavesItsFileClosed() throws Exception {
        VideoHeaderVO saved = savedHeader("h3");

        VideoHeaderVO clip = new VideoHeaderVO();
        clip.xmlName = saved.xmlName;
        clip.parse();
        assertEquals("/clips/h3.mp4", clip.getPath());

        // Both sides use canonical paths, so the comparison still matches if the folder is reached
        // through a symbolic link.
        String xml = AppDirectory._getOrMakePath("videoheader").getCanonicalPath() + "/" + saved.xmlName + ".xml";
        // /proc/self/fd lists this process's open descriptors as links to their files, so this
        // check needs a system that provides /proc.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(xml.equals(fd.getCanonicalPath()));
        }
    }

    @Test
    public void aHeaderWhoseNewFileCannotBeWrittenKeepsItsOldOne() throws Exception {
        VideoHeaderVO header = savedHeader("h4");
        // the file under an older name, as an earlier save left it
        File folder = AppDirectory._getOrMakePath("videoheader");
        // After the rename, the header's current file has a name that no timestamp-based save will
        // pick.
        assertTrue(new File(folder, header.xmlName + ".xml").renameTo(new File(folder, "old.xml")));
        header.xmlName = "old";

        // the next save's names are taken, so its new file cannot be written
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        // Save names follow this timestamp pattern. Directories named for now and each of the next
        // nine seconds take every name a save in that window could choose, so the new file cannot
        // be written.
        for (int i = 0; i < 10; i++) {
            assertTrue(new File(folder, format.format(now + i * 1000L) + ".xml").mkdir());
        }
        header.saveXml();

        // The failed save left xmlName unchanged, and the old file still parses to the saved path.
        assertEquals("old", header.xmlName);
        VideoHeaderVO clip = new VideoHeaderVO();
        clip.xmlName = header.xmlName;
        clip.parse();
        assertEquals("/clips/h4.mp4", clip.getPath());
    }

    /** A header clip of /clips/KEY.mp4, saved to its XML file. */
    private static VideoHeaderVO savedHeader(String key) {
        VideoHeaderVO header = new VideoHeaderVO();
        header.setThumb("/clips/" + key + ".jpg");
        header.headPrimaryKey = key;
        header.setPath("/clips/" + key + ".mp4");
        // saveXml sets xmlName, which the callers use to find or reparse the file.
        header.saveXml();
        return header;
    }
}
