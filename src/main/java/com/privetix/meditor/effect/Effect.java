/*
 * Wraps a native effect object by its integer id: makeEffect asks the native library to create an
 * effect of a given type from an attribute string, and setAttribute later updates it by the same
 * id. The constructor is private, so instances come only from makeEffect, which rejects ids of 0
 * or below with an ExportException; every Effect therefore holds a positive id. The nested classes
 * hold further int codes that nothing in this class reads.
 */
package com.privetix.meditor.effect;

import android.util.Log;

import com.privetix.meditor.model.ExportException;

public class Effect {

	private static final String TAG = Effect.class.getName();	
	
	/**
	 * This is the native handle for the effect; it is set once and never changed.
	 */
	private int mId;
    /**
     * Both natives take a type or id plus attribute text. The make call returns the new id, and
     * the set call returns a status that setAttribute treats as success only when it is 0.
     */
    private static native int nativeMakeEffect(int effectType, String effectAttrs);
    private static native int nativeSetAttribute(int effectId, String effectAttrs);

	/**
	 * It is private so that only makeEffect creates instances, and only after checking the id.
	 */
	private Effect(int id){
		this.mId = id;
	}
	
	public static Effect makeEffect(int effectType, String effectAttrs) throws ExportException{
		int id = nativeMakeEffect(effectType, effectAttrs);
		// Unlike Dub, any non-positive id counts as failure, not just 0.
		if ( id <= 0 )
			throw new ExportException("make effect type:" + effectType + " error");
		return new Effect(id);
	}
	
	public int getId(){
		return this.mId;
	}
	
	public int setAttribute(String effectAttrs){
		// A result of 0 means success; any other result is logged together with the attribute
		// string and still returned for the caller to act on.
		int res = nativeSetAttribute(this.mId, effectAttrs);
		if ( res != 0 ){
			Log.e(TAG, "set attrs error:" + effectAttrs);
		}
		return res;
	}
	
	
	/**
	 * Both size getters return the constant 0 and do not query the native effect.
	 */
	public int getWidth() {
		return 0;
	}
	
	public int getHeight() {
		return 0;
	}
	
	/**
	 * These effect type codes are passed as effectType to makeEffect. The values are distinct but
	 * not consecutive, so a new type needs a value not already taken here. EffectFactory passes
	 * kFilterEffect with filter attribute strings and kSinPathEffect with an axis/step attribute.
	 */
	public static final int kPathEffect   = 0x03;
	public static final int kCornerEffect   = 0x02;
	public static final int kColorEffect   = 0x01;
	public static final int kFilterEffect  = 0x08;
	public static final int kSinPathEffect = 0x07;
	public static final int kReproductionEffect = 0x0A;
	
	/**
	 * Filter codes run from 0x01 to 0x5C with no gaps and no repeats, 92 in all. They are plain
	 * ints, so the compiler will not catch a filter code passed where an effect type code is
	 * expected.
	 */
	public static final class FilterType {
		public static final int kNoneFilterRender       = 0x01;
		public static final int kLomoFilterRender       = 0x02;
		public static final int kVignetteFilterRender   = 0x03;
		public static final int kAmatorkaFilterRender   = 0x04;
		public static final int kSwirlFilterRender      = 0x05;
		public static final int kColorFilterRender      = 0x06;
		public static final int kBulgeDistortionFilterRender    = 0x07;
		public static final int kGlassSphereFilterRender        = 0x08;
		public static final int kBrightnessFilterRender        = 0x09;
		public static final int kCGAColorspaceFilterRender      = 0x0A;
		public static final int kColorBalanceFilterRender       = 0x0B;
		public static final int kColorInvertFilterRender        = 0x0C;
		public static final int kContrastFilterRender           = 0x0D;
		public static final int kCrosshatchFilterRender         = 0x0E;
		public static final int kExposureFilterRender           = 0x0F;
		
		public static final int kFalseColorFilterRender         = 0x10;
		public static final int kGammaFilterRender              = 0x11;
		public static final int kGrayscaleFilterRender          = 0x12;
		public static final int kHazeFilterRender               = 0x13;
		public static final int kHighlightShadowFilterRender    = 0x14;
		
		public static final int kHueFilterRender                = 0x15;
		public static final int kKuwaharaFilterRender           = 0x16;
		
		public static final int kMonochromeFilterRender         = 0x17;
		public static final int kOpacityFilterRender            = 0x18;
		public static final int kPixelationFilterRender         = 0x19;
		public static final int kPosterizeFilterRender          = 0x1A;
		
		public static final int kRGBFilterRender                = 0x1B;
		public static final int kSaturationFilterRender         = 0x1C;
		
		public static final int kSharpenFilterRender            = 0x1D;
		public static final int kWhiteBalanceFilterRender       = 0x1E;
		
