/*
 * Progress indicator that inflates a layout holding a ProgressBar and drives that bar directly. It
 * makes itself visible on any progress update and hides by going GONE.
 */
package com.welretra.webclient.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.welretra.webclient.R;

/**
 * Only a (Context, int) constructor exists, so this view is built in code rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public class DefaultWebProgressView extends BaseWebProgressView {

    private ProgressBar progressBar;

    public DefaultWebProgressView(@NonNull Context context, int progressDrawable) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.web_view_def_progress, this);
        progressBar = findViewById(R.id.progress_bar);
        // A drawable id of 0 keeps the bar's drawable from the inflated layout.
        if (progressDrawable != 0) {
            // keep the old drawable's bounds so the bar isn't drawn with empty bounds
            Rect progressRect = progressBar.getProgressDrawable().getBounds();
            progressBar.setProgressDrawable(context.getResources().getDrawable(progressDrawable));
            progressBar.getProgressDrawable().setBounds(progressRect);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void reset() {
        progressBar.setProgress(0);
    }

    @Override
    public void setProgress(int progress) {
        // Because this turns the view visible, callers need not call show before reporting
        // progress.
        if (DefaultWebProgressView.this.getVisibility() != VISIBLE) {
            DefaultWebProgressView.this.setVisibility(VISIBLE);
        }
        progressBar.setProgress(progress);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // Null lets the host keep its default layout params for this view.
        return null;
    }


}
