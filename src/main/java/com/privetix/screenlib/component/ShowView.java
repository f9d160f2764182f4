/*
 * Inflates a layout into this frame and caches its small and large layouts and their circle, tip
 * and hide images. Outside the layout editor, it starts an intro animation as soon as the layout
 * is set. startAnimation shows only the small layout, with every image hidden, and then starts a
 * ShowAnimThread that is given this view. The handler and the package-private view fields exist so
 * that this thread and ShowHandler can reach them, and the animating flag stops a second thread
 * from starting.
 */
package com.privetix.screenlib.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privetix.screenlib.Id;
import com.privetix.screenlib.Layout;
import com.privetix.screenlib.Styleable;

public class ShowView extends FrameLayout {
	public ShowView(Context context) {
		this(context, null);
	}

	public ShowView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	// 动画各步骤的时间（毫秒）
	private final int delayStep1 = 500;
	private final int delayStep2 = 1000;
	private final int delayStep3 = 1500;
	private final int delayStep4 = 2500;
	private final int delayStep5 = 3500;
	private final int delayStep6 = 4000;
	private final int delayStep7 = 5000;
	private final int delayStep8 = 6000;
	private final int delayStep9 = 7000;
	private final int delayStep10 = 8000;

	RelativeLayout smallLayout;
	RelativeLayout largeLayout;
	ImageView smallCircleSmall;
	ImageView smallCircleBig;
	ImageView largeCircleSmall;
	ImageView largeCircleBig;
	 ImageView largeTipsPress;
     ImageView largeTipsFind;
     ImageView largeHide;
	boolean ready = false;

	public ShowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Index 0 of the User attribute set can name a custom layout resource; when it is absent,
		// the default show layout is inflated.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.User);
		int layoutId = a.getResourceId(0, Layout.screenlib_com_show);
		// setLayout runs before recycle and, outside edit mode, already starts the animation while
		// the view is still being constructed.
		setLayout(layoutId);
		a.recycle();
	}

	/**
	 * Puts the views back into the animation's starting frame: the small layout is visible and the
	 * large layout and all seven images are gone.
	 */
	private void resetVisibility() {
		largeLayout.setVisibility(GONE);
		smallLayout.setVisibility(VISIBLE);
		smallCircleSmall.setVisibility(GONE);
		smallCircleBig.setVisibility(GONE);
		largeCircleSmall.setVisibility(GONE);
		largeCircleBig.setVisibility(GONE);
		largeHide.setVisibility(GONE);
		largeTipsFind.setVisibility(GONE);
		largeTipsPress.setVisibility(GONE);
	}

	boolean animating = false;
	/**
	 * Field initializers run before the rest of the constructor body, so this handler already
	 * exists when setLayout starts the animation thread.
	 */
	Handler handler = new ShowHandler(this);

	public void startAnimation() {
		// Once animating is true, later calls return without resetting the views or starting
		// another thread.
		if (!animating) {
			animating = true;
			resetVisibility();
			new ShowAnimThread(this).start();
		}
	}

	public void setLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is attached to this frame, so the findViewById lookups below search the
		// inflated tree.
		inflater.inflate(layoutId, this, true);
		smallLayout = (RelativeLayout) findViewById(Id.small);
		largeLayout = (RelativeLayout) findViewById(Id.large);
		smallCircleSmall = (ImageView) findViewById(Id.small_circle_small);
		smallCircleBig = (ImageView) findViewById(Id.small_circle_big);
		largeCircleBig = (ImageView) findViewById(Id.large_circle_big);
		largeCircleSmall = (ImageView) findViewById(Id.large_circle_small);
		largeHide = (ImageView) findViewById(Id.large_hide);
		largeTipsFind = (ImageView) findViewById(Id.large_tips_find);
		largeTipsPress = (ImageView) findViewById(Id.large_tips_press);
		// The editor preview skips the animation thread and shows the inflated layout as it is.
		if (!isInEditMode()) {
			startAnimation();
		}
	}
}
