/*
 * Checks the generated view bindings and several layouts. The first test finds every binding class
 * by listing the compiled classes folder. For each one it calls the static inflate by reflection.
 * Bindings that have the two-argument inflate, as merge-rooted layouts do, get a parent that must
 * come back as the root. Every other binding is inflated on its own and then bound again to its
 * root. Exceptions thrown inside a binding are gathered so one run reports all of them. The second
 * test inflates layouts directly and checks views looked up by id.
 */
package com.privetix.jallevo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.CircleBackgroundTextView;
import com.privetix.jallevo.presentation.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Material Components widgets throw when inflated under a theme that is not a
     * MaterialComponents one, so the application is wrapped in such a theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Every binding inflates its layout and binds it: each bound view is there, of its class. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        List<String> failures = new ArrayList<String>();
        List<Class<?>> bindings = bindingClasses();
        // The count is fixed, so a binding that disappears from, or is added to, the listing fails
        // here before any inflation.
        assertEquals(189, bindings.size());
        for (Class<?> binding : bindings) {
            try {
                ViewBinding bound;
                // findMethod returns null instead of throwing, so a missing two-argument inflate
                // selects the other branch.
                Method mergeInflate = findMethod(binding, "inflate", LayoutInflater.class, ViewGroup.class);
                if (mergeInflate != null) {
                    FrameLayout parent = new FrameLayout(context);
                    // The method is static, so invoke gets null as its target.
                    bound = (ViewBinding) mergeInflate.invoke(null, inflater, parent);
                    // A merge layout's views are added into the parent, so the binding's root is
                    // that same parent.
                    assertSame(parent, bound.getRoot());
                } else {
                    bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    // bind must find the same views in the inflated root and keep that root.
                    ViewBinding again = (ViewBinding) binding.getMethod("bind", View.class).invoke(null, bound.getRoot());
                    assertSame(bound.getRoot(), again.getRoot());
                }
                assertNotNull(bound.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // The message lists every failure, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The first commit's screens find, in the same layouts, views that their bindings lack. */
    @Test
    public void layoutsHoldTheViewsTheirScreensLookUp() {
        // Each layout is inflated without a parent and then searched by id. A missing id gives
        // null, which fails instanceof just as a wrong class does.
        View hub = inflater.inflate(R.layout.activity_main_my_video, null);
        assertTrue(hub.findViewById(R.id.tl_bottom) instanceof CommonTabLayout);
        assertTrue(hub.findViewById(R.id.fl_main_my_viedo_container) instanceof FrameLayout);

        View web = inflater.inflate(R.layout.activity_webview, null);
        assertTrue(web.findViewById(R.id.titleBar) instanceof TitleBar);

        View edit = inflater.inflate(R.layout.activity_edit_video_v2, null);
        assertTrue(edit.findViewById(R.id.flState) instanceof RelativeLayout);
        assertTrue(edit.findViewById(R.id.imgTogglePlay) instanceof ImageView);
        assertTrue(edit.findViewById(R.id.seekbarHeadTime) instanceof SeekBar);
        assertTrue(edit.findViewById(R.id.tv_tip) instanceof TextView);

        View head = inflater.inflate(R.layout.item_video_head, null);
        assertTrue(head.findViewById(R.id.img_head_useing) instanceof ImageView);
        assertTrue(head.findViewById(R.id.rl_head_view) instanceof FrameLayout);
        assertTrue(head.findViewById(R.id.tv_loading) instanceof TextView);

        View work = inflater.inflate(R.layout.item_local_video_work, null);
        // Only the presence of these two views is checked, not their class.
        assertNotNull(work.findViewById(R.id.runningBox));
        assertNotNull(work.findViewById(R.id.publishedBox));
        assertTrue(work.findViewById(R.id.progressLabel) instanceof TextView);
        assertTrue(work.findViewById(R.id.iv_icon_video) instanceof ImageView);
        assertTrue(work.findViewById(R.id.view_shade_batch) instanceof RelativeLayout);

        // PhotoPreviewActivityV3 finds the title bar's back button and its right-hand views.
        View preview = inflater.inflate(R.layout.activity_photo_preview_v3, null);
        assertTrue(preview.findViewById(R.id.btn_left) instanceof android.widget.ImageButton);
        assertTrue(preview.findViewById(R.id.delImg) instanceof ImageView);
        assertTrue(preview.findViewById(R.id.tvSelectCounts) instanceof CircleBackgroundTextView);
        assertTrue(preview.findViewById(R.id.tv_upload) instanceof TextView);
    }

    private static Method findMethod(Class<?> type, String name, Class<?>... parameters) {
        try {
            return type.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        // The build compiles the bindings into target/classes; tests run from the project folder.
        File[] files = new File("target/classes", pkg.replace('.', '/')).listFiles();
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (File file : files) {
            String name = file.getName();
            // Nested classes such as FooBinding$1.class do not end this way and are skipped.
            if (name.endsWith("Binding.class")) {
                // Dropping 6 characters removes the .class suffix, so ItemFooBinding.class becomes
                // ItemFooBinding.
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }
}
