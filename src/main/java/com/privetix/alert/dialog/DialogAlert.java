/*
 * Configures and shows a yes/no/cancel alert through AlertController, with an optional custom
 * content view and footer view. DialogAlertBuilder collects the settings, copies them into a new
 * DialogAlert in build() and then resets itself, so one builder can produce several independent
 * alerts. show() packs the texts and button visibility into a Bundle and configures
 * AlertController with ViewAlert as the adapter. It keeps the shown ViewAlert in a per-show
 * callback, then fills or hides the content and footer containers. That callback routes each
 * button result to the DialogAlertListener and decides whether the dialog closes or is told to
 * reset.
 */
package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.DialogAlertListener;
import com.privetix.ui.widget.popup.AlertController;
import com.privetix.ui.widget.popup.AlertController.AlertBuilder;
import com.privetix.ui.widget.popup.callback.AlertCallback;

/**
 * Only DialogAlertBuilder.build() creates instances, because both constructors are private.
 */
public class DialogAlert implements DialogAlertContract {

	private Activity activity;
	private Context context;
	private String title;
	private String message;
	private String yesText;
	private String noText;
	private String cancelText;
	private boolean showYes = true;
	private boolean showNo = true;
	private boolean showCancel = true;
	private boolean hidenByKeyBack = true;
	private boolean hidenBySpace = true;
	private int gravity = Gravity.CENTER;
	/**
	 * Optional view that show() places into the dialog's content container; when it is null, that
	 * container is set to GONE instead.
	 */
	private View viewContent;
	private View viewFoot;
	/**
	 * Margins default to the WRAP_CONTENT constant and are passed unchanged to addView in show().
	 */
	private int footTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int contentTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int footBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
	private int contentBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * Background precedence in show(): a non-null drawable wins, then a resource id greater than
	 * 0, and otherwise backgroundColor is applied even when it is 0.
	 */
	private Drawable backgroundDrawable;
	private int backgroundResource = -1;
	private int backgroundColor = 0xB2000000;

	private DialogAlertListener listener;
	/**
	 * Always ViewAlert.class when built by DialogAlertBuilder, which is what lets show() cast the
	 * shown alert to ViewAlert.
	 */
	private Class<? extends BaseAlert> adapterClass;
	/**
	 * -1 is the unset default; width and height are passed to AlertController as they are.
	 */
	private int width = -1;
	private int height = -1;
	private boolean softInputEnable = false;

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public View getViewContent() {
		return viewContent;
	}

	@Override
	public View getViewFoot() {
		return viewFoot;
	}

	@Override
	public void hideSoftInput() {
		if (builder.dialog != null)
			builder.dialog.hideSoftInput();
	}

	/**
	 * Replaced by each show(); it holds the shown ViewAlert that both hideSoftInput() and the
	 * button callback act on.
	 */
	private DialogAlertCallback builder;

	@Override
	public void show() {
		// The adapter receives the three button labels, the title, the message and one visibility
		// flag per button under these keys; null strings are stored as null.
		Bundle data = new Bundle();
		data.putString("yes", yesText);
		data.putString("no", noText);
		data.putString("cancel", cancelText);
		data.putString("title", title);
		data.putString("message", message);
		data.putBoolean("vYes", showYes);
		data.putBoolean("vNo", showNo);
		data.putBoolean("vCancel", showCancel);
		// The callback must exist before build() so it can be registered as the listener, but its
		// dialog field is only filled after show() returns.
		builder = new DialogAlertCallback();

		AlertBuilder alertBuilder = AlertController.builder(activity, context)
				.setCustomAlertAdapterClass(adapterClass)
				.setPostData(data)
				.setHidenByKeyBack(hidenByKeyBack)
				.setHidenBySpace(hidenBySpace)
				.setSoftInputEnable(softInputEnable)
				.setListener(builder)
				.setGravity(gravity)
				.setWidth(width)
				.setHeight(height);
		// Example: after setBackgroundResource(0) the drawable is null and the resource is not
		// above 0, so the last branch runs and calls setBackgroundColor(0).
		if (backgroundDrawable != null) {
			alertBuilder.setBackgroundDrawable(backgroundDrawable);
		} else if (backgroundResource > 0) {
			alertBuilder.setBackgroundResource(backgroundResource);
		} else {
			alertBuilder.setBackgroundColor(backgroundColor);
		}
		// The containers below can only be filled after show() has created the view, so this step
		// must come first.
		builder.dialog = (ViewAlert) alertBuilder.build().show();

		// A missing content or footer view makes its container GONE so that it takes no space.
		if (viewContent != null) {
			builder.dialog.getContentContainer().addView(viewContent, contentTopMargin, contentBottomMargin);
		} else {
			builder.dialog.getContentContainer().setVisibility(View.GONE);
		}

		if (viewFoot != null) {
			builder.dialog.getFootContainer().addView(viewFoot, footTopMargin, footBottomMargin);
		} else {
			builder.dialog.getFootContainer().setVisibility(View.GONE);
		}
	}

