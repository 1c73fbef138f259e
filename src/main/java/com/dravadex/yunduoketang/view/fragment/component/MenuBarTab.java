package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

/**
 * A host activity with a tab bar that hands its injected session and net manager on to the
 * fragments in its tabs.
 */
public interface MenuBarTab {
    NetManager getNetManager();

    DaoSession getDaoSession();
}
