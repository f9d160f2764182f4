package com.privetix.jallevo.presentation.editorv2.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder of the editor's media row that can be shown or hidden on its own.
 */
public class MediaContentViewHolder extends RecyclerView.ViewHolder {

    public MediaContentViewHolder(View itemView) {
        super(itemView);
    }

    public void showMe() {
        itemView.setVisibility(View.VISIBLE);
    }

    public void hideMe() {
        itemView.setVisibility(View.INVISIBLE);
    }
}
