package share.sdk;

/**
 * Stand-in for the Facebook, Twitter and YouTube share SDKs that the Goplay share tasks hand their
 * posts to. No platform is reached from this build: every share answers "not shared".
 */
public class PlatformShareSdk {

    public interface Callback {
        void onResult(boolean shared, String message);
    }

    public static void share(int platform, String token, String title, String content, String pageUrl,
                             String picPath, Callback callback) {
        callback.onResult(false, "not shared: no share service for platform " + platform);
    }
}
