/*
 * A GLSurfaceView renderer that draws each frame through the shared Director once it reports that
 * it is initialized. It draws into a viewport sized by setScreenWidthAndHeight, not by the surface
 * callbacks.
 */
package com.privetix.meditor;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of EditorSurfaceView: each frame lets the Director render the scene into the view.
 */
public class EditorRenderer implements GLSurfaceView.Renderer {

    private int mScreenWidth;
    private int mScreenHeight;

    public void setScreenWidthAndHeight(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!Director.shareDirector().getInitState()) {
            return;
        }
        // Both sizes stay 0 until setScreenWidthAndHeight is called, because onSurfaceChanged does
        // not record them.
        GLES20.glViewport(0, 0, mScreenWidth, mScreenHeight);
        Director.shareDirector().render();
    }
}
