/*
 * Dagger component that fills the dependencies of share tasks. It relies on NetComponent for its
 * network objects and offers one inject method for the abstract task and for each concrete
 * platform task.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.inject.ShareTaskScope;

import dagger.Component;

/**
 * The scope annotation ties scoped bindings to one component instance, and the NetComponent
 * dependency must be supplied when the component is built.
 */
@ShareTaskScope
@Component(dependencies = {NetComponent.class})
public interface ShareTaskComponent {
    // Overloads are chosen by the argument's static type, so a concrete task held through an
    // AbsShareTask reference goes to this method.
    void inject(AbsShareTask task);
    void inject(GoplayFacebookShareTask task);
    void inject(GoplayTwitterShareTask task);
    void inject(GoplayYoutubeShareTask task);
    void inject(TestFacebookShareTask task);
    void inject(TestTwitterShareTask task);
    void inject(TestYoutubeShareTask task);
}
