/*
 * Static shortcuts that build an Attribute for one effect and pass its text to Effect.makeEffect,
 * so any ExportException from a failed native creation reaches the caller. The three filter
 * builders take their attributes from FilterAttrsFactory and use kFilterEffect; the sine path
 * builder fills in its own attributes.
 */
package com.privetix.meditor.effect;

import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.filter.FilterAttrsFactory;
import com.privetix.meditor.model.ExportException;
import com.privetix.meditor.model.FloatPoint;

public class EffectFactory {

	private final static String TAG = EffectFactory.class.getName();
	
	public EffectFactory(){
		
	}

	public static Effect makeNoneFilter() throws ExportException{
		Attribute none = FilterAttrsFactory.makeNoneFilterAttrs();
		return Effect.makeEffect(Effect.kFilterEffect, none.toString());
	}
	
	public static Effect makeSinPathEffect(int axis, int selectAxis) throws ExportException{
		Attribute sin = new Attribute();
		// selectAxis is stored under the key "step", not under a key of its own name.
		sin.putInt("axis", axis);
		sin.putInt("step", selectAxis);
		return Effect.makeEffect(Effect.kSinPathEffect, sin.toString());
	}
	
	public static Effect makeSwirlFilter() throws ExportException{
		Attribute swirl = FilterAttrsFactory.makeSwirlFilterAttrs();
		return Effect.makeEffect(Effect.kFilterEffect, swirl.toString());
	}

	public static Effect makeVignetteFilter(FloatPoint center, float start, float end) throws ExportException{
		Attribute vignette = FilterAttrsFactory.makeVignetteFilterAttrs(center, start, end);
		return Effect.makeEffect(Effect.kFilterEffect, vignette.toString());
	}
	
}
