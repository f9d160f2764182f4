// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by any registry):
// the type of the layout handed to OnRefreshListener.onRefresh. The callers call nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
