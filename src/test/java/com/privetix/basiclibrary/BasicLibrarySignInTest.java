/*
 * Stores a known key table, its key and a secret in the SDK's preferences, points
 * HttpRequestClient at a LoopbackServer through a system property, and then reads back what each
 * SDK call sent. The account request must carry an authKey naming eight table entries, a
 * checkToken that decrypts to the access token under them, and a signStr equal to sign() over the
 * signed fields. The password login and the profile update post forms whose signStr also matches
 * sign() over the other fields, and their callbacks report the server's code and message.
 */
package com.privetix.basiclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.privetix.basiclibrary.api.AccountApi;
import com.privetix.basiclibrary.callback.CodedStringCallback;
import com.privetix.basiclibrary.callback.LoginCallback;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.basiclibrary.login.LoginManager;
import com.privetix.basiclibrary.login.UserInfoUpdater;
import com.privetix.basiclibrary.util.AesUtils;
import com.privetix.basiclibrary.util.Md5Utils;
import com.privetix.basiclibrary.util.PreferenceUtils;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.core.framework.http.LoopbackServer;
import com.welretra.network.request.NetworkConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.observers.TestObserver;

/**
 * The sign-in SDK's request signing with a key table and secret that the test sets itself: the token is
 * sent AES-encrypted under eight table entries named in authKey, and signStr is the MD5 of the sorted
 * values followed by the secret; the password login posts a signed form and reports the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicLibrarySignInTest {

    /**
     * Name of the preference file the tests write the table, its key and the secret into.
     */
    private static final String PREFS = "bs_privetix_basic_info";
    private static final String SECRET = "test-secret";

    private LoopbackServer server;
    private Context context;
    /**
     * Ten entries, k0 to k9 mapped to v0 to v9; authKey may only name these keys.
     */
    private final JSONObject table = new JSONObject();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 10; i++) {
            table.put("k" + i, "v" + i);
        }
        // The table as the setting holds it: encrypted with the key stored beside it.
        String tableKey = "0123456789abcdef";
        // AES-CBC with a 16-byte ASCII key and a fixed IV, then Base64 with NO_WRAP, so the stored
        // string has no line breaks.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tableKey.getBytes("ASCII"), "AES"),
                new IvParameterSpec("abcdef0123456789".getBytes()));
        String encrypted = Base64.encodeToString(cipher.doFinal(table.toString().getBytes("UTF-8")), Base64.NO_WRAP);

        AppConfig.getInstance().getOriginalTable(RuntimeEnvironment.getApplication());
        // The context the preferences are written through is taken from AppConfig after the first
        // load.
        context = AppConfig.getInstance().getContext();
        PreferenceUtils.putString(context, PREFS, "bs_key_table", encrypted);
        PreferenceUtils.putString(context, PREFS, "bs_key_table_key", tableKey);
        PreferenceUtils.putString(context, PREFS, "bs_auth_key", SECRET);
        // Loaded again now that the table, its key and the secret are stored; the earlier call ran
        // before these writes.
        AppConfig.getInstance().getOriginalTable(context);
        AppConfig.getInstance().setAccessToken("token-123");
        AppConfig.getInstance().setTag("tag-1");

        server = new LoopbackServer();
        // Sends the SDK's requests to the loopback server; tearDown clears the property so it does
        // not leak into other tests.
        System.setProperty(HttpRequestClient.SERVER_PROPERTY, server.base());
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpRequestClient.SERVER_PROPERTY);
        server.close();
    }

    /**
     * Pumps the main looper while waiting, because the callbacks are delivered there, and asserts
     * at the end so a timeout fails at this point.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Sorts the values by key, joins them with no separator and appends the secret before taking
     * MD5; for example {a:"1", b:"2"} gives MD5 of "12test-secret".
     */
    private static String sign(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        for (String v : new TreeMap<>(values).values()) {
            sb.append(v);
        }
        return Md5Utils.getMD5(sb + SECRET);
    }

    @Test
    public void accountRequestCarriesTokenEncryptedUnderTheNamedTableEntriesAndTheSignature() throws Exception {
        server.answer("/goplay/sdk/get_bind_phone_info", 200, "{\"code\":0,\"data\":{\"mobile\":\"13800000000\"}}");
        TestObserver<String> answer = new AccountApi(context, new NetworkConfig()).getBindPhoneInfo("svc-7").test();
        // Waits for either an emitted value or an error, so a failure ends the wait early instead
        // of timing out.
        waitFor(() -> answer.valueCount() > 0 || !answer.errors().isEmpty());
        answer.assertNoErrors();

        Uri sent = Uri.parse(server.seen.get(0).uri);
        String authKey = sent.getQueryParameter("authKey");
        // A set of the names, so 8 means eight distinct entries; a repeated name would lower the
        // count.
        Set<String> names = new HashSet<>(AesUtils.splitAuthKey(authKey));
        assertEquals(8, names.size());
        assertTrue(table.keySet().containsAll(names));

        // checkToken is URL-encoded once by the API before the query encodes it.
        String checkToken = Uri.decode(sent.getQueryParameter("checkToken"));
        // The key is built from the table entries that authKey names, so the token decrypts only
        // if those entries were used to encrypt it.
        assertEquals("token-123", AesUtils.decrypt(checkToken, AesUtils.getValueByAutoKey(context, authKey)));

        // Only these four fields are signed; "os" is sent but left out, which the signature check
        // confirms.
        Map<String, String> signed = new TreeMap<>();
        signed.put("serviceId", "svc-7");
        signed.put("versionCode", AppConfig.getInstance().getAppVersion());
        signed.put("checkToken", checkToken);
        signed.put("authKey", authKey);
        assertEquals(sign(signed), sent.getQueryParameter("signStr"));
        assertEquals("1", sent.getQueryParameter("os"));
    }

    @Test
    public void passwordLoginPostsASignedFormAndReportsTheServersAnswer() throws Exception {
        server.answer("/mobile/sdk/login", 200, "{\"code\":7,\"msg\":\"密码错误\"}");
        List<String> heard = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginSuccess(String data) {
                heard.add("ok " + data);
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                heard.add(code + " " + msg);
            }
        };

        // Neither call reaches the server: the empty account and the plain name fail at once,
        // without any waiting.
        LoginManager.login(context, "", "pw", callback);
        LoginManager.login(context, "someone", "pw", callback);
        // substring(3) strips the code and the space, so this relies on the code printing as two
        // characters.
        assertEquals(context.getString(R.string.slidingmenu_please_input_account), heard.get(0).substring(3));
        assertEquals(context.getString(R.string.slidingmenu_account_error), heard.get(1).substring(3));

        // A mail-style account passes the check and is posted; the server's code 7 and message
        // come back through onLoginFailed.
        LoginManager.login(context, "user@mail.example", "pw", callback);
        waitFor(() -> heard.size() == 3);
        assertEquals("7 密码错误", heard.get(2));

        Map<String, String> values = formValues(server.seen.get(0).body);
        // signStr is removed first, so the signature is recomputed over every other posted field.
        String signStr = values.remove("signStr");
        assertEquals("user@mail.example", values.get("account"));
        assertEquals(sign(values), signStr);
    }

    @Test
    public void userInfoUpdatePostsTheNewPictureAddress() throws Exception {
        server.answer("/mobile/sdk/updateUserInfo", 200, "{\"code\":0}");
        List<String> heard = new ArrayList<>();
        UserInfoUpdater.updateUserInfo(context, "Ann", null, "http://img.example/ann.png", new CodedStringCallback() {
            @Override
            public void onSuccess(String result) {
                heard.add("ok");
            }

            @Override
            public void onError(int code, String message) {
                heard.add(code + " " + message);
            }
        });
        waitFor(() -> heard.size() == 1);
        assertEquals("ok", heard.get(0));

        Map<String, String> values = formValues(server.seen.get(0).body);
        String signStr = values.remove("signStr");
        assertEquals("http://img.example/ann.png", values.get("imgUrl"));
        // The picture address is among the signed fields, since the signature covers everything
        // except signStr.
        assertEquals(sign(values), signStr);
    }

    /** The fields of a posted form, by name. */
    private static Map<String, String> formValues(String body) {
        // The leading "?" makes Uri read the form body as a query, so getQueryParameter decodes
        // the escapes. The TreeMap keeps the names sorted, and a repeated name keeps its first
        // value.
        Uri form = Uri.parse("?" + body);
        Map<String, String> values = new TreeMap<>();
        for (String name : form.getQueryParameterNames()) {
            values.put(name, form.getQueryParameter(name));
        }
        return values;
    }
}
