/*
 * Loads hot categories asynchronously through the shared GameDataManager instead of rendering them
 * at once. loadData registers this fragment's listener and then sends the request. onDestroyView
 * clears the listener, so replies stop reaching a fragment whose views are gone.
 */
package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.jallevo.download.DataManager;
import com.privetix.privetixPublisher.data.GameDataManager;
import com.privetix.privetixPublisher.data.HotGamesListener;

import javax.inject.Inject;

public class GameHotFragment extends GameFragmentBase {
	/**
	 * Set by its injector; the hot games come from GameDataManager, over the same game list.
	 */
	@Inject
	public DataManager dataManager;
	private HotGamesListener dataListener = new HotGamesCallback(this);

	@Override
	public void onInject(Object component) {
		this.component.inject(this);
		super.onInject(component);
	}

	@Override
	protected void loadData()
	{
		// The listener is set before the request so that an early reply still reaches it.
		GameDataManager.getInstance().setHotListener(this.dataListener);
		GameDataManager.getInstance().requestHotGames();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		GameDataManager.getInstance().setHotListener((HotGamesListener) null);
	}
}
