package com.dravadex.yunduoketang.net.subsciber;

import android.app.Dialog;

/**
 * A screen that can show the loading dialog of a request.
 */
public interface IProgressDialog {

    Dialog getIProgressDialog();
}
