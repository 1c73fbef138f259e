/*
 * Declares access to the Application and a call that loads module application services.
 */
package com.dravadex.yunduoketang.basemodule.base.service;

import android.app.Application;

public interface ApplicationService {
    Application getApplication();

    void loadModuleApplicationService();
}
