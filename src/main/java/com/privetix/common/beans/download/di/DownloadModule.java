/*
 * Dagger module that supplies a new Download for each injection.
 */
package com.privetix.common.beans.download.di;

import android.content.Context;

import com.privetix.common.beans.download.Download;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloadModule {

    @Provides
    public Download provideDownload(Context context) {
        return new Download();
    }
}
