/*
 * Checks JallevoSdk's host side over PrivetixBus: events posted on the bus reach listeners set on
 * JallevoSdk, and requests to the addon are refused until a ready-state event arrives. The bus and
 * SDK start once per process behind a static flag, while the login listener is swapped in before
 * each test so the current instance's list gets the calls. Addon plays the other end: while
 * registered it records each settings request and posts an answer.
 */
package com.privetix.jallevo.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.privetix.hostsdk.api.PrivetixBus;
import com.privetix.hostsdk.api.PrivetixBusTest;
import com.privetix.protocol.jallevo.data.IReportData;
import com.privetix.protocol.jallevo.data.PublishData;
import com.privetix.protocol.jallevo.event.DataStatisticsEvent;
import com.privetix.protocol.jallevo.event.RequestGetSettings;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;
import com.privetix.protocol.jallevo.event.ResponseGetSettings;
import com.privetix.protocol.jallevo.event.ResponseReadyStateEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The host's side: the addon's requests reach the listeners the host gave JallevoSdk. */
@RunWith(RobolectricTestRunner.class)
public class JallevoSdkTest {

    /** The addon's side of a settings request: it answers with the value it keeps. */
    public static class Addon {
        /**
         * Request types seen, so a test can tell how many requests got past the gate.
         */
        final List<String> asked = new ArrayList<>();

        /**
         * Called with each RequestGetSettings delivered while registered; the answer copies the
         * request's type and token and carries quality set to 720p.
         */
        public void onEvent(RequestGetSettings request) {
            asked.add(request.getType());
            ResponseGetSettings answer = new ResponseGetSettings();
            answer.setType(request.getType());
            answer.setToken(request.getToken());
            Bundle value = new Bundle();
            value.putString("quality", "720p");
            answer.setData(value);
            PrivetixBus.post(answer);
        }
    }

    /** init registers its router on the process-wide host bus, so the host starts once a process. */
    private static boolean started;
    /**
     * An instance field, so JUnit's new instance per test gives each test an empty list.
     */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void startHost() {
        Application app = RuntimeEnvironment.getApplication();
        JallevoSdk.LoginRequestListener login = new JallevoSdk.LoginRequestListener() {
            @Override
            public void onRequestLogin(String account, String type) {
                asked.add(account + "/" + type);
            }
        };
        if (!started) {
            PrivetixBus.init(app, PrivetixBusTest.TestBusService.class, null);
            JallevoSdk.init(app, new Bundle(), login, null);
            started = true;
        }
        // The listener given to init belongs to the first test's instance, so this static is
        // pointed at the current instance's listener every time.
        JallevoSdk.requestLoginListener = login;
    }

    @Test
    public void theAddonsLoginRequestReachesTheHostsListener() {
        // The assertions follow the post directly, so the test expects the listener to be called
        // before post returns.
        PrivetixBus.post(new RequestLoginEvent("qq", "t1"));

        assertEquals(1, asked.size());
        assertEquals("qq/t1", asked.get(0));
    }

    @Test
    public void aPublishReportReachesTheHostsStatisticsListener() {
        final List<String> reports = new ArrayList<>();
        // Set just before the post and cleared to null after it, so later tests do not write into
        // this list; the expected entry pairs PUBLISH_SUCCESS's method string with the report's
        // vid.
        JallevoSdk.setmIOnRequestDataStatisticsListener(new JallevoSdk.DataStatisticsListener() {
            @Override
            public void onRequestData(String type, String method, IReportData reportData) {
                reports.add(method + ":" + ((PublishData) reportData).vid);
            }
        });
        PrivetixBus.post(new DataStatisticsEvent("", DataStatisticsEvent.PUBLISH_SUCCESS, new PublishData(3, "v9", 1L, false)));
        JallevoSdk.setmIOnRequestDataStatisticsListener(null);

        assertEquals(List.of("publish_success:v9"), reports);
    }

    @Test
    public void requestsFailUntilTheAddonsApiIsReadyThenASettingsAnswerReachesTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> outcomes = new ArrayList<>();
        JallevoSdk.RequestCallback gate = new JallevoSdk.RequestCallback() {
            @Override public void onSuccess(String error) {
                outcomes.add("passed");
            }

            @Override public void onFail(String error) {
                outcomes.add(error);
            }
        };
        JallevoSdk.SettingGetListener host = new JallevoSdk.SettingGetListener() {
            @Override public void onGot(String requestId, Bundle value) {
                outcomes.add(requestId + "=" + (value == null ? null : value.getString("quality")));
            }
        };
        Addon addon = new Addon();
        PrivetixBus.register(addon);

        // Before the ready event, the init action fails with its not-ready message and the
        // settings request answers at once with a null id and null bundle, while the addon
        // receives nothing.
        JallevoSdk.action(app, JallevoSdk.TYPE_INIT, gate);
        JallevoSdk.requestGetSettings(app, "record", host);
        assertEquals(List.of("init_: the addon's api is not ready", "null=null"), outcomes);
        assertEquals(0, addon.asked.size());

        // A ready event for API_REQUEST_TYPE with true opens the gate; the next request reaches
        // the addon, and its answer comes back with id "record" and 720p.
        PrivetixBus.post(new ResponseReadyStateEvent(EventRouter.API_REQUEST_TYPE, null, true));
        JallevoSdk.requestGetSettings(app, "record", host);
        // Unregistered so the addon does not answer requests in later tests.
        PrivetixBus.unRegister(addon);

        assertEquals(List.of("record"), addon.asked);
        assertEquals(List.of("init_: the addon's api is not ready", "null=null", "record=720p"), outcomes);
    }
}
