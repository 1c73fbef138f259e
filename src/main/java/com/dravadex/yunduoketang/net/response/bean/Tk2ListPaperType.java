/*
 * Adds a generic list, kbPaperqstypeRels, to the paper fields inherited from Tk2PaperBean; each
 * use of the class fixes the element type T.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.view.bean.Tk2PaperBean;

import java.io.Serializable;
import java.util.List;

public class Tk2ListPaperType <T> extends Tk2PaperBean implements Serializable {


    List<T> kbPaperqstypeRels;

    public List<T> getKbPaperqstypeRels() {
        return kbPaperqstypeRels;
    }

    public void setKbPaperqstypeRels(List<T> kbPaperqstypeRels) {
        this.kbPaperqstypeRels = kbPaperqstypeRels;
    }
}
