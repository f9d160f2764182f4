/*
 * Drives MarketDownloadManager directly against a loopback MarketServer, with no screen involved.
 * One manager and one listener serve every download in a test. The listener records each callback
 * as text such as complete 2, the tests wait on that list, and then they check the market
 * directory on disk. Entries land under market/ plus the entity's first argument, so entry
 * ok/a.cfg of kind filter is expected at market/filter/ok/a.cfg.
 */
package com.privetix.jallevo.presentation.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.domain.entity.MarketEntity;
import com.privetix.jallevo.download.MarketDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The rules a market download rests on: a failed download marks its package failed and leaves
 * the manager able to download the next; a package zip with nested zips is unpacked into its
 * directory, nested ones included; an archive reaching outside its directory is not unpacked.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketDownloadRulesTest {
    private MarketServer server;
    private final MarketDownloadManager manager = new MarketDownloadManager();
    /**
     * CopyOnWriteArrayList lets the listener add entries while the tests' wait conditions are
     * reading the list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * The market root that every file check below resolves its paths against.
     */
    private final File market = AppDirectory._getOrMakePath("market/");

    @Before
    public void setUp() throws Exception {
        server = new MarketServer();
        manager.setDownloadListener(new MarketDownloadManager.DownloadListener() {
            @Override
            public void onDownloadCancel(int downloadId) {
                heard.add("cancel " + downloadId);
            }

            @Override
            public void onDownloadComplete(int downloadId) {
                heard.add("complete " + downloadId);
            }

            @Override
            public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
                heard.add("failed " + downloadId);
            }

            // Progress plays no part in these rules, so it is ignored.
            @Override
            public void onProgress(int downloadId, long total, long downloaded, int progress) {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFailedDownloadMarksItsPackageAndTheNextStillDownloads() throws Exception {
        // No answer is registered for /gone.zip, so MarketServer would answer it with 404.
        MarketEntity missing = new MarketEntity("filter", "gone", "http://dl.example/gone.zip");
        int first = manager.download(missing);
        TestMedia.INSTANCE.waitFor(10, () -> heard.contains("failed " + first));
        // 3 is the state this test expects on a failed package, and no directory for the package
        // may remain.
        assertEquals(3, missing.state);
        assertFalse(new File(market, "filter/gone").exists());

        // The same manager is reused, so this download only completes if the failure left the
        // manager able to start another.
        server.answers.put("/ok.zip", MarketServer.zip("ok/a.cfg", "a"));
        MarketEntity next = new MarketEntity("filter", "ok", "http://dl.example/ok.zip");
        int second = manager.download(next);
        TestMedia.INSTANCE.waitFor(10, () -> heard.contains("complete " + second));
        assertTrue(new File(market, "filter/ok/a.cfg").exists());
    }

    @Test
    public void nestedZipsOfAPackageAreUnpackedIntoIt() throws Exception {
        byte[] inner = MarketServer.zip("inner.cfg", "inner");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The outer archive holds one entry, nest/part.zip, whose bytes are themselves a zip
        // holding inner.cfg.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("nest/part.zip"));
            zip.write(inner);
            zip.closeEntry();
        }
        server.answers.put("/nest.zip", bytes.toByteArray());
        MarketEntity entity = new MarketEntity("text", "nest", "http://dl.example/nest.zip");
        int id = manager.download(entity);
        // The nested zip's content is expected directly in the package directory, at
        // text/nest/inner.cfg, rather than under nest/.
        File unpacked = new File(market, "text/nest/inner.cfg");
        TestMedia.INSTANCE.waitFor(10, unpacked::exists);
        assertTrue(heard.contains("complete " + id));
    }

    @Test
    public void anArchiveReachingOutsideItsDirectoryIsNotUnpacked() throws Exception {
        // Starting from market/pic/evil, ../../escaped.cfg resolves to market/escaped.cfg, which
        // is outside the package directory.
        server.answers.put("/evil.zip", MarketServer.zip("evil/a.cfg", "a", "../../escaped.cfg", "x"));
        MarketEntity entity = new MarketEntity("pic", "evil", "http://dl.example/evil.zip");
        int id = manager.download(entity);
        TestMedia.INSTANCE.waitFor(10, () -> heard.contains("failed " + id));
        assertFalse(new File(market, "escaped.cfg").exists());
        // The valid entry must not be written either, so the whole archive is refused rather than
        // only its bad entry.
        assertFalse(new File(market, "pic/evil/a.cfg").exists());
    }
}
