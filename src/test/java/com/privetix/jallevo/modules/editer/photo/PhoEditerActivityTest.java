/*
 * Tests PhoEditerActivity on a real JPEG in the photo directory. Rotating clockwise, picking
 * filter effect 4 and saving must overwrite the file with a turned image whose red and green are
 * close, and delete must wait for the dialog's OK before removing the file and finishing.
 */
package com.privetix.jallevo.modules.editer.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.privetix.jallevo.R;
import com.privetix.jallevo.modules.recorder.camera.component.FilterPicker;
import com.privetix.mediakit.FileSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo editor: a turned and filtered photo is written over its file; delete asks first.
 * Native graphics, as every test that loads the libeu.so stand-in (one sandbox per JNI library).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoEditerActivityTest {

    private static File photo() throws Exception {
        // The same name in the same directory each time, so every test rewrites one 40x20 solid
        // red JPEG.
        File file = new File(FileSetup.getPhotoDir(), "p1.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aTurnedGreyPhotoIsSavedOverItsFile() throws Exception {
        File file = photo();
        // The photo's file URI is the intent's data.
        PhoEditerActivity editor = Robolectric.buildActivity(PhoEditerActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();

        // A clockwise quarter turn swaps the sides, so 40x20 must come back as 20x40.
        editor.findViewById(R.id.btnClockwise).performClick();
        ((FilterPicker) editor.findViewById(R.id.filterPicker1)).setEffect(4);
        editor.findViewById(R.id.btn_save).performClick();

        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // The pixel lies inside the 20x40 result; pure red has red 255 and green 0, so a gap under
        // 16 shows the colour was removed.
        int pixel = saved.getPixel(10, 20);
        assertTrue(Math.abs(Color.red(pixel) - Color.green(pixel)) < 16);
    }

    @Test
    public void deleteRemovesThePhotoOnlyAfterOk() throws Exception {
        File file = photo();
        PhoEditerActivity editor = Robolectric.buildActivity(PhoEditerActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();

        // Delete only opens a confirmation; the file must still exist until alert_btnok is
        // clicked, after which it is gone and the editor finishing.
        editor.findViewById(R.id.btn_del).performClick();
        assertTrue(file.exists());
        editor.findViewById(R.id.alert_btnok).performClick();
        assertFalse(file.exists());
        assertTrue(editor.isFinishing());
    }
}
