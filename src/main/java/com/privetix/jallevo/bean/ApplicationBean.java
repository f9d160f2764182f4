package com.privetix.jallevo.bean;

import android.app.Application;

/**
 * The running application, as the debug bean (TestBean) carries it.
 */
public class ApplicationBean {

    private final Application application;

    public ApplicationBean(Application application) {
        this.application = application;
    }
}
