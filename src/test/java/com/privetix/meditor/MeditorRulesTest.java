/*
 * Checks the Java-side rules of the editor package without driving playback. It covers filter
 * recipes by type number and how Attribute writes typed values into the JSON the engine reads. It
 * also covers reading and writing editor and export configurations with their defaults, metadata
 * parsing, the size calculator and colour parsing. Each test builds values, converts them and
 * reads them back.
 */
package com.privetix.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.filter.FilterAttrsFactory;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.FloatPoint;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.model.VideoExportConfig;
import com.privetix.meditor.utils.JsonUtils;
import com.privetix.meditor.utils.ScaleCalculator;
import com.privetix.meditor.utils.VideoTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/**
 * Rules of meditor's own Java code: filter recipes, attribute JSON, configurations, metadata and
 * size maths.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditorRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyFilterTypeBuildsTheRecipeOfThatType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Types 1 through 92 each give a recipe whose type field equals the number asked for.
        for (int type = 1; type <= 92; type++) {
            Attribute attrs = FilterAttrsFactory.makeFilterAttrsByType(context, type);
            assertEquals("type " + type, type, attrs.getValue("type"));
        }
        String lookup = (String) FilterAttrsFactory.makeFilterAttrsByType(context, 4).getValue("tex2path");
        // Texture paths in a recipe point into a filters folder under the app's files directory.
        assertEquals(context.getFilesDir() + "/filters/lookup_amatorka.png", lookup);
        try {
            // The first number past the range is refused with ExportException.
            FilterAttrsFactory.makeFilterAttrsByType(context, 93);
            fail();
        } catch (ExportException expected) {
        }
    }

    @Test
    public void attributeIsTheJsonTheEngineReads() throws Exception {
        Attribute attribute = new Attribute();
        // The rectangle goes in as x, y, width and height; read back, right is 10 + 300 = 310 and
        // bottom is 20 + 400 = 420.
        attribute.putRect("position", new IntRect(10, 20, 300, 400));
        attribute.putDouble("time_offset", 0);
        attribute.putInt("dest_id", 7);
        attribute.putBoolean("hide", false);
        attribute.putFloat("audio_weight", 0.5f);
        attribute.putColor4F("color", new RgbaColor(1f, 0f, 0f, 1f));
        attribute.putPointF("center", new FloatPoint(0.5f, 0.25f));

        // The casts EditRenderObject makes on read-back.
        assertEquals(Double.valueOf(0), (Double) attribute.getValue("time_offset"));
        assertEquals(Integer.valueOf(7), (Integer) attribute.getValue("dest_id"));

        String json = attribute.toString();
        IntRect rect = JsonUtils.jsonGetRect(json, "position", new IntRect());
        assertEquals(310, rect.getRight());
        assertEquals(420, rect.getBottom());
        JSONObject object = new JSONObject(json);
        assertEquals(0.5, object.getDouble("audio_weight"), 0);
        // Points and colours are written as JSON arrays: the centre's second element is y, 0.25,
        // and the colour holds four channels.
        assertEquals(0.25, object.getJSONArray("center").getDouble(1), 0);
        assertEquals(4, object.getJSONArray("color").length());
        assertFalse(object.getBoolean("hide"));

        // clean removes every key, leaving an empty object.
        attribute.clean();
        assertEquals("{}", attribute.toString());
    }

    @Test
    public void configurationsReadBackWithTheirDefaults() throws Exception {
        File file = tmp.newFile("editor.json");
        FileWriter writer = new FileWriter(file);
        // Only width, height and duration are written, so every other field must come from
        // defaults.
        writer.write("{\"width\": 640, \"height\": 360, \"duration\": 1500.6}");
        writer.close();
        EditorConfig config = EditorConfig.loadFromFile(file.getPath());
        assertEquals(640, config.mCanvasWidth);
        // The 1500.6 duration becomes 1501, rounded to the nearest whole number rather than cut.
        assertEquals(1501, config.mDuration);
        assertNull(config.mMediaInfo.mOutPath);
        // A file that doesn't exist yields a default config with canvas width 0 instead of an
        // exception.
        assertEquals(0, EditorConfig.loadFromFile(tmp.getRoot() + "/missing.json").mCanvasWidth);

        VideoExportConfig media = new VideoExportConfig(1280, 720, 25, 2000000, 22050, 1, 1, 64000, null);
        // The export config goes to JSON and back; its fourth constructor argument returns as the
        // video bitrate.
        VideoExportConfig back = VideoExportConfig.parseFromJsonString(media.toJsonString());
        assertEquals(2000000, back.mVideoBitrate);
        // A null output path comes back as /sdcard/out.mp4, and the watermark position reads
        // left-top.
        assertEquals("/sdcard/out.mp4", back.mOutPath);
        assertEquals(VideoExportConfig.WATER_MARK_LEFT_TOP, back.mWatermarkPosition);
        // Text that isn't JSON parses to null.
        assertNull(VideoExportConfig.parseFromJsonString("not json"));
    }

    @Test
    public void aSavedConfigurationReadsBackItsModeFlagsPackageAndBackground() throws Exception {
        EditorConfig config = new EditorConfig();
        config.mMode = Director.kCameraMode;
        config.mEnableFps = true;
        config.mPackageName = "com.example.app";
        config.mSoundOff = true;
        config.mBackgroundColor = new RgbaColor(1f, 0.5f, 0.25f, 1f);
        File file = tmp.newFile("saved.json");
        FileWriter writer = new FileWriter(file);
        // The config is written with its own toJsonString and read back with loadFromFile, so the
        // two must agree on key names.
        writer.write(config.toJsonString());
        writer.close();

        EditorConfig back = EditorConfig.loadFromFile(file.getPath());
        assertEquals(Director.kCameraMode, back.mMode);
        assertEquals(true, back.mEnableFps);
        assertEquals("com.example.app", back.mPackageName);
        assertEquals(true, back.mSoundOff);
        assertEquals(0.5f, back.mBackgroundColor.g, 0f);
        assertEquals(0.25f, back.mBackgroundColor.b, 0f);
    }

    @Test
    public void metadataTakesSecondsAsMilliseconds() {
        VideoTool.Metadata metadata = new VideoTool.Metadata(
                "{\"duration\": 1.2345, \"width\": 1280, \"height\": 720, \"has_audio\": true}");
        // 1.2345 s becomes 1234 ms. has_video is absent from the JSON and reads false, and
        // unparseable text leaves the duration at 0.
        assertEquals(1234, metadata.mDuration);
        assertEquals(1280, metadata.mWidth);
        assertEquals(true, metadata.mHasAudio);
        assertEquals(false, metadata.mHasVideo);
        assertEquals(0, new VideoTool.Metadata("no json").mDuration);
    }

    @Test
    public void scaleFitsThenAlignsDown() {
        // 1000x700 already fits inside 1280x720, so it is not enlarged. Each side is only cut down
        // to a multiple of 16: 992 = 62 × 16 and 688 = 43 × 16.
        ScaleCalculator fits = new ScaleCalculator(1000, 700, 1280, 720, 16);
        assertEquals(992, fits.getScaleWidth());
        assertEquals(688, fits.getScaleHeight());
        // 1920x1080 scales by 1280/1920 to fit the 1280 width, giving 1280x720, both already
        // multiples of 16.
        ScaleCalculator wide = new ScaleCalculator(1920, 1080, 1280, 1280, 16);
        assertEquals(1280, wide.getScaleWidth());
        assertEquals(720, wide.getScaleHeight());
        // 1080x1920 scales by 720/1920 = 0.375 to 405x720, and 405 aligns down to 400.
        ScaleCalculator tall = new ScaleCalculator(1080, 1920, 720, 720, 16);
        assertEquals(400, tall.getScaleWidth());
        assertEquals(720, tall.getScaleHeight());

        // Alpha reads 1 even though the top byte is 0x80; green comes from the third byte, 0x80,
        // as 128/255.
        RgbaColor color = RgbaColor.parseColor(0x80FF8000);
        assertEquals(1f, color.a, 0);
        assertEquals(128 / 255f, color.g, 0);
    }
}
