/*
 * Shows a message alert with a title, a message and up to three button labels through
 * AlertController, using an adapter class supplied by injection. MessageAlertBuilder receives its
 * activity, package context and adapter class from the injectors and collects the other settings
 * through chained setters. build() copies those settings into a new MessageAlert and then resets
 * them. show() posts the texts in a Bundle and forwards each button result to
 * MessageAlertListener, without closing or resetting the dialog itself.
 */
package com.privetix.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.ui.alert.dialog.MessageAlertBuilderContract;
import com.privetix.ui.alert.dialog.api.MessageAlertContract;
import com.privetix.ui.alert.dialog.api.MessageAlertListener;
import com.privetix.ui.alert.dialog.di.AlertQualifiers.AlertAdapterClass;
import com.privetix.ui.widget.popup.AlertController;
import com.privetix.ui.widget.popup.AlertController.AlertBuilder;
import com.privetix.ui.widget.popup.callback.AlertCallback;

import javax.inject.Inject;

/**
 * Only MessageAlertBuilder.build() creates instances, because both constructors are private.
 */
public class MessageAlert implements MessageAlertContract {

	private Activity activity;
	private Context context;
	private String title;
	private String message;
	private String yesText;
	private String noText;
	private String cancelText;
	/**
	 * Both hide flags default to false here, unlike in DialogAlert.
	 */
	private boolean hidenBySpace = false;
	private boolean hidenByKeyBack = false;
	private int gravity = Gravity.CENTER;

	private Drawable backgroundDrawable;
	private int backgroundResource = -1;
	private int backgroundColor = 0xB2000000;

	private MessageAlertListener listener;
	/**
	 * Copied from the builder's injected raw Class, so its type is not checked when it is
	 * assigned.
	 */
	private Class<? extends MessageAlertAdapter> adapterClass;
	private int width = -1;
	private int height = -1;

	public static class MessageAlertBuilder implements MessageAlertBuilderContract {
		/**
		 * Must be injected before any int setter is called, because those setters read strings
		 * from the activity's resources, not from the injected context.
		 */
		@Inject
		Activity activity;
		/**
		 * Used only as the context argument to AlertController.builder in show().
		 */
		@QualifierPackageContext.packageContext
		@Inject
		Context context;
		@AlertAdapterClass
		@Inject
		Class adapterClass;
		private String title;
		private String message;
		private String yesText;
		private String noText;
		private String cancelText;
		private boolean hidenBySpace = false;
		private boolean hidenByKeyBack = false;
		private int gravity = Gravity.CENTER;

		private Drawable backgroundDrawable;
		private int backgroundResource = -1;
		private int backgroundColor = 0xB2000000;

		private MessageAlertListener listener;

		private int width = -1;
		private int height = -1;

		/**
		 * Resets every setting after build() but leaves the three injected fields alone, so the
		 * builder stays usable.
		 */
		private void resetFields() {
			title = null;
			message = null;
			yesText = null;
			noText = null;
			cancelText = null;
			listener = null;
			hidenBySpace = false;
			hidenByKeyBack = false;
			gravity = Gravity.CENTER;

			backgroundDrawable = null;
			backgroundResource = -1;
			backgroundColor = 0xB2000000;

			width = -1;
			height = -1;
		}

		@Override
		public MessageAlert build() {
			// Settings are copied by reference, and adapterClass comes from injection rather than
			// being a fixed class.
			MessageAlert alert = new MessageAlert(activity, context);
			alert.title = title;
			alert.message = message;
			alert.yesText = yesText;
			alert.noText = noText;
			alert.cancelText = cancelText;
			alert.listener = listener;
			alert.adapterClass = adapterClass;

			alert.hidenByKeyBack = hidenByKeyBack;
			alert.hidenBySpace = hidenBySpace;
			alert.gravity = gravity;

			alert.backgroundDrawable = backgroundDrawable;
			alert.backgroundResource = backgroundResource;
			alert.backgroundColor = backgroundColor;

			alert.width = width;
			alert.height = height;
			resetFields();
			return alert;
		}

		@Override
		public MessageAlertBuilder message(int messageResId) {
			// An id of 0 or below keeps the earlier message; every int setter in this builder
			// follows the same rule.
			if (messageResId > 0) {
				this.message = activity.getResources().getString(messageResId);
			}
			return this;
		}

