/*
 * Adapter view for DialogAlert: it inflates the alert layout and stores the buttons, the texts and
 * the content and footer containers in fields inherited from BaseAlert.
 */
package com.privetix.alert.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.aplibrary.R;

public class ViewAlert extends BaseAlert {

	@SuppressLint("InflateParams")
	@Override
	protected View createView(Context context) {
		// The layout is inflated without a parent, which the lint suppression above permits; the
		// casts below throw ClassCastException if the layout's views have other types.
		LayoutInflater inflate = LayoutInflater.from(context).cloneInContext(context);
		View view = inflate.inflate(R.layout.privetix_viewalert, null, false);
		btnYes = (Button) view.findViewById(R.id.btn_yes);
		btnNo = (Button) view.findViewById(R.id.btn_no);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		txtTitle = (TextView) view.findViewById(R.id.txt_title);
		txtMessage = (TextView) view.findViewById(R.id.txt_message);
		viewContent = (RelativeLayout) view.findViewById(R.id.view_content);
		viewFoot = (RelativeLayout) view.findViewById(R.id.view_foot);
		return view;
	}

}
