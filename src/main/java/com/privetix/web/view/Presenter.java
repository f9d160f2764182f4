/*
 * Binds a presenter to a view of type V and to resume, pause and destroy lifecycle calls.
 */
package com.privetix.web.view;

public interface Presenter<V extends BaseView> {

    void setView(V v);

    void resume();

    void pause();

    void destroy();
}
