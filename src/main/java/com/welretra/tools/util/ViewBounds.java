/*
 * Tests whether a screen coordinate lies inside a view by offsetting its local drawing rect to
 * on-screen position; shares static buffers.
 */
package com.welretra.tools.util;

import android.graphics.Rect;
import android.view.View;

public class ViewBounds {

	private static Rect bounds = new Rect();
	private static int[] location = new int[ 2 ];
	
	public static boolean inViewBounds( View v, int x, int y )
	{
		v.getDrawingRect( bounds );
		v.getLocationOnScreen( location );
		bounds.offset( location[ 0 ], location[ 1 ] );
		return bounds.contains( x, y );
	}
}
