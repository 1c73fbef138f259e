// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.card;

/** An answer card published by the teacher. */
public class Card {
    private int type;
    private int[] itemIds = new int[0];
    private String[] itemTexts = new String[0];

    public int getType() {
        return type;
    }

    public int[] getItemIds() {
        return itemIds;
    }

    public String[] getItemTexts() {
        return itemTexts;
    }
}
