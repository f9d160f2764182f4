package com.privetix.jallevo.presentation.recorderbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;

/**
 * The fly-in of a new recording's or screenshot's picture: it starts big in the middle of the
 * screen and shrinks into the works button, then the listener hears onStop. A GLSurfaceView, as its
 * hosts hold it; it draws the picture on its own canvas (no GL renderer is set).
 */
public class GlShow extends GLSurfaceView {

    public interface OnAnimationListener {
        void onStart();

        void onStop();
    }

    private OnAnimationListener listener;
    private Bitmap bitmap;
    private final RectF target = new RectF();
    private final RectF frame = new RectF();

    public GlShow(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * May be called from any thread; the animation runs on the view's.
     *
     * @param x        the works button's centre
     * @param y        the works button's centre
     * @param fromLeft whether the bar sits on the left (the picture comes from that side)
     */
    public void start(final Bitmap bitmap, final int width, final int height, final int x, final int y,
                      final int duration, final boolean fromLeft) {
        post(new Runnable() {
            @Override
            public void run() {
                animateIn(bitmap, width, height, x, y, duration, fromLeft);
            }
        });
    }

    private void animateIn(Bitmap bitmap, int width, int height, int x, int y, int duration, boolean fromLeft) {
        this.bitmap = bitmap;
        target.set(x - width / 8f, y - height / 8f, x + width / 8f, y + height / 8f);
        final float startLeft = fromLeft ? getWidth() / 4f : getWidth() * 3 / 4f - width;
        final float startTop = getHeight() / 2f - height / 2f;
        final float startWidth = width;
        final float startHeight = height;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                float left = startLeft + (target.left - startLeft) * f;
                float top = startTop + (target.top - startTop) * f;
                float w = startWidth + (target.width() - startWidth) * f;
                float h = startHeight + (target.height() - startHeight) * f;
                frame.set(left, top, left + w, top + h);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !frame.isEmpty()) {
            canvas.drawBitmap(bitmap, null, frame, null);
        }
    }
}
