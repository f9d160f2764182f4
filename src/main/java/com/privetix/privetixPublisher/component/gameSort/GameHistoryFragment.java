/*
 * Shows recently used categories: loadData takes the list from RecentSortManager and renders it at
 * once. Injection for this subclass runs before the base class's injection.
 */
package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.privetixPublisher.data.RecentSortManager;

public class GameHistoryFragment extends GameFragmentBase {
	@Override
	public void onInject(Object component) {
		this.component.inject(this);
		super.onInject(component);
	}

	@Override
	protected void loadData() {
		this.items = RecentSortManager.getRecentSorts();
		renderButtons();
	}
}
