/*
 * Fragment-scoped Dagger component that fills fragment fields from FragmentBaseModule plus the
 * application graph it depends on and extends. A fragment calls the overload for its own class.
 * The overloads cover fragments from several packages, including two from the publisher component.
 */
package com.privetix.jallevo.di.component;

import com.privetix.jallevo.di.module.fragment.FragmentBaseModule;
import com.privetix.jallevo.di.scope.FragmentScope;
import com.privetix.jallevo.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.jallevo.presentation.fragment.DashboardFragment;
import com.privetix.jallevo.presentation.fragment.EmailRegisterFragment;
import com.privetix.privetixPublisher.component.gameSort.GameHistoryFragment;
import com.privetix.privetixPublisher.component.gameSort.GameHotFragment;
import com.privetix.jallevo.presentation.fragment.MarketAllFragment;
import com.privetix.jallevo.presentation.fragment.MarketFilterFragment;
import com.privetix.jallevo.presentation.fragment.MarketHeadFragment;
import com.privetix.jallevo.presentation.fragment.MarketPicFragment;
import com.privetix.jallevo.presentation.fragment.MarketTextFragment;
import com.privetix.jallevo.presentation.fragment.MarketTransFragment;
import com.privetix.jallevo.presentation.fragment.MySpaceFragment;
import com.privetix.jallevo.presentation.fragment.PhoneRegisterFragment;
import com.privetix.jallevo.presentation.fragment.ToolFragment;
import com.privetix.jallevo.presentation.fragment.WebViewFragment;

import dagger.Component;

/**
 * FragmentScope must differ from ApplicationScope on the dependency, and scoped bindings last as
 * long as the component instance a fragment builds.
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = FragmentBaseModule.class)
public interface FragmentComponent extends ApplicationComponent {
	/**
	 * Each overload covers exactly its declared type, so a fragment subclass with extra injected
	 * fields needs a separate entry.
	 */
	void inject (DashboardFragment event);
	void inject (ToolFragment event);
	void inject (MarketFilterFragment event);
	void inject (MarketTextFragment event);
	void inject (MarketPicFragment event);
	void inject (MarketTransFragment event);
	void inject (MarketAllFragment event);
	/**
	 * Types from another package can be injected here as long as their injected fields are
	 * non-private, which Dagger requires for field injection.
	 */
	void inject (GameHistoryFragment event);
	void inject (GameHotFragment event);
	void inject (MarketHeadFragment event);
	void inject (EmailRegisterFragment event);
	void inject(PhoneRegisterFragment event);
	void inject (UserSpaceFragment event);
	void inject(WebViewFragment event);
	void inject (MySpaceFragment event);
}
