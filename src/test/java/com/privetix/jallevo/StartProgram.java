/*
 * Builds every content provider the package manager reports for the app before any activity
 * starts. It then collects the activity names, either the single one from the activity property or
 * every launcher match. For each activity it runs setup, drains the main looper and dumps the
 * decor view. writeTexts walks the view tree depth-first, and the picture is drawn from the same
 * decor view at its laid-out size.
 */
package com.privetix.jallevo;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric (not a test: surefire runs it only when named, see README).
 * The Application comes from the manifest; then, as Android does before the first screen, the
 * manifest's content providers are created (androidx.startup's InitializationProvider starts
 * WorkManager); then each launcher activity (or the one named by -Dactivity=...) is started, and what its screen shows is written to target/screen/: its texts
 * (NAME.txt) and a picture (NAME.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The providers field is null when the manifest declares none, and the loop below turns
        // that into an empty array.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            // create(provider) hands the manifest's ProviderInfo to the provider, as the platform
            // would, before any activity exists.
            Robolectric.buildContentProvider(type).create(provider);
        }
        List<String> names = new ArrayList<>();
        String named = System.getProperty("activity");
        // An empty value counts as unset, so every launcher activity is used.
        if (named != null && !named.isEmpty()) {
            names.add(named);
        } else {
            // setPackage limits the query to this app's own launcher activities.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
                names.add(info.activityInfo.name);
            }
        }
        File dir = new File("target/screen");
        dir.mkdirs();
        for (String name : names) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setup drives the activity through create, start, resume and visible, so the decor
            // view has been measured and laid out before it is dumped.
            Activity activity = Robolectric.buildActivity(type, new Intent().setClassName(app, name)).setup().get();
            // This runs whatever the activity posted to the main looper while starting, so the
            // dump shows the screen after that work.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            String simple = type.getSimpleName();
            try (PrintWriter out = new PrintWriter(new File(dir, simple + ".txt"), "UTF-8")) {
                // The first line is the full class name, and the visible texts follow in tree
                // order.
                out.println(name);
                writeTexts(root, out);
            }
            // The size is at least 1 by 1 because createBitmap rejects a zero width or height,
            // which an unlaid-out view would report.
            Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream png = new FileOutputStream(new File(dir, simple + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screen of " + name + " written to " + new File(dir, simple + ".png").getAbsolutePath());
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. A view's own text is written before the texts of its children,
        // which follow in child index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
