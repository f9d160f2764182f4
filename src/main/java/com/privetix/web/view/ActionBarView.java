/*
 * Declares the action bar operations a web page host offers: visibility, text or image title, top
 * progress bar, back behaviour, header and hiding share.
 */
package com.privetix.web.view;

public interface ActionBarView {
    void setActionBarVisibility(int v);

    void setActionBarTitle(String title);

    void setTopProgressBarVisibility(int gone);

    void setTopProgressBarValue(int currProgress);

    void setBreakBack(String param);

    void setHead(String param);

    void hideShare();

    void setActionBarImageTitle(String param);
}
