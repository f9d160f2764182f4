/*
 * Turns an integer filter code into an Attribute key-value bag that describes one filter and its
 * settings. makeFilterAttrsByType is the entry point. It switches on the code and picks fixed
 * default settings. For texture-backed filters it also builds PNG paths by appending file names to
 * AppDirs.getFilterDir(context). It then hands off to one maker per filter. Each maker builds a
 * new Attribute, writes a "type" int equal to the code it serves, and adds its settings under
 * fixed string keys such as "tex2path" to "tex6path", "center", "color" or "mix". Callers that
 * want their own settings can call a maker directly, while the dispatcher rejects codes outside 1
 * to 92 with ExportException.
 */
package com.privetix.meditor.filter;

import android.content.Context;

import com.privetix.meditor.Director;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.FloatPoint;
import com.privetix.meditor.model.RgbaColor;
import com.privetix.meditor.utils.AppDirs;

/**
 * Stateless holder of static factories with no fields, so makers share nothing between calls and
 * each call builds its own Attribute.
 */
public class FilterAttrsFactory {
    /**
     * Returns a filled Attribute for codes 1 to 92 and throws ExportException for any other code,
     * so it never returns null. The context is used only to find the filter asset directory, and
     * it is asked once per path, so a five-texture filter calls AppDirs.getFilterDir five times.
     * Paths are only concatenated here and are never checked for existence. Each case number must
     * equal the type its maker stores; for example case 13 calls makeContrastFilterAttrs, which
     * writes type 13, and renumbering either side breaks that match.
     */
    public static Attribute makeFilterAttrsByType(Context context, int type) throws ExportException {
        // The null start is never returned, because every case assigns a maker result and default
        // throws before reaching the return.
        Attribute attrs = null;
        switch (type) {
            case 1:
                attrs = makeNoneFilterAttrs();
                break;
            case 2:
                // Each path is the directory plus "/" plus the file name, so a directory D gives
                // D/lomo_map.png. The type 2 maker files these two images under tex3path and
                // tex4path. Case 83 passes the same two files but stores them under tex2path and
                // tex3path.
                attrs = makeLomoFilterAttrs(AppDirs.getFilterDir(context) + "/lomo_map.png",
                        AppDirs.getFilterDir(context) + "/vignette_map.png");
                break;
            case 3:
                // The centre (0.5, 0.5), start 0.3 and end 0.75 are passed through unchanged as
                // this case's defaults.
                attrs = makeVignetteFilterAttrs(new FloatPoint(.5f, .5f), .3f, .75f);
                break;
            case 4:
                attrs = makeAmatorkaFilterAttrs(AppDirs.getFilterDir(context) + "/lookup_amatorka.png");
                break;
            case 5:
                attrs = makeSwirlFilterAttrs();
                break;
            case 6:
                // The RgbaColor is built from the components (1, 0, 1, 1) and stored whole under
                // the "color" key.
                attrs = makeColorFilterAttrs(new RgbaColor(1.0f, 0.0f, 1.0f, 1.0f));
                break;
            case 7:
                attrs = makeBulgeDistortionFilterAttrs();
                break;
            case 8:
                attrs = makeGlassSphereFilterAttrs();
                break;
            case 9:
                attrs = makeBrightnessFilterAttrs(.5f);
                break;
            case 10:
                attrs = makeCGAColorspaceFilterAttrs();
                break;
            case 11:
                // Three three-element arrays are passed in shadows, midtones, highlights order.
                // They are allocated fresh on each dispatch, so two Attributes built here never
                // hold the same array instance.
                attrs = makeColorBalanceFilterAttrs(new float[]{0.3f, 0.0f, 1.0f},
                        new float[]{0.15f, 0.0f, 1.0f},
                        new float[]{0.1f, 0.0f, 1.0f});
                break;
            case 12:
                attrs = makeColorInvertFilterAttrs();
                break;
            case 13:
                attrs = makeContrastFilterAttrs(1.5f);
                break;
            case 14:
                attrs = makeCrosshatchFilterAttrs(0.03f, 0.003f);
                break;
            case 15:
                attrs = makeExposureFilterAttrs(1.0f);
                break;
            case 16:
                attrs = makeFalseColorFilterAttrs(new float[]{0.0f, 0.0f, .5f}, new float[]{1.0f, 0.0f, 0.0f});
                break;
            case 17:
                attrs = makeGammaFilterAttrs(2.2f);
                break;
            case 18:
                attrs = makeGrayscaleFilterAttrs();
                break;
            case 19:
                attrs = makeHazeFilterAttrs(.2f, .2f);
                break;
            case 20:
                attrs = makeHighlightShadowFilterAttrs(.5f, 1.0f);
                break;
            case 21:
                // The hue is an int literal and goes through putInt, unlike case 26, whose int
                // level is stored as a float.
                attrs = makeHueFilterAttrs(90);
                break;
            case 22:
                attrs = makeKuwaharaFilterAttrs(3);
                break;
            case 23:
                attrs = makeMonochromeFilterAttrs(1.0f, new RgbaColor(1.0f, 0.0f, 1.0f, 1.0f));
                break;
            case 24:
                attrs = makeOpacityFilterAttrs(.5f);
                break;
            case 25:
                attrs = makePixelationFilterAttrs(50.0f);
                break;
            case 26:
                // The int 10 is widened when the maker stores it with putFloat, so it is read back
                // as 10.0f.
                attrs = makePosterizeFilterAttrs(10);
                break;
            case 27:
                attrs = makeRGBFilterAttrs(0.1f, 0.2f, 0.3f);
                break;
            case 28:
                attrs = makeSaturationFilterAttrs(1.0f);
                break;
            case 29:
                attrs = makeSharpenFilterAttrs(1.0f);
                break;
            case 30:
                attrs = makeWhiteBalanceFilterAttrs(5000.0f, 0.0f);
                break;
            case 31:
                // The aspect ratio is width divided by height in float arithmetic; for example
                // 1280 by 720 gives about 1.778. The casts avoid integer division, which would
                // give 1 for that size. The size is read when the Attribute is built, so the
                // stored ratio does not follow later size changes. A zero height gives Infinity or
                // NaN rather than an exception, because this is float division.
                attrs = makeSphereRefractionFilterAttrs(.25f,
                        (float)Director.shareDirector().width() / (float)Director.shareDirector().height(),
                        .71f, new FloatPoint(.5f, .5f));
                break;
            case 32:
                attrs = makeThreeXThreeTextureSamplingFilterAttrs();
                break;
            case 33:
                attrs = makeDirectionalSobelEdgeDetectionFilterAttrs();
                break;
            case 34:
                attrs = makeLaplacianFilterAttrs();
                break;
            case 35:
                attrs = makeNonMaximumSuppressionFilterAttrs();
                break;
            case 36:
                attrs = makeSobelThresholdFilterAttrs(.9f);
                break;
            case 37:
                attrs = makeThreeXThreeConvolutionFilterAttrs();
                break;
            case 38:
                attrs = makeToonFilterAttrs(.2f, 10.0f);
                break;
            case 39:
                attrs = makeWeakPixelInclusionFilterAttrs();
                break;
            case 40:
                // Smoothing 0.1, sensitivity 0.3 and the components (0, 1, 0, 1) for the colour to
                // replace are passed alongside the shared tex2file.png.
                attrs = makeChromaKeyBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png", .1f, .3f,
                        new RgbaColor(0.0f, 1.0f, 0.0f, 1.0f));
                break;
            case 41:
                // Cases 41 to 65 pair each blend or lookup maker with one asset path. All of them
                // use tex2file.png except 55 and 64, which use lookup_amatorka.png.
                attrs = makeColorBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 42:
                attrs = makeColorBurnBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 43:
                attrs = makeColorDodgeBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 44:
                attrs = makeDarkenBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 45:
                attrs = makeDivideBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 46:
                attrs = makeExclusionBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 47:
                attrs = makeHardLightBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 48:
                attrs = makeHueBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 49:
                attrs = makeLightenBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 50:
                attrs = makeLinearBurnBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 51:
                attrs = makeLookupFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 52:
                attrs = makeLuminosityBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 53:
                // Cases 53, 54 and 55 all pass 0.5 as the mix value, together with their single
                // texture path.
                attrs = makeMixBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png", .5f);
                break;
            case 54:
                attrs = makeDissolveBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png", .5f);
                break;
            case 55:
                // This case reuses lookup_amatorka.png, the same file cases 4 and 64 load, not the
                // tex2file.png used by its neighbours.
                attrs = makeAlphaBlendFilterAttrs(AppDirs.getFilterDir(context) + "/lookup_amatorka.png", .5f);
                break;
            case 56:
                attrs = makeMultiplyBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 57:
                attrs = makeNormalBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 58:
                attrs = makeOverlayBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 59:
                attrs = makeSaturationBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 60:
                attrs = makeScreenBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 61:
                attrs = makeSoftLightBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 62:
                attrs = makeSourceOverBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 63:
                attrs = makeSubtractBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 64:
                // Like case 55, the add blend gets lookup_amatorka.png instead of tex2file.png.
                attrs = makeAddBlendFilterAttrs(AppDirs.getFilterDir(context) + "/lookup_amatorka.png");
                break;
            case 65:
                attrs = makeDifferenceBlendFilterAttrs(AppDirs.getFilterDir(context) + "/tex2file.png");
                break;
            case 66:
                // Sepia and colour matrix both get intensity 1.0 and store it under the same
                // "intensity" key.
                attrs = makeSepiaFilterAttrs(1.0f);
                break;
            case 67:
                attrs = makeColorMatrixFilterAttrs(1.0f);
                break;
            case 68:
                // Cases 68 to 75 need no settings and pass no arguments to their makers.
                attrs = makeRGBDilationFilterAttrs();
                break;
            case 69:
                attrs = makeBoxBlurFilterAttrs();
                break;
            case 70:
                attrs = makeGaussianBlurFilterAttrs();
                break;
            case 71:
                attrs = makeDilationFilterAttrs();
                break;
            case 72:
                attrs = makeSmoothToonFilterAttrs();
                break;
            case 73:
                attrs = makeSobelEdgeDetectionFilterAttrs();
                break;
            case 74:
                attrs = makeThresholdEdgeDetectionFilterAttrs();
                break;
            case 75:
                attrs = makeSketchFilterAttrs();
                break;
            case 76:
                // Cases 76 to 92 build one to five asset paths each. Each maker assigns tex2path,
                // tex3path and so on in parameter order, so swapping two arguments swaps texture
                // slots without any error.
                attrs = makeIF1977FilterAttrs(AppDirs.getFilterDir(context) + "/nmap.png");
                break;
            case 77:
                attrs = makeIFAmaroFilterAttrs(AppDirs.getFilterDir(context) + "/blackboard.png",
                        AppDirs.getFilterDir(context) + "/overlay_map.png",
                        AppDirs.getFilterDir(context) + "/amaro_map.png");
                break;
            case 78:
                attrs = makeIFBrannanFilterAttrs(AppDirs.getFilterDir(context) + "/brannan_process.png",
                        AppDirs.getFilterDir(context) + "/brannan_blowout.png",
                        AppDirs.getFilterDir(context) + "/brannan_contrast.png",
                        AppDirs.getFilterDir(context) + "/brannan_luma.png",
                        AppDirs.getFilterDir(context) + "/brannan_screen.png");
                break;
            case 79:
                // vignette_map.png appears here in slot three, and is also passed by cases 2, 83,
                // 88, 91 and 92, each in a different slot position.
                attrs = makeIFEarlybirdFilterAttrs(AppDirs.getFilterDir(context) + "/earlybird_curves.png",
                        AppDirs.getFilterDir(context) + "/earlybird_overlay_map.png",
                        AppDirs.getFilterDir(context) + "/vignette_map.png",
                        AppDirs.getFilterDir(context) + "/earlybird_blowout.png",
                        AppDirs.getFilterDir(context) + "/earlybird_map.png");
                break;
            case 80:
                attrs = makeIFHefeFilterAttrs(AppDirs.getFilterDir(context) + "/edge_burn.png",
                        AppDirs.getFilterDir(context) + "/hefe_map.png",
                        AppDirs.getFilterDir(context) + "/hefe_gradient_map.png",
                        AppDirs.getFilterDir(context) + "/hefe_soft_light.png",
                        AppDirs.getFilterDir(context) + "/hefe_metal.png");
                break;
            case 81:
                // overlay_map.png goes to tex3path here, as in cases 77, 86 and 87, which share
                // this three-slot layout.
                attrs = makeIFHudsonFilterAttrs(AppDirs.getFilterDir(context) + "/hudson_background.png",
                        AppDirs.getFilterDir(context) + "/overlay_map.png",
                        AppDirs.getFilterDir(context) + "/hudson_map.png");
                break;
            case 82:
                attrs = makeIFInkwellFilterAttrs(AppDirs.getFilterDir(context) + "/inkwell_map.png");
                break;
            case 83:
                attrs = makeIFLomoFilterAttrs(AppDirs.getFilterDir(context) + "/lomo_map.png",
                        AppDirs.getFilterDir(context) + "/vignette_map.png");
                break;
            case 84:
                attrs = makeIFLordKelvinFilterAttrs(AppDirs.getFilterDir(context) + "/kelvin_map.png");
                break;
            case 85:
                attrs = makeIFNashvilleFilterAttrs(AppDirs.getFilterDir(context) + "/nashville_map.png");
                break;
            case 86:
                attrs = makeIFRiseFilterAttrs(AppDirs.getFilterDir(context) + "/blackboard.png",
                        AppDirs.getFilterDir(context) + "/overlay_map.png",
                        AppDirs.getFilterDir(context) + "/rise_map.png");
                break;
            case 87:
                attrs = makeIFSierraFilterAttrs(AppDirs.getFilterDir(context) + "/sierra_vignette.png",
                        AppDirs.getFilterDir(context) + "/overlay_map.png",
                        AppDirs.getFilterDir(context) + "/sierra_map.png");
                break;
            case 88:
                attrs = makeIFSutroFilterAttrs(AppDirs.getFilterDir(context) + "/vignette_map.png",
                        AppDirs.getFilterDir(context) + "/sutro_metal.png",
                        AppDirs.getFilterDir(context) + "/soft_light.png",
                        AppDirs.getFilterDir(context) + "/sutro_edge_burn.png",
                        AppDirs.getFilterDir(context) + "/sutro_curves.png");
                break;
            case 89:
                attrs = makeIFToasterFilterAttrs(AppDirs.getFilterDir(context) + "/toaster_metal.png",
                        AppDirs.getFilterDir(context) + "/toaster_soft_light.png",
                        AppDirs.getFilterDir(context) + "/toaster_curves.png",
                        AppDirs.getFilterDir(context) + "/toaster_overlay_map_warm.png",
                        AppDirs.getFilterDir(context) + "/toaster_color_shift.png");
                break;
            case 90:
                attrs = makeIFValenciaFilterAttrs(AppDirs.getFilterDir(context) + "/valencia_map.png",
                        AppDirs.getFilterDir(context) + "/valencia_gradient_map.png");
                break;
            case 91:
                attrs = makeIFWaldenFilterAttrs(AppDirs.getFilterDir(context) + "/walden_map.png",
                        AppDirs.getFilterDir(context) + "/vignette_map.png");
                break;
            case 92:
                attrs = makeIFXprollFilterAttrs(AppDirs.getFilterDir(context) + "/xpro_map.png",
                        AppDirs.getFilterDir(context) + "/vignette_map.png");
                break;
            default:
                // Any code not listed ends here, such as 0, a negative value or 93. For example,
                // 93 produces the message "error filter type 93".
                throw new ExportException("error filter type " + type);
        }
        return attrs;
    }

    /**
     * Type 1 holds only the type key, which is the same content makeMirrorAttributeByType(1)
     * produces.
     */
    public static Attribute makeNoneFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 1);
        return attrs;
    }

    /**
     * Writes type 2 with the map path under tex3path and the vignette path under tex4path. No
     * tex2path is set, so the Attribute has no entry under that key.
     */
    public static Attribute makeLomoFilterAttrs(String strMapPngPath, String strVignettePngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 2);
        attrs.putString("tex3path", strMapPngPath);
        attrs.putString("tex4path", strVignettePngPath);
        return attrs;
    }

    /**
     * Type 3 stores the FloatPoint under "center" through putPointF and the two bounds under
     * "start" and "end". The bounds are not compared, so a start greater than end is stored as
     * given.
     */
    public static Attribute makeVignetteFilterAttrs(FloatPoint center, float start, float end) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 3);
        attrs.putPointF("center", center);
        attrs.putFloat("start", start);
        attrs.putFloat("end", end);
        return attrs;
    }

    /**
     * Type 4 needs a single texture path, stored under tex2path; the dispatcher passes
     * lookup_amatorka.png.
     */
    public static Attribute makeAmatorkaFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 4);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 5 gets only its type key, so a single put is made.
     */
    public static Attribute makeSwirlFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 5);
        return attrs;
    }

    /**
     * Type 6 stores the RgbaColor object under "color" with putColor4F. Nothing here checks it, so
     * a null colour is handed to Attribute as is.
     */
    public static Attribute makeColorFilterAttrs(RgbaColor color) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 6);
        attrs.putColor4F("color", color);
        return attrs;
    }

    /**
     * Type 7 has no settings and stores only its type code.
     */
    public static Attribute makeBulgeDistortionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 7);
        return attrs;
    }

    /**
     * Type 8, like 7, carries just its code and no tuning keys.
     */
    public static Attribute makeGlassSphereFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 8);
        return attrs;
    }

    /**
     * Type 9 stores one float under "brightness". The dispatcher uses 0.5, and no range is
     * enforced here.
     */
    public static Attribute makeBrightnessFilterAttrs(float brightness) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 9);
        attrs.putFloat("brightness", brightness);
        return attrs;
    }

    /**
     * Type 10 has no tunable value, only its code.
     */
    public static Attribute makeCGAColorspaceFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 10);
        return attrs;
    }

    /**
     * Type 11 stores three float arrays under shadows, midtones and highlights. Their lengths are
     * not checked, so the three-element layout holds only because callers such as case 11 supply
     * it.
     */
    public static Attribute makeColorBalanceFilterAttrs(float[] shadows, float[] midtones, float[] highlights) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 11);
        attrs.putFloatArray("shadows", shadows);
        attrs.putFloatArray("midtones", midtones);
        attrs.putFloatArray("highlights", highlights);
        return attrs;
    }

    /**
     * Type 12 carries only its code.
     */
    public static Attribute makeColorInvertFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 12);
        return attrs;
    }

    /**
     * Type 13 keeps its single factor under "contrast"; the dispatcher passes 1.5.
     */
    public static Attribute makeContrastFilterAttrs(float contrast) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 13);
        attrs.putFloat("contrast", contrast);
        return attrs;
    }

    /**
     * Type 14 stores crossHatchSpacing under the snake-case key cross_hatch_spacing and lineWidth
     * under line_width. The dispatcher passes 0.03 and 0.003, so the spacing is ten times the line
     * width.
     */
    public static Attribute makeCrosshatchFilterAttrs(float crossHatchSpacing, float lineWidth) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 14);
        attrs.putFloat("cross_hatch_spacing", crossHatchSpacing);
        attrs.putFloat("line_width", lineWidth);
        return attrs;
    }

    /**
     * Type 15 stores one float under "exposure"; the dispatcher passes 1.0.
     */
    public static Attribute makeExposureFilterAttrs(float exposure) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 15);
        attrs.putFloat("exposure", exposure);
        return attrs;
    }

    /**
     * Type 16 stores two float arrays under first_color and second_color. These are plain arrays,
     * not RgbaColor, so they go through putFloatArray. The dispatcher passes {0, 0, 0.5} and {1,
     * 0, 0}.
     */
    public static Attribute makeFalseColorFilterAttrs(float[] firstColor, float[] secondColor) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 16);
        attrs.putFloatArray("first_color", firstColor);
        attrs.putFloatArray("second_color", secondColor);
        return attrs;
    }

    /**
     * Type 17 stores the float under "gamma"; the dispatcher passes 2.2.
     */
    public static Attribute makeGammaFilterAttrs(float gamma) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 17);
        attrs.putFloat("gamma", gamma);
        return attrs;
    }

    /**
     * Type 18 carries only its code.
     */
    public static Attribute makeGrayscaleFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 18);
        return attrs;
    }

    /**
     * Type 19 stores distance and slope as two floats; the dispatcher gives both 0.2.
     */
    public static Attribute makeHazeFilterAttrs(float distance, float slope) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 19);
        attrs.putFloat("distance", distance);
        attrs.putFloat("slope", slope);
        return attrs;
    }

    /**
     * The parameter names are plural but the keys are singular "shadow" and "highlight", so a
     * reader of this Attribute must use the singular keys. The dispatcher passes 0.5 and 1.0.
     */
    public static Attribute makeHighlightShadowFilterAttrs(float shadows, float highlights) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 20);
        attrs.putFloat("shadow", shadows);
        attrs.putFloat("highlight", highlights);
        return attrs;
    }

    /**
     * Type 21 stores hue as an int through putInt, while most other numeric settings in this class
     * are floats. Case 21 passes 90.
     */
    public static Attribute makeHueFilterAttrs(int hue) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 21);
        attrs.putInt("hue", hue);
        return attrs;
    }

    /**
     * Type 22 stores an int under "radius". Type 31 also writes "radius", but as a float, so the
     * value type behind that key depends on "type".
     */
    public static Attribute makeKuwaharaFilterAttrs(int radius) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 22);
        attrs.putInt("radius", radius);
        return attrs;
    }

    /**
     * Type 23 stores the float intensity and the RgbaColor. The colour goes under "color", the
     * same key types 6 and 40 use.
     */
    public static Attribute makeMonochromeFilterAttrs(float intensity, RgbaColor color) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 23);
        attrs.putFloat("intensity", intensity);
        attrs.putColor4F("color", color);
        return attrs;
    }

    /**
     * Type 24 stores one float under "opacity"; the dispatcher passes 0.5.
     */
    public static Attribute makeOpacityFilterAttrs(float opacity) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 24);
        attrs.putFloat("opacity", opacity);
        return attrs;
    }

    /**
     * Type 25 stores its float under "pixel"; the dispatcher passes 50.0.
     */
    public static Attribute makePixelationFilterAttrs(float pixel) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 25);
        attrs.putFloat("pixel", pixel);
        return attrs;
    }

    /**
     * Type 26 takes an int level but stores it with putFloat. Java widens the value, so a level of
     * 10 is stored under "color_level" as 10.0f.
     */
    public static Attribute makePosterizeFilterAttrs(int colorLevel) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 26);
        attrs.putFloat("color_level", colorLevel);
        return attrs;
    }

    /**
     * Type 27 stores r, g and b as three separate floats under "red", "green" and "blue" rather
     * than as one RgbaColor. The dispatcher's 0.1, 0.2 and 0.3 go in unchanged.
     */
    public static Attribute makeRGBFilterAttrs(float r, float g, float b) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 27);
        attrs.putFloat("red", r);
        attrs.putFloat("green", g);
        attrs.putFloat("blue", b);
        return attrs;
    }

    /**
     * Type 28 stores one float under "saturation"; the dispatcher passes 1.0.
     */
    public static Attribute makeSaturationFilterAttrs(float saturation) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 28);
        attrs.putFloat("saturation", saturation);
        return attrs;
    }

    /**
     * Type 29 stores its single float under the "saturation" key, the same key type 28 uses. An
     * Attribute of either type therefore differs from the other only in its "type" value.
     */
    public static Attribute makeSharpenFilterAttrs(float saturation) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 29);
        attrs.putFloat("saturation", saturation);
        return attrs;
    }

    /**
     * Type 30 stores temperature and tint. The dispatcher passes 5000.0 and 0.0, so temperature is
     * the only nonzero setting in that case.
     */
    public static Attribute makeWhiteBalanceFilterAttrs(float temperature, float tint) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 30);
        attrs.putFloat("temperature", temperature);
        attrs.putFloat("tint", tint);
        return attrs;
    }

    /**
     * Type 31 stores radius, aspect_ratio, refractive_index and center. The aspect ratio is taken
     * as given, so the caller must compute it, as case 31 does from the current width and height.
     */
    public static Attribute makeSphereRefractionFilterAttrs(float radius, float aspectRatio,
                                                            float refractiveIndex, FloatPoint center) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 31);
        attrs.putFloat("radius", radius);
        attrs.putFloat("aspect_ratio", aspectRatio);
        attrs.putFloat("refractive_index", refractiveIndex);
        attrs.putPointF("center", center);
        return attrs;
    }

    /**
     * Type 32 has no settings.
     */
    public static Attribute makeThreeXThreeTextureSamplingFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 32);
        return attrs;
    }

    /**
     * Type 33 has no settings, only its code.
     */
    public static Attribute makeDirectionalSobelEdgeDetectionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 33);
        return attrs;
    }

    /**
     * Type 34 has no settings.
     */
    public static Attribute makeLaplacianFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 34);
        return attrs;
    }

    /**
     * Type 35 has no settings, only its code.
     */
    public static Attribute makeNonMaximumSuppressionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 35);
        return attrs;
    }

    /**
     * Type 36 stores one float under "threshold"; the dispatcher passes 0.9.
     */
    public static Attribute makeSobelThresholdFilterAttrs(float threshold) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 36);
        attrs.putFloat("threshold", threshold);
        return attrs;
    }

    /**
     * Type 37 carries only its code, with no kernel values stored.
     */
    public static Attribute makeThreeXThreeConvolutionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 37);
        return attrs;
    }

    /**
     * Type 38 shares the "threshold" key with type 36 and adds quantization_level. Unlike
     * posterize, the level arrives as a float, 10.0 from the dispatcher.
     */
    public static Attribute makeToonFilterAttrs(float threshold, float quantizationLevel) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 38);
        attrs.putFloat("threshold", threshold);
        attrs.putFloat("quantization_level", quantizationLevel);
        return attrs;
    }

    /**
     * Type 39 carries only its code.
     */
    public static Attribute makeWeakPixelInclusionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 39);
        return attrs;
    }

    /**
     * Type 40 is the only maker that combines a texture path with a colour and two tuning floats.
     * The parameter colorToReplace is stored under the generic "color" key.
     */
    public static Attribute makeChromaKeyBlendFilterAttrs(String strPngPath,
                                                          float smoothing,
                                                          float thresholdSensitivity, RgbaColor colorToReplace) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 40);
        attrs.putString("tex2path", strPngPath);
        attrs.putFloat("smoothing", smoothing);
        attrs.putFloat("threshold_sensitivity", thresholdSensitivity);
        attrs.putColor4F("color", colorToReplace);
        return attrs;
    }

    /**
     * Type 41 stores a single texture path under tex2path, the layout shared by most codes from 41
     * to 65.
     */
    public static Attribute makeColorBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 41);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 42 stores only its code and tex2path.
     */
    public static Attribute makeColorBurnBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 42);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 43 stores its code and one texture path.
     */
    public static Attribute makeColorDodgeBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 43);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 44 has the same single-texture layout as 41.
     */
    public static Attribute makeDarkenBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 44);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 45 stores its code and tex2path.
     */
    public static Attribute makeDivideBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 45);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 46 has a single-texture layout.
     */
    public static Attribute makeExclusionBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 46);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 47 stores its code and tex2path.
     */
    public static Attribute makeHardLightBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 47);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 48 has a single-texture layout.
     */
    public static Attribute makeHueBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 48);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 49 stores its code and tex2path.
     */
    public static Attribute makeLightenBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 49);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 50 has a single-texture layout.
     */
    public static Attribute makeLinearBurnBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 50);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 51 uses the same tex2path-only layout as the blends. The dispatcher gives it
     * tex2file.png, not the lookup_amatorka.png that type 4 receives.
     */
    public static Attribute makeLookupFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 51);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 52 stores its code and tex2path.
     */
    public static Attribute makeLuminosityBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 52);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 53 stores the path plus mixturePercent under "mix". Despite "Percent" in the name, the
     * dispatcher passes 0.5, not 50.
     */
    public static Attribute makeMixBlendFilterAttrs(String strPngPath, float mixturePercent) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 53);
        attrs.putString("tex2path", strPngPath);
        attrs.putFloat("mix", mixturePercent);
        return attrs;
    }


    /**
     * Type 54 uses exactly the keys of type 53, tex2path and "mix", and differs only in its code.
     */
    public static Attribute makeDissolveBlendFilterAttrs(String strPngPath, float mixturePercent) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 54);
        attrs.putString("tex2path", strPngPath);
        attrs.putFloat("mix", mixturePercent);
        return attrs;
    }

    /**
     * Type 55 uses the same tex2path and "mix" keys as 53 and 54. The dispatcher pairs it with
     * lookup_amatorka.png.
     */
    public static Attribute makeAlphaBlendFilterAttrs(String strPngPath, float mixturePercent) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 55);
        attrs.putString("tex2path", strPngPath);
        attrs.putFloat("mix", mixturePercent);
        return attrs;
    }

    /**
     * Type 56 stores its code and tex2path.
     */
    public static Attribute makeMultiplyBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 56);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 57 has a single-texture layout.
     */
    public static Attribute makeNormalBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 57);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 58 stores its code and tex2path.
     */
    public static Attribute makeOverlayBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 58);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 59 has a single-texture layout.
     */
    public static Attribute makeSaturationBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 59);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 60 stores its code and tex2path.
     */
    public static Attribute makeScreenBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 60);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 61 has a single-texture layout.
     */
    public static Attribute makeSoftLightBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 61);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 62 stores its code and tex2path.
     */
    public static Attribute makeSourceOverBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 62);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 63 has a single-texture layout.
     */
    public static Attribute makeSubtractBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 63);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 64 stores its code and tex2path; the dispatcher supplies lookup_amatorka.png here.
     */
    public static Attribute makeAddBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 64);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }

    /**
     * Type 65 is the last of the single-texture blend layouts.
     */
    public static Attribute makeDifferenceBlendFilterAttrs(String strPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 65);
        attrs.putString("tex2path", strPngPath);
        return attrs;
    }


    /**
     * Type 66 stores one float under "intensity"; the dispatcher passes 1.0.
     */
    public static Attribute makeSepiaFilterAttrs(float intensity) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 66);
        attrs.putFloat("intensity", intensity);
        return attrs;
    }

    /**
     * Type 67 reuses the "intensity" key from types 23 and 66, so that key's meaning depends on
     * "type".
     */
    public static Attribute makeColorMatrixFilterAttrs(float intensity) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 67);
        attrs.putFloat("intensity", intensity);
        return attrs;
    }

    /**
     * Type 68 has no settings.
     */
    public static Attribute makeRGBDilationFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 68);
        return attrs;
    }

    /**
     * Type 69 carries only its code.
     */
    public static Attribute makeBoxBlurFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 69);
        return attrs;
    }

    /**
     * Type 70 stores no radius or sigma, only its code.
     */
    public static Attribute makeGaussianBlurFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 70);
        return attrs;
    }

    /**
     * Type 71 has no settings.
     */
    public static Attribute makeDilationFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 71);
        return attrs;
    }

    /**
     * Type 72 carries only its code, with none of the threshold keys type 38 uses.
     */
    public static Attribute makeSmoothToonFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 72);
        return attrs;
    }

    /**
     * Type 73 has no settings.
     */
    public static Attribute makeSobelEdgeDetectionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 73);
        return attrs;
    }

    /**
     * Type 74 stores no threshold, unlike type 36.
     */
    public static Attribute makeThresholdEdgeDetectionFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 74);
        return attrs;
    }

    /**
     * Type 75 carries only its code.
     */
    public static Attribute makeSketchFilterAttrs() {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 75);
        return attrs;
    }

    /**
     * Type 76 has one texture slot; the dispatcher passes nmap.png.
     */
    public static Attribute makeIF1977FilterAttrs(String strNmapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 76);
        attrs.putString("tex2path", strNmapPngPath);
        return attrs;
    }

    /**
     * Type 77 fills tex2path, tex3path and tex4path in parameter order. Case 77 passes
     * blackboard.png, overlay_map.png and amaro_map.png.
     */
    public static Attribute makeIFAmaroFilterAttrs(String strBlackboardPngPath,
                                                   String strOverlayMapPngPath, String strAmaroMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 77);
        attrs.putString("tex2path", strBlackboardPngPath);
        attrs.putString("tex3path", strOverlayMapPngPath);
        attrs.putString("tex4path", strAmaroMapPngPath);
        return attrs;
    }

    /**
     * Type 78 uses all five slots, tex2path to tex6path. strContrast and strLuma are full file
     * paths even without the PngPath suffix, and they fill tex4path and tex5path.
     */
    public static Attribute makeIFBrannanFilterAttrs(String strBrannanProcessPngPath,
                                                     String strBlowoutPngPath,
                                                     String strContrast,
                                                     String strLuma,
                                                     String strScreenMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 78);
        attrs.putString("tex2path", strBrannanProcessPngPath);
        attrs.putString("tex3path", strBlowoutPngPath);
        attrs.putString("tex4path", strContrast);
        attrs.putString("tex5path", strLuma);
        attrs.putString("tex6path", strScreenMapPngPath);
        return attrs;
    }

    /**
     * Type 79 fills five slots: curves, overlay, vignette, blowout and map, in that order from
     * tex2path to tex6path.
     */
    public static Attribute makeIFEarlybirdFilterAttrs(String strCurvesPngPath,
                                                       String strOverlayMapPngPath,
                                                       String strVignetteMapPngPath,
                                                       String strBlowoutPngPath,
                                                       String strMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 79);
        attrs.putString("tex2path", strCurvesPngPath);
        attrs.putString("tex3path", strOverlayMapPngPath);
        attrs.putString("tex4path", strVignetteMapPngPath);
        attrs.putString("tex5path", strBlowoutPngPath);
        attrs.putString("tex6path", strMapPngPath);
        return attrs;
    }


    /**
     * Type 80 fills five slots with edge burn first and metal last. Only the argument order
     * decides which file lands in which slot.
     */
    public static Attribute makeIFHefeFilterAttrs(String strEdgeBurnPngPath,
                                                  String strHefeMapPngPath,
                                                  String strHefeGradientMapPngPath,
                                                  String strHefeSoftLightPngPath,
                                                  String strHefeMetalPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 80);
        attrs.putString("tex2path", strEdgeBurnPngPath);
        attrs.putString("tex3path", strHefeMapPngPath);
        attrs.putString("tex4path", strHefeGradientMapPngPath);
        attrs.putString("tex5path", strHefeSoftLightPngPath);
        attrs.putString("tex6path", strHefeMetalPngPath);
        return attrs;
    }

    /**
     * Type 81 has the same three-slot shape as types 77, 86 and 87, with overlay_map.png in
     * tex3path when built by the dispatcher.
     */
    public static Attribute makeIFHudsonFilterAttrs(String strBackgroundPngPath,
                                                    String strOverlayMapPngPath,
                                                    String strHudsonMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 81);
        attrs.putString("tex2path", strBackgroundPngPath);
        attrs.putString("tex3path", strOverlayMapPngPath);
        attrs.putString("tex4path", strHudsonMapPngPath);
        return attrs;
    }

    /**
     * Type 82 stores a single map under tex2path.
     */
    public static Attribute makeIFInkwellFilterAttrs(String strMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 82);
        attrs.putString("tex2path", strMapPngPath);
        return attrs;
    }

    /**
     * Type 83 puts the map in tex2path and the vignette in tex3path. Type 2 gets the same two
     * files from the dispatcher but one slot higher.
     */
    public static Attribute makeIFLomoFilterAttrs(String strMapPngPath, String strVignetteMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 83);
        attrs.putString("tex2path", strMapPngPath);
        attrs.putString("tex3path", strVignetteMapPngPath);
        return attrs;
    }

    /**
     * Type 84 stores a single map under tex2path.
     */
    public static Attribute makeIFLordKelvinFilterAttrs(String strKelvinMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 84);
        attrs.putString("tex2path", strKelvinMapPngPath);
        return attrs;
    }

    /**
     * Type 85 stores its one map under tex2path.
     */
    public static Attribute makeIFNashvilleFilterAttrs(String strNashvilleMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 85);
        attrs.putString("tex2path", strNashvilleMapPngPath);
        return attrs;
    }

    /**
     * Type 86 has the same slot layout as type 77, and the dispatcher passes the same first two
     * files. Only the third map differs.
     */
    public static Attribute makeIFRiseFilterAttrs(String strBlackboardPngPath,
                                                  String strOverlayMapPngPath,
                                                  String strRiseMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 86);
        attrs.putString("tex2path", strBlackboardPngPath);
        attrs.putString("tex3path", strOverlayMapPngPath);
        attrs.putString("tex4path", strRiseMapPngPath);
        return attrs;
    }

    /**
     * Type 87 fills three slots; the vignette comes first here, unlike types 88, 91 and 92, which
     * put vignette_map.png elsewhere.
     */
    public static Attribute makeIFSierraFilterAttrs(String strSierraVignettePngPath,
                                                    String strOverlayMapPngPath,
                                                    String strSierraMapPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 87);
        attrs.putString("tex2path", strSierraVignettePngPath);
        attrs.putString("tex3path", strOverlayMapPngPath);
        attrs.putString("tex4path", strSierraMapPngPath);
        return attrs;
    }

    /**
     * Type 88 fills five slots with the vignette in tex2path and curves in tex6path.
     */
    public static Attribute makeIFSutroFilterAttrs(String strVignetteMapPngPath,
                                                   String strMetalPngPath,
                                                   String strSoftLightPngPath,
                                                   String strEdgeBurnPngPath,
                                                   String strCurvesPngPath) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 88);
        attrs.putString("tex2path", strVignetteMapPngPath);
        attrs.putString("tex3path", strMetalPngPath);
        attrs.putString("tex4path", strSoftLightPngPath);
        attrs.putString("tex5path", strEdgeBurnPngPath);
        attrs.putString("tex6path", strCurvesPngPath);
        return attrs;
    }

    /**
     * Type 89 names each parameter after the key it fills, so argument position maps directly to
     * tex2path to tex6path.
     */
    public static Attribute makeIFToasterFilterAttrs(String tex2path,
                                                     String tex3path,
                                                     String tex4path,
                                                     String tex5path,
                                                     String tex6path)
    {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 89);
        attrs.putString("tex2path", tex2path);
        attrs.putString("tex3path", tex3path);
        attrs.putString("tex4path", tex4path);
        attrs.putString("tex5path", tex5path);
        attrs.putString("tex6path", tex6path);
        return attrs;
    }

    /**
     * Type 90 fills tex2path with the map and tex3path with the gradient map.
     */
    public static Attribute makeIFValenciaFilterAttrs(String strMapPngPath,
                                                      String strGradientMapPngPath)
    {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 90);
        attrs.putString("tex2path", strMapPngPath);
        attrs.putString("tex3path", strGradientMapPngPath);
        return attrs;
    }

    /**
     * Type 91 stores the map and vignette in the first two slots.
     */
    public static Attribute makeIFWaldenFilterAttrs(String strMapPngPath,
                                                    String strVignettePngPath)
    {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 91);
        attrs.putString("tex2path", strMapPngPath);
        attrs.putString("tex3path", strVignettePngPath);
        return attrs;
    }

    /**
     * Type 92 has the same two-slot layout as 91; only the type code and the map file differ.
     */
    public static Attribute makeIFXprollFilterAttrs(String strMapPngPath,
                                                    String strVignettePngPath)
    {
        Attribute attrs = new Attribute();
        attrs.putInt("type", 92);
        attrs.putString("tex2path", strMapPngPath);
        attrs.putString("tex3path", strVignettePngPath);
        return attrs;
    }

    /**
     * Builds an Attribute holding only the given code, with no settings and no range check, so any
     * int is accepted, even one the dispatcher would reject. For codes whose makers take no
     * arguments, such as 18, the result has the same content as that maker's output.
     */
    public static Attribute makeMirrorAttributeByType(int type) {
        Attribute attrs = new Attribute();
        attrs.putInt("type", type);
        return attrs;
    }
}
