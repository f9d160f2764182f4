/*
 * Wraps a horizontal ProgressDialog with the app's icon, fixed Chinese title and cancel label, and
 * a kilobyte counter. It forwards the negative button to an OnCancelListener whose doCancel
 * signature matches DownloadTask.doCancel. Callers set max and progress in the same unit, then
 * call show and later dismiss.
 */
package com.privetix.protocols.updater;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.privetix.protocols.common.Reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * dialog for show download progress	
 */
public class ProgressDialogProxy {

	private ProgressDialog mProgressDialog;
	private OnCancelListener mOnCancelListener;
	
	public interface OnCancelListener {
		public void doCancel(boolean mayInterruptIfRunning);
	}
	
	public ProgressDialogProxy(Context ctx) {
		mProgressDialog = new ProgressDialog(ctx);
		try {
			PackageManager pm = ctx.getPackageManager();
			// If the package name is not found, the dialog simply has no icon.
			Drawable d = pm.getApplicationIcon(ctx.getPackageName());
			if (d != null) {
				mProgressDialog.setIcon(d);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mProgressDialog.setTitle("下载中...");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", 
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the negative button reaches the listener. Because the dialog is cancelable,
				// the back key can close it without calling the listener.
				if (mOnCancelListener != null) {
					mOnCancelListener.doCancel(true);
				}
			}
		});
		mProgressDialog.setProgress(0);
		mProgressDialog.setCancelable(true);
		try {
			// setProgressNumberFormat is looked up and invoked by reflection, showing progress and
			// max as KB. If the lookup or the call fails, the dialog keeps its default number
			// format.
			Method setProgressPercentFormat = Reflection.getMethod(mProgressDialog.getClass(), 
					"setProgressNumberFormat", String.class);
			setProgressPercentFormat.setAccessible(true);
			setProgressPercentFormat.invoke(mProgressDialog, "%1d/%2d KB");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	public void dismiss() {
		mProgressDialog.dismiss();
	}
	
	public void setMax(int max) {
		mProgressDialog.setMax(max);
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		mOnCancelListener = onCancelListener;
	}
	
	public void setProgress(int progress) {
		mProgressDialog.setProgress(progress);
	}

	public void show() {
		mProgressDialog.show();
	}
}
