package com.privetix.jallevo.injection.module;

import android.app.Activity;
import android.content.Context;

import com.privetix.alert.dialog.DialogAlert;
import com.privetix.apvideoplayer.VideoPlayer;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.net.HttpClient;
import com.privetix.framework.beans.net.impl.RequestFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.system.service.Player;

import dagger.Module;
import dagger.Provides;

/**
 * What a screen's component gives its screen and pages beyond the core graph: the package
 * context, the dialog host of its activity and the framework-named http client and request
 * factory.
 */
@Module
public class ScreenModule {

    @Provides
    @QualifierPackageContext.packageContext
    public Context providePackageContext() {
        return JallevoApplication.getPackageContext();
    }

    /**
     * The full-screen player's player: the video player view, over the screen.
     */
    @Provides
    public Player providePlayer(Activity activity) {
        return new VideoPlayer(activity);
    }

    @Provides
    public DialogHost provideDialogHost(Activity activity) {
        return new DialogAlert.DialogAlertBuilder(activity);
    }

    @Provides
    public HttpClient provideHttpClient(@QualifierPackageContext.packageContext Context context,
            String userAgent) {
        return new HttpClient(context, userAgent);
    }

    @Provides
    public RequestFactory provideRequestFactory() {
        return new RequestFactory();
    }
}
