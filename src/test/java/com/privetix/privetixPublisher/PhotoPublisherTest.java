/*
 * Runs the photo publish screen against a PublisherServer whose replies come from answer, which
 * reads the albums list. Each test seeds that list and starts the server before opening the
 * screen. tearDown closes the server, destroys the UploaderService if one was started and logs
 * out. open logs a user in, writes small photo files, starts the screen with their paths and waits
 * until album loading is over. Asynchronous results are awaited through TestMedia.waitFor, which
 * polls a condition with a limit of 10.
 */
package com.privetix.privetixPublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.jallevo.mediaoperation.TestMedia;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.modules.material.MaterialActivity;
import com.privetix.jallevo.modules.publisher.photo.PublisherPhotoActivity;
import com.privetix.privetixPublisher.component.AlbumSeleter;
import com.privetix.privetixPublisher.component.WheelSelecterAlbum;
import com.privetix.uploadlib.UploadTask;
import com.privetix.uploadlib.UploaderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Publishing photos: the user's albums come from the photo server (a loopback stand-in), one is
 * chosen on the album wheel or created, and each photo joins the upload queue for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPublisherTest {
    private PublisherServer server;
    /**
     * The test thread adds to this list while answer reads it, so answer locks the list for every
     * read and change.
     */
    private final ArrayList<String> albums = new ArrayList<String>();
    /**
     * Only the first test starts the upload service; in the others this stays null and tearDown
     * skips it.
     */
    private ServiceController<UploaderService> running;

    private PublisherPhotoActivity open(String user, String... photos) throws IOException {
        LoginManager.login(0, user, "zone", "nick", "");
        ArrayList<String> paths = new ArrayList<String>();
        for (String name : photos) {
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each photo is a three-byte file; only its path goes into the pathlist extra.
                out.write(new byte[] {1, 2, 3});
            }
            paths.add(photo.getPath());
        }
        // only_wifi true here is what the queued task carries as onlyWifi.
        Intent intent = new Intent().putExtra("only_wifi", true).putStringArrayListExtra("pathlist", paths);
        PublisherPhotoActivity screen = Robolectric.buildActivity(PublisherPhotoActivity.class, intent).setup().get();
        // The screen loads albums when it opens, so tests begin only once the loading view is
        // hidden.
        TestMedia.INSTANCE.waitFor(10, () -> !screen.findViewById(R.id.loading_container).isShown());
        return screen;
    }

    /**
     * Picks the reply by matching substrings in the request target. albumList returns the seeded
     * albums as a JSON array, for example {"albums":[{"id":3,"title":"Trip"}]}, or null when the
     * list is empty, which makes the load fail. creatAlbum titled Snow adds album 4 and returns
     * status 1 with id 4. Anything else returns status 0.
     */
    private String answer(String target) {
        if (target.contains("\"action\":\"albumList\"")) {
            synchronized (albums) {
                return albums.isEmpty() ? null : "{\"albums\":[" + String.join(",", albums) + "]}";
            }
        }
        if (target.contains("\"action\":\"creatAlbum\"") && target.contains("\"title\":\"Snow\"")) {
            synchronized (albums) {
                albums.add("{\"id\":4,\"title\":\"Snow\"}");
            }
            return "{\"status\":1,\"id\":4}";
        }
        return "{\"status\":0}";
    }

    @After
    public void tearDown() throws IOException {
        if (running != null) {
            // The upload service keeps one instance: a later test's service must be the one.
            running.destroy();
        }
        server.close();
        LoginManager.logout();
    }

    @Test
    public void photosGoIntoTheUploadQueueOfTheAlbumChosenOnTheWheel() throws Exception {
        albums.add("{\"id\":3,\"title\":\"Trip\"}");
        server = new PublisherServer(this::answer);
        running = Robolectric.buildService(UploaderService.class).create();
        UploaderService service = running.get();
        // Pausing the queue keeps the tasks in it long enough to inspect them.
        service.pauseQueue();
        PublisherPhotoActivity screen = open("2001", "a.jpg", "b.jpg");

        // No album yet: nothing is queued.
        screen.findViewById(R.id.btn_upload).performClick();
        assertTrue(service.queue.isEmpty());

        AlbumSeleter selector = screen.findViewById(R.id.sortseleter);
        // The selector opens the wheel as a separate activity, which the test builds from the
        // started intent.
        selector.performClick();
        Intent wheel = shadowOf(screen).getNextStartedActivity();
        assertEquals(WheelSelecterAlbum.class.getName(), wheel.getComponent().getClassName());
        WheelSelecterAlbum popup = Robolectric.buildActivity(WheelSelecterAlbum.class, wheel).setup().get();
        ((View) findByText(popup.getWindow().getDecorView(), "确定")).performClick();
        assertTrue(popup.isFinishing());
        // Confirming the wheel with Trip as the only album selects it.
        assertEquals("Trip", selector.getText().toString());

        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The screen is given an active, connected Wi-Fi network before the second upload.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.btn_upload).performClick();
        // One task per photo, in pathlist order, so index 1 is b.jpg; its album parameter is
        // Trip's id 3 as a string.
        assertEquals(2, service.queue.size());
        UploadTask task = (UploadTask) service.queue.get(1);
        assertTrue(task.file.endsWith("b.jpg"));
        assertEquals("3", task.params.get("album"));
        assertTrue(task.onlyWifi);
        Intent material = shadowOf(screen).getNextStartedActivity();
        assertEquals(MaterialActivity.class.getName(), material.getComponent().getClassName());
        assertEquals(3, material.getIntExtra("panel", 0));
        assertTrue(screen.isFinishing());
        // The queue starts: the photos go to the photo server.
        TestMedia.INSTANCE.waitFor(10, () -> !service.isRunning());
        // Each queued photo makes one request to the photo upload path.
        assertEquals(2, server.count("/bus/photo/upload.php"));
    }

    @Test
    public void aNewAlbumIsCreatedOnTheServerAndChosen() throws Exception {
        albums.add("{\"id\":3,\"title\":\"Trip\"}");
        server = new PublisherServer(this::answer);
        PublisherPhotoActivity screen = open("2002");

        screen.findViewById(R.id.btn_new).performClick();
        EditText name = screen.findViewById(R.id.edittext);
        name.setText("Snow");
        screen.findViewById(R.id.btn_ok).performClick();
        // Confirming the name removes the edit field from the screen.
        assertNull(screen.findViewById(R.id.edittext));

        AlbumSeleter selector = screen.findViewById(R.id.sortseleter);
        // 4 is the id the server returns for the new Snow album.
        TestMedia.INSTANCE.waitFor(10, () -> selector.getSltData() == 4);
        assertEquals("Snow", selector.getText().toString());
        // Two album-list requests: the load on opening and a reload after the album is created.
        assertEquals(2, server.count("albumList"));
    }

    @Test
    public void aFailedAlbumListIsAskedForThreeTimesMoreThenTheUserMayRetry() throws Exception {
        server = new PublisherServer(this::answer);
        PublisherPhotoActivity screen = open("2003");
        TestMedia.INSTANCE.waitFor(10, () -> ShadowDialog.getLatestDialog() != null);
        // With no albums every list reply is null, so the first request and all MAX_RETRIES
        // retries fail before the dialog appears.
        assertEquals(1 + AlbumLoadListener.MAX_RETRIES, server.count("albumList"));

        // The album is added before retrying so that the next list request succeeds.
        albums.add("{\"id\":5,\"title\":\"Home\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button makes one more request, for 2 + MAX_RETRIES in all.
        TestMedia.INSTANCE.waitFor(10, () -> server.count("albumList") == 2 + AlbumLoadListener.MAX_RETRIES
                && !screen.findViewById(R.id.loading_container).isShown());
        AlbumSeleter selector = screen.findViewById(R.id.sortseleter);
        selector.select(5, true);
        assertEquals("Home", selector.getText().toString());
    }

    /**
     * Depth-first search for the first TextView whose text is exactly the given string; it returns
     * null when none matches. It finds the wheel's confirm button by its label.
     */
    private static View findByText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
