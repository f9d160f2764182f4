package com.privetix.jallevo.di.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A controller that is not a screen: it is injected, then set up, when it is made.
 */
public abstract class BaseController {

    public BaseController() {
        injectDependencies();
        onInit();
    }

    /**
     * The modules of the controller's own graph.
     */
    protected List<Object> getModules() {
        return new ArrayList<>();
    }

    protected abstract void injectDependencies();

    protected abstract void onInit();
}
