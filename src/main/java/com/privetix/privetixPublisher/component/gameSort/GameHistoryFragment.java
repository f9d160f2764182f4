package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.privetixPublisher.data.GameHistoryStore;

public class GameHistoryFragment extends GameFragmentBase {
	@Override
	protected void loadData() {
		// Items come from the stored history and are rendered synchronously.
		this.items = GameHistoryStore.getHistory();
		renderButtons();
	}
}
