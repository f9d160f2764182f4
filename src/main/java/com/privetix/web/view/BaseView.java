/*
 * Empty marker type that bounds the view parameter of Presenter.
 */
package com.privetix.web.view;

public interface BaseView {
}
