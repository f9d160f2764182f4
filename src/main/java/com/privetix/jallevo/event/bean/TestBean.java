package com.privetix.jallevo.event.bean;

import com.privetix.jallevo.bean.ApplicationBean;

/**
 * A debug bean the application graph hands out: the running application it was made for.
 */
public class TestBean {

    private final ApplicationBean applicationBean;

    public TestBean(ApplicationBean applicationBean) {
        this.applicationBean = applicationBean;
    }
}
