package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.privetixPublisher.data.GameDataManager;
import com.privetix.privetixPublisher.data.HotGamesListener;

public class GameHotFragment extends GameFragmentBase {
	private HotGamesListener dataListener = new HotGamesCallback(this);

	@Override
	protected void loadData()
	{
		// The listener is registered before the request so the reply has a receiver. onDestroyView
		// clears it again.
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
