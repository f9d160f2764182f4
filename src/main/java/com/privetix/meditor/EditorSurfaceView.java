/*
 * OpenGL ES 2.0 surface whose size follows the native engine: measuring takes the width and height
 * from Director, and size changes are passed to its EditorRenderer.
 */
package com.privetix.meditor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class EditorSurfaceView extends GLSurfaceView {

    private static final String TAG = EditorSurfaceView.class.getName();

    private EditorRenderer renderer;

    public EditorSurfaceView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        // The EGL client version must be set before setRenderer, which initView calls last.
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
        setMERenderer(new EditorRenderer());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure: " + widthMeasureSpec + " x " + heightMeasureSpec);
        Log.d(TAG, "setMeasuredDimension:" + Director.shareDirector().width() + ", " + Director.shareDirector().height());
        // The engine's canvas size replaces whatever the parent's measure specs allowed.
        setMeasuredDimension(Director.shareDirector().width(), Director.shareDirector().height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(TAG, "onSizeChanged");
        // Skipped in layout editor previews.
        if (!isInEditMode()) {
            Log.d(TAG, "width=" + w + ",height=" + h);
            renderer.setScreenWidthAndHeight(w, h);
        }
    }

    public void setMERenderer(EditorRenderer renderer) {
        // The renderer is kept so onSizeChanged can reach it; GLSurfaceView accepts setRenderer
        // only once per view.
        this.renderer = renderer;
        super.setRenderer(renderer);
    }
}
