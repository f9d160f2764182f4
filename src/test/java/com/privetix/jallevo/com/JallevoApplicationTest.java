package com.privetix.jallevo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privetix.framework.mvc.core.CommandDispatcher;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.jallevo.common.AppPrefs;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;
import com.privetix.uploadlib.UploaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The program's start: the manifest's Application and what its onCreate sets up. */
@RunWith(RobolectricTestRunner.class)
public class JallevoApplicationTest {

    @Test
    public void startsFromTheManifestAndSetsUpTheProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, JallevoApplication.getInstance());
        assertTrue(JallevoApplication.isInitialized());
        // R.raw.version says "release": the channel is the bare package name
        assertEquals(app.getPackageName(), AppConfig.appChannel);
        // a first run of this version, whose code is now stored
        assertTrue(AppConfig.isVersionFirstRun);
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, AppPrefs.getVersionCode());
        assertEquals(UploaderService.class.getName(),
                Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the recording core: its graph built and its commands registered
        assertNotNull(JallevoCore.getInstance().getJallevoCoreComponent());
        assertTrue(CommandDispatcher.getInstance().isRegistered(RecorderEvent.class));
        assertTrue(CommandDispatcher.getInstance().isRegistered(CapturePhotoEvent.class));
        // the editor module's graph has injected the application's activity and service injectors
        assertNotNull(JallevoApplication.getInstance().activityInjector());
        assertNotNull(JallevoApplication.getInstance().serviceInjector());
    }
}
