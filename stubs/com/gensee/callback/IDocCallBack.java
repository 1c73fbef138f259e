// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;

public interface IDocCallBack {
    void onDocOpened(PduDoc doc);

    void onDocClosed(int docId);

    void onDocPageReady(int docId, PduPage page, byte[] data);

    void onDocPageSize(int width, int height);

    void onDocGotoPage(int docId, int pageId, int step);

    void onDocGotoAnimation(int docId, int pageId, int step);

    void onDocUploadStatus(int docId, int status);

    void onDocReceiveAnno(int docId, int pageId, AbsAnno anno);

    void onDocRemoveAnno(int docId, int pageId, long annoId);

    void onDocRename(int docId, String name);

    void onDocSavedOnServer(int docId, boolean saved, boolean changed);

    void onDocJoinConfirm(boolean confirm);

    void onPageChanged(int docId, int pageId, int width, int height);
}
