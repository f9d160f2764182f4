/*
 * Wraps native effects behind integer handles. makeEffect asks the native side to create an effect
 * of a given type from a JSON attribute string, then wraps the returned id. setAttribute later
 * sends more JSON for that same id and passes back the native result code. The nested classes hold
 * integer codes for effect categories, reproduction filter modes and filter render kinds. getWidth
 * and getHeight return 0 without consulting the native side.
 */
package com.syromex.editor.effect;

import android.util.Log;

import com.syromex.editor.common.EffectException;

public class Effect {
    private final static String TAG = Effect.class.getName();
    /**
     * These codes are not contiguous (1, 2, 3, 7, 8, 10), so a new code cannot simply be the next
     * integer after the last one; check every existing value before picking one.
     */
    public final static int kColorEffect          = 0x00000001;
    public final static int kCornerEffect         = 0x00000002;
    public final static int kPathEffect           = 0x00000003;
    public final static int kSinPathEffect        = 0x00000007;
    public final static int kFilterEffect         = 0x00000008;
    public final static int kReproductionEffect   = 0x0000000A;

    public final static class ReproductionFilterType {
        public final static int kDefaultDataFilter = 0;
        public final static int kMirrorx2Filter    = 1;
        public final static int kMirrorx4Filter    = 2;
        public final static int kMirrorx9Filter    = 3;
        public final static int kHMidHalfx2Filter  = 4;
        public final static int kVMidHalfx2Filter  = 5;
        /**
         * This is 10 rather than 6, so a count derived from this bound exceeds the six modes
         * numbered 0 through 5 above it.
         */
        public final static int kMaxReproductionFilter  = 10;
    }

    /* filter effect type */
    public final static class FilterRenderType {
        /**
         * Render codes start at 1, not 0, and run without gaps up to 92. The blank lines only
         * group the names, and the numbering continues across them. Inserting a code in the middle
         * would shift every later value, so new codes belong after kIFXprollFilterRender.
         */
        public static final int kNoneFilterRender                       = 1;
        public static final int kLomoFilterRender                       = 2;
        public static final int kVignetteFilterRender                   = 3;
        public static final int kAmatorkaFilterRender                   = 4;
        public static final int kSwirlFilterRender                      = 5;
        public static final int kColorFilterRender                      = 6;
        public static final int kBulgeDistortionFilterRender            = 7;
        public static final int kGlassSphereFilterRender                = 8;
        public static final int kBrightnessFilterRender                 = 9;
        public static final int kCGAColorspaceFilterRender              = 10;
        public static final int kColorBalanceFilterRender               = 11;
        public static final int kColorInvertFilterRender                = 12;
        public static final int kContrastFilterRender                   = 13;
        public static final int kCrosshatchFilterRender                 = 14;
        public static final int kExposureFilterRender                   = 15;
        public static final int kFalseColorFilterRender                 = 16;
        public static final int kGammaFilterRender                      = 17;
        public static final int kGrayscaleFilterRender                  = 18;
        public static final int kHazeFilterRender                       = 19;
        public static final int kHighlightShadowFilterRender            = 20;
        public static final int kHueFilterRender                        = 21;
        public static final int kKuwaharaFilterRender                   = 22;
        public static final int kMonochromeFilterRender                 = 23;
        public static final int kOpacityFilterRender                    = 24;
        public static final int kPixelationFilterRender                 = 25;
        public static final int kPosterizeFilterRender                  = 26;
        public static final int kRGBFilterRender                        = 27;
        public static final int kSaturationFilterRender                 = 28;
        public static final int kSharpenFilterRender                    = 29;
        public static final int kWhiteBalanceFilterRender               = 30;
        public static final int kSphereRefractionFilterRender           = 31;

        public static final int kThreeXThreeTextureSamplingFilterRender = 32;
        public static final int kDirectionalSobelEdgeDetectionFilterRender = 33;
        public static final int kLaplacianFilterRender                  = 34;
        public static final int kNonMaximumSuppressionFilterRender      = 35;
        public static final int kSobelThresholdFilterRender             = 36;
        public static final int kThreeXThreeConvolutionFilterRender     = 37;
        public static final int kToonFilterRender                       = 38;
        public static final int kWeakPixelInclusionFilterRender         = 39;

