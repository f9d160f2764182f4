package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;

/**
 * The application-wide objects that the framework's components build on.
 */
public interface ApplicationComponent {

    Application application();

    Context context();
}
