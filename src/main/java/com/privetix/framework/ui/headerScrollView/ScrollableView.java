package com.privetix.framework.ui.headerScrollView;

/**
 * A content view of a HeaderScrollView that scrolls by itself.
 */
public interface ScrollableView {

    /**
     * True when the content shows its top, so a pull down may grow the header instead.
     */
    boolean isScrollToTop();
}