        public static final int kChromaKeyBlendFilterRender             = 40;
        public static final int kColorBlendFilterRender                 = 41;
        public static final int kColorBurnBlendFilterRender             = 42;
        public static final int kColorDodgeBlendFilterRender            = 43;
        public static final int kDarkenBlendFilterRender                = 44;
        public static final int kDivideBlendFilterRender                = 45;
        public static final int kExclusionBlendFilterRender             = 46;
        public static final int kHardLightBlendFilterRender             = 47;
        public static final int kHueBlendFilterRender                   = 48;
        public static final int kLightenBlendFilterRender               = 49;
        public static final int kLinearBurnBlendFilterRender            = 50;
        public static final int kLookupFilterRender                     = 51;
        public static final int kLuminosityBlendFilterRender            = 52;
        public static final int kMixBlendFilterRender                   = 53;
        public static final int kDissolveBlendFilterRender              = 54;
        public static final int kAlphaBlendFilterRender                 = 55;
        public static final int kMultiplyBlendFilterRender              = 56;
        public static final int kNormalBlendFilterRender                = 57;
        public static final int kOverlayBlendFilterRender               = 58;
        public static final int kSaturationBlendFilterRender            = 59;
        public static final int kScreenBlendFilterRender                = 60;
        public static final int kSoftLightBlendFilterRender             = 61;
        public static final int kSourceOverBlendFilterRender            = 62;
        public static final int kSubtractBlendFilterRender              = 63;
        public static final int kAddBlendFilterRender                   = 64;
        public static final int kDifferenceBlendFilterRender            = 65;

        public static final int kSepiaFilterRender                      = 66;
        public static final int kColorMatrixFilterRender                = 67;

        public static final int kRGBDilationFilterRender                = 68;
        public static final int kBoxBlurFilterRender                    = 69;
        public static final int kGaussianBlurFilterRender               = 70;
        public static final int kDilationFilterRender                   = 71;
        public static final int kSmoothToonFilterRender                 = 72;

        public static final int kSobelEdgeDetectionFilterRender         = 73;
        public static final int kThresholdEdgeDetectionFilterRender     = 74;
        public static final int kSketchFilterRender                     = 75;

        public static final int kIF1977FilterRender                     = 76;
        public static final int kIFAmaroFilterRender                    = 77;
        public static final int kIFBrannanFilterRender                  = 78;
        public static final int kIFEarlybirdFilterRender                = 79;
        public static final int kIFHefeFilterRender                     = 80;
        public static final int kIFHudsonFilterRender                   = 81;
        public static final int kIFInkwellFilterRender                  = 82;
        public static final int kIFLomoFilterRender                     = 83;
        public static final int kIFLordKelvinFilterRender               = 84;
        public static final int kIFNashvilleFilterRender                = 85;
        public static final int kIFRiseFilterRender                     = 86;
        public static final int kIFSierraFilterRender                   = 87;
        public static final int kIFSutroFilterRender                    = 88;
        public static final int kIFToasterFilterRender                  = 89;
        public static final int kIFValenciaFilterRender                 = 90;
        public static final int kIFWaldenFilterRender                   = 91;
        public static final int kIFXprollFilterRender                   = 92;
    }

    /**
     * Always positive: the constructor is private, and its only caller, makeEffect, rejects ids of
     * zero or below before building the object.
     */
    private int     mId;
    private Effect(int id) {
        mId = id;
    }

    /**
     * This is the handle issued by nativeMakeEffect, and setAttribute passes it as the first
     * argument to nativeSetAttribute.
     */
    public int getId() {
        return mId;
    }

    /**
     * Always 0; no size is tracked on this side.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    /**
     * Sends the JSON for this effect's id and logs it at debug level, then logs it again as an
     * error when the native result is nonzero. The code is returned unchanged, so 0 means success
     * and the caller decides what to do with anything else. Unlike makeEffect, this method throws
     * nothing.
     */
    public int setAttribute(String json) {
        int result = nativeSetAttribute(mId, json);
        Log.d(TAG, "set attrs:" + json);
        if (result != 0) {
            Log.e(TAG, "set attrs error:" + json);
        }
        return result;
    }

    public static Effect makeEffect(int type, String json) throws EffectException {
        int id = nativeMakeEffect(type, json);
        Log.d("Effect", "make Effect type : " + type + "attr:" + json + "id:" + id);
        // Any id of 0 or less counts as failure and becomes an EffectException naming the type, so
        // callers never receive an Effect holding an invalid handle. For example, a native result
        // of -1 for type 8 throws "make effect type:8 error".
        if (id <= 0) {
            throw new EffectException("make effect type:" + type + " error");
        }
        return new Effect(id);
    }
    /**
     * A native method needs an implementation bound from a loaded library before its first call;
     * otherwise the JVM throws UnsatisfiedLinkError at the call site.
     */
    private native static int nativeMakeEffect(int type, String json);
    
    /**
     * Takes the handle issued by nativeMakeEffect plus a JSON string; setAttribute hands its int
     * result straight back to the caller.
     */
    private native static int nativeSetAttribute(int id, String json);
}