		public static final int kSphereRefractionFilterRender        = 0x1F;
		public static final int kThreeXThreeTextureSamplingFilterRender      = 0x20;
		
		public static final int kDirectionalSobelEdgeDetectionFilterRender =  0x21;  
		public static final int kLaplacianFilterRender                     =  0x22;
		public static final int kNonMaximumSuppressionFilterRender         =  0x23;
		public static final int kSobelThresholdFilterRender                =  0x24;
		public static final int kThreeXThreeConvolutionFilterRender        =  0x25;
		public static final int kToonFilterRender                          =  0x26;
		public static final int kWeakPixelInclusionFilterRender            =  0x27;
		public static final int kChromaKeyBlendFilterRender            =  0x28;
		public static final int kColorBlendFilterRender                =  0x29;
		public static final int kColorBurnBlendFilterRender            =  0x2A;
		public static final int kColorDodgeBlendFilterRender           =  0x2B;
		public static final int kDarkenBlendFilterRender               =  0x2C;
		public static final int kDivideBlendFilterRender               =  0x2D;
		public static final int kExclusionBlendFilterRender            =  0x2E;
		public static final int kHardLightBlendFilterRender            =  0x2F;
		public static final int kHueBlendFilterRender                  =  0x30;
		public static final int kLightenBlendFilterRender              =  0x31;
		public static final int kLinearBurnBlendFilterRender           =  0x32;
		public static final int kLookupFilterRender                    =  0x33;
		public static final int kLuminosityBlendFilterRender           =  0x34;
		public static final int kMixBlendFilterRender                  =  0x35;
		public static final int kDissolveBlendFilterRender             =  0x36;
		public static final int kAlphaBlendFilterRender                =  0x37;
		public static final int kMultiplyBlendFilterRender             =  0x38;
		public static final int kNormalBlendFilterRender               =  0x39;
		public static final int kOverlayBlendFilterRender              =  0x3A;
		public static final int kSaturationBlendFilterRender           =  0x3B;
		public static final int kScreenBlendFilterRender               =  0x3C;
		public static final int kSoftLightBlendFilterRender            =  0x3D;
		public static final int kSourceOverBlendFilterRender           =  0x3E;
		public static final int kSubtractBlendFilterRender             =  0x3F;
		public static final int kAddBlendFilterRender                  =  0x40;
		public static final int kDifferenceBlendFilterRender           =  0x41;
		/**
		 * These two are out of order: 0x43 comes before 0x42 on the next line, so check the whole
		 * list, not just the last entry, before adding a code.
		 */
		public static final int kColorMatrixFilterRender               =  0x43;
		public static final int kSepiaFilterRender                     =  0x42;
		public static final int kRGBDilationFilterRender               =  0x44;
		public static final int kBoxBlurFilterRender                   =  0x45;
		public static final int kGaussianBlurFilterRender              =  0x46;
		public static final int kDilationFilterRender                  =  0x47;
		public static final int kSmoothToonFilterRender                =  0x48;
		public static final int kSobelEdgeDetectionFilterRender        =  0x49;
		public static final int kThresholdEdgeDetectionFilterRender    =  0x4A;
		public static final int kSketchFilterRender                    =  0x4B;
		public static final int kIF1977FilterRender                    =  0x4C;
		public static final int kIFAmaroFilterRender                   =  0x4D;
		public static final int kIFBrannanFilterRender                 =  0x4E;
		public static final int kIFEarlybirdFilterRender               =  0x4F;
		public static final int kIFHefeFilterRender                    =  0x50;
		public static final int kIFHudsonFilterRender                  =  0x51;
		public static final int kIFInkwellFilterRender                 =  0x52;
		public static final int kIFLomoFilterRender                    =  0x53;
		public static final int kIFLordKelvinFilterRender              =  0x54;
		public static final int kIFNashvilleFilterRender               =  0x55;
		public static final int kIFRiseFilterRender                    =  0x56;
		public static final int kIFSierraFilterRender                  =  0x57;
		public static final int kIFSutroFilterRender                   =  0x58;
		public static final int kIFToasterFilterRender                 =  0x59;
		public static final int kIFValenciaFilterRender                =  0x5A;
		public static final int kIFWaldenFilterRender                  =  0x5B;
		public static final int kIFXprollFilterRender                  =  0x5C;

	}
	
	/**
	 * Reproduction codes 0 to 5 are named, and kMaxReproductionFilter is 10, so the values 6 to 9
	 * fall below the maximum without a name here.
	 */
	public static final class ReproductionType {
		public static final int kDefaultDataFilter = 0;
		public static final int kMirrorx2Filter = 1;
		public static final int kMirrorx4Filter = 2;
		public static final int kMirrorx9Filter = 3;
		public static final int kHMidHalfx2Filter = 4;
		public static final int kVMidHalfx2Filter = 5;
		public static final int kMaxReproductionFilter = 10;

	}
}
