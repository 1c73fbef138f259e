/*
 * Answer-card item that extends the base card with two child lists: base cards in children and
 * Tk2UnLoginCardBean entries in childrenDTO. The setters store the given list references without
 * copying them.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;
import java.util.List;

public class Tk2CardBean extends Tk2BaseCardBean implements Serializable {
    private List<Tk2BaseCardBean> children;
    /**
     * Kept alongside children, with no code here relating the two lists or choosing between them.
     */
    private List<Tk2UnLoginCardBean> childrenDTO;

    public void setChildren(List<Tk2BaseCardBean> children) {
        this.children = children;
    }

    public void setChildrenDTO(List<Tk2UnLoginCardBean> childrenDTO) {
        this.childrenDTO = childrenDTO;
    }

    public List<Tk2BaseCardBean> getChildren() {
        return children;
    }

    public List<Tk2UnLoginCardBean> getChildrenDTO() {
        return childrenDTO;
    }
}