	private DialogAlert() {
	}

	private DialogAlert(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Mutable settings holder whose setters return this for chaining; the int overloads resolve
	 * strings through the builder's context at the moment they are called.
	 */
	public static class DialogAlertBuilder implements com.privetix.framework.beans.dialog.DialogHost {
		private Activity activity;
		private Context context;
		private String title;
		private String message;
		private String yesText;
		private String noText;
		private String cancelText;
		private boolean showYes = true;
		private boolean showNo = true;
		private boolean showCancel = true;
		private boolean hidenByKeyBack = true;
		private boolean hidenBySpace = true;
		private boolean softInputEnable = false;// 默认不显示键盘
		private int gravity = Gravity.CENTER;
		private View viewContent;
		private View viewFoot;
		private int footTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int footBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;

		private int contentTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int contentBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
		private Drawable backgroundDrawable;
		private int backgroundResource = -1;
		private int backgroundColor = 0xB2000000;

		private DialogAlertListener listener;

		private int width = -1;
		private int height = -1;

		/**
		 * Uses the activity both as the owner of the dialog and as the resource context.
		 */
		public DialogAlertBuilder(Activity activity) {
			this.activity = activity;
			this.context = activity;
		}
		public DialogAlertBuilder(Activity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}
		/**
		 * Restores defaults after each build. Both hide flags return to their initial true, so
		 * later builds from the same builder default to true.
		 */
		private void resetFields() {
			title = null;
			message = null;
			yesText = null;
			noText = null;
			cancelText = null;
			listener = null;
			hidenBySpace = true;
			hidenByKeyBack = true;
			gravity = Gravity.CENTER;

			viewContent = null;
			viewFoot = null;
			footTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
			footBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
			contentTopMargin = ViewGroup.LayoutParams.WRAP_CONTENT;
			contentBottomMargin = ViewGroup.LayoutParams.WRAP_CONTENT;

			backgroundDrawable = null;
			backgroundResource = -1;
			backgroundColor = 0xB2000000;

			width = -1;
			height = -1;

			showYes = true;
			showNo = true;
			showCancel = true;

			softInputEnable = false;
		}

		@Override
		public DialogAlert build() {
			// Each setting is copied by reference, so the views and the drawable are shared with
			// the built alert; adapterClass is fixed to ViewAlert.
			DialogAlert alert = new DialogAlert(activity, context);
			alert.title = title;
			alert.message = message;
			alert.yesText = yesText;
			alert.noText = noText;
			alert.cancelText = cancelText;
			alert.listener = listener;
			alert.viewContent = viewContent;
			alert.viewFoot = viewFoot;

			alert.showYes = showYes;
			alert.showNo = showNo;
			alert.showCancel = showCancel;

			alert.hidenByKeyBack = hidenByKeyBack;
			alert.hidenBySpace = hidenBySpace;
			alert.gravity = gravity;

			alert.backgroundDrawable = backgroundDrawable;
			alert.backgroundResource = backgroundResource;
			alert.backgroundColor = backgroundColor;

			alert.adapterClass = ViewAlert.class;

			alert.width = width;
			alert.height = height;

			alert.contentTopMargin = contentTopMargin;
			alert.contentBottomMargin = contentBottomMargin;

			alert.footTopMargin = footTopMargin;
			alert.footBottomMargin = footBottomMargin;

			alert.softInputEnable = softInputEnable;
			// Resetting after the copy means no setting carries over to the next build(); the
			// activity and context stay.
			resetFields();
			return alert;
		}

		@Override
		public DialogAlertBuilder setMessage(int messageResId) {
			// Unlike the other int setters, an id of 0 or below clears the message instead of
			// keeping the earlier one.
			if (messageResId > 0) {
				this.message = context.getResources().getString(messageResId);
			} else {
				this.message = null;
			}
			return this;
		}

		@Override
		public DialogAlertBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonCANCEL(int cancelResId) {
			// Here and in setButtonNO, setButtonYES and setTitle, an id of 0 or below leaves the
			// earlier text unchanged.
			if (cancelResId > 0) {
				this.cancelText = context.getResources().getString(cancelResId);
			}
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonCANCEL(String cancelText) {
			this.cancelText = cancelText;
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonNO(int noResId) {
			if (noResId > 0) {
				this.noText = context.getResources().getString(noResId);
			}
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonNO(String noText) {
			this.noText = noText;
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonYES(int yesResId) {
			if (yesResId > 0) {
				this.yesText = context.getResources().getString(yesResId);
			}
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonYES(String yesText) {
			this.yesText = yesText;
			return this;
		}

		@Override
		public DialogAlertBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		@Override
		public DialogAlertBuilder setHidenByKeyBack(boolean hidenByKeyBack) {
			this.hidenByKeyBack = hidenByKeyBack;
			return this;
		}

		@Override
		public DialogAlertBuilder setHidenBySpace(boolean hidenBySpace) {
			this.hidenBySpace = hidenBySpace;
			return this;
		}

		@Override
		public DialogAlertBuilder setListener(DialogAlertListener listener) {
			this.listener = listener;
			return this;
		}

		@Override
		public DialogAlertBuilder setBackgroundColor(int color) {
			// Each background setter resets the other two sources, so the setter called last
			// decides which branch show() takes; setBackgroundDrawable(null) ends in
			// setBackgroundColor(0).
			this.backgroundResource = -1;
			this.backgroundDrawable = null;
			this.backgroundColor = color;
			return this;
		}

		@Override
		public DialogAlertBuilder setBackgroundDrawable(Drawable background) {
			this.backgroundResource = -1;
			this.backgroundDrawable = background;
			this.backgroundColor = 0;
			return this;
		}

		@Override
		public DialogAlertBuilder setBackgroundResource(int resId) {
			this.backgroundResource = resId;
			this.backgroundDrawable = null;
			this.backgroundColor = 0;
			return this;
		}

		@Override
		public DialogAlertBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		@Override
		public DialogAlertBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		@Override
		public DialogAlertBuilder setTitle(int titleResId) {
			if (titleResId > 0) {
				this.title = context.getResources().getString(titleResId);
			}
			return this;
		}

		@Override
		public DialogAlertBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		@Override
		public DialogAlertBuilder setViewContent(int viewResId, int topMargin, int bottomMargin) {
			if (viewResId > 0) {
				// The view is inflated when this setter is called, with no parent, so the root's
				// layout_ attributes are not applied. An id of 0 or below drops any view set
				// earlier, and the margins are stored either way.
				LayoutInflater inflate = LayoutInflater.from(context).cloneInContext(context);
				this.viewContent = inflate.inflate(viewResId, null, false);
			} else {
				this.viewContent = null;
			}
			this.contentTopMargin = topMargin;
			this.contentBottomMargin = bottomMargin;
			return this;
		}

		@Override
		public DialogAlertBuilder setViewContent(View view, int topMargin, int bottomMargin) {
			this.viewContent = view;
			this.contentTopMargin = topMargin;
			this.contentBottomMargin = bottomMargin;
			return this;
		}

		@Override
		public DialogAlertBuilder setViewFoot(int viewResId, int topMargin, int bottomMargin) {
			// Same rules as setViewContent(int, int, int), applied to the footer container.
			if (viewResId > 0) {
				LayoutInflater inflate = LayoutInflater.from(context).cloneInContext(context);
				this.viewFoot = inflate.inflate(viewResId, null, false);
			} else {
				this.viewFoot = null;
			}
			this.footTopMargin = topMargin;
			this.footBottomMargin = bottomMargin;
			return this;
		}

		@Override
		public DialogAlertBuilder setViewFoot(View view, int topMargin, int bottomMargin) {
			this.viewFoot = view;
			this.footTopMargin = topMargin;
			this.footBottomMargin = bottomMargin;
			return this;
		}

		@Override
		public DialogAlertBuilder setButtonsVisible(boolean yes, boolean no, boolean cancel) {
			// Posted by show() as the booleans vYes, vNo and vCancel.
			this.showYes = yes;
			this.showNo = no;
			this.showCancel = cancel;
			return this;
		}

		@Override
		public DialogAlertBuilder setSoftInputEnable(boolean flag) {
			// Passed to AlertController in show(); it is false by default and after each build().
			this.softInputEnable = flag;
			return this;
		}
	}

	/**
	 * The class is non-static so it can read the enclosing alert's listener and pass
	 * DialogAlert.this to it.
	 */
	private class DialogAlertCallback extends AlertCallback {
		ViewAlert dialog;

		@Override
		public void onCallback(Bundle bundle) {
			// 0: cancel, 1: yes, 2: no
			int result = bundle.getInt("result");
			// Bundle.getInt returns 0 for a missing key, so a bundle without a result counts as
			// cancel. With no listener, closeDialog stays true and yes or no still closes the
			// dialog.
			boolean closeDialog = true;
			if (listener != null) {
				if (result == 0) {
					listener.onCancel(DialogAlert.this);
				} else if (result == 1) {
					closeDialog = listener.onYes(DialogAlert.this);
				} else if (result == 2) {
					closeDialog = listener.onNo(DialogAlert.this);
				}
			}
			// For result 0 this code neither finishes nor clears the dialog. Any other value, for
			// example 3 with no listener, finishes the dialog when closeDialog is true.
			if (result != 0 && dialog != null) {
				if (closeDialog) {
					// Clearing the reference makes later hideSoftInput() calls and repeated
					// callbacks skip the dialog.
					dialog.finish();
					dialog = null;
				} else {
					// A listener that returns false keeps the dialog open, and the reset flag is
					// sent to the adapter through notify().
					Bundle data = new Bundle();
					data.putBoolean("reset", true);
					dialog.notify(data);
				}
			}
		}
	}
}