		@Override
		public MessageAlertBuilder message(String message) {
			this.message = message;
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonCANCEL(int cancelResId) {
			if (cancelResId > 0) {
				this.cancelText = activity.getResources().getString(cancelResId);
			}
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonCANCEL(String cancelText) {
			this.cancelText = cancelText;
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonNO(int noResId) {
			if (noResId > 0) {
				this.noText = activity.getResources().getString(noResId);
			}
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonNO(String noText) {
			this.noText = noText;
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonYES(int yesResId) {
			if (yesResId > 0) {
				this.yesText = activity.getResources().getString(yesResId);
			}
			return this;
		}

		@Override
		public MessageAlertBuilder setButtonYES(String yesText) {
			this.yesText = yesText;
			return this;
		}

		@Override
		public MessageAlertBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		@Override
		public MessageAlertBuilder setHidenByKeyBack(boolean hidenByKeyBack) {
			this.hidenByKeyBack = hidenByKeyBack;
			return this;
		}

		@Override
		public MessageAlertBuilder setHidenBySpace(boolean hidenBySpace) {
			this.hidenBySpace = hidenBySpace;
			return this;
		}

		@Override
		public MessageAlertBuilder setListener(MessageAlertListener listener) {
			this.listener = listener;
			return this;
		}

		@Override
		public MessageAlertBuilder setBackgroundColor(int color) {
			// The background setter called last decides the branch in show(); the drawable and
			// resource setters set the color to 0.
			this.backgroundResource = -1;
			this.backgroundDrawable = null;
			this.backgroundColor = color;
			return this;
		}

		@Override
		public MessageAlertBuilder setBackgroundDrawable(Drawable background) {
			this.backgroundResource = -1;
			this.backgroundDrawable = background;
			this.backgroundColor = 0;
			return this;
		}

		@Override
		public MessageAlertBuilder setBackgroundResource(int resId) {
			this.backgroundResource = resId;
			this.backgroundDrawable = null;
			this.backgroundColor = 0;
			return this;
		}

		@Override
		public MessageAlertBuilder setWidth(int width) {
			this.width = width;
			return this;
		}

		@Override
		public MessageAlertBuilder setHeight(int height) {
			this.height = height;
			return this;
		}

		@Override
		public MessageAlertBuilder title(int titleResId) {
			if (titleResId > 0) {
				this.title = activity.getResources().getString(titleResId);
			}
			return this;
		}

		@Override
		public MessageAlertBuilder title(String title) {
			this.title = title;
			return this;
		}

	}

	@Override
	public void show() {
		// Only the texts are posted; unlike DialogAlert, no button visibility flags are sent.
		Bundle data = new Bundle();
		data.putString("yes", yesText);
		data.putString("no", noText);
		data.putString("cancel", cancelText);
		data.putString("title", title);
		data.putString("message", message);
		// The callback only forwards the result: the listener methods return nothing, and the
		// dialog is neither finished nor reset here.
		AlertCallback callback = new AlertCallback() {

			@Override
			public void onCallback(Bundle bundle) {
				// 0: cancel, 1: yes, 2: no
				int result = bundle.getInt("result");
				// A missing result key reads as 0 and reaches onCancel(); values outside 0 to 2
				// are ignored.
				if (listener != null) {
					if (result == 0) {
						listener.onCancel();
					} else if (result == 1) {
						listener.onYes();
					} else if (result == 2) {
						listener.onNo();
					}
				}
			}
		};

		AlertBuilder builder = AlertController.builder(activity, context)
				.setCustomAlertAdapterClass(adapterClass)
				.setPostData(data)
				.setHidenByKeyBack(hidenByKeyBack)
				.setHidenBySpace(hidenBySpace)
				.setListener(callback)
				.setGravity(gravity)
				.setWidth(width)
				.setHeight(height);
		// A color of 0, as left by setBackgroundDrawable(null) or setBackgroundResource(0), means
		// no background setter is called at all.
		if (backgroundDrawable != null) {
			builder.setBackgroundDrawable(backgroundDrawable);
		} else if (backgroundResource > 0) {
			builder.setBackgroundResource(backgroundResource);
		} else if (backgroundColor != 0) {
			builder.setBackgroundColor(backgroundColor);
		}
		// The shown alert is not kept, so this instance has no way to reach the dialog after
		// showing it.
		builder.build().show();
	}

	private MessageAlert() {
	}

	private MessageAlert(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

}
