package com.dravadex.yunduoketang.view.bean;

/**
 * An entry of an alphabetically indexed list: its name and the letter it is sorted under.
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
