// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.utils;

/** Masks blocked words in chat text. */
public class WordFilter {

    /**
     * Replaces every occurrence of each word in words (one word a line) by as many '*' when
     * replace is true. Null text comes back as it is.
     */
    public String filter_replace_search(String text, boolean replace, String words) {
        if (text == null || words == null || !replace) {
            return text;
        }
        String result = text;
        for (String word : words.split("\n")) {
            word = word.trim();
            if (!word.isEmpty()) {
                result = result.replace(word, new String(new char[word.length()]).replace('\0', '*'));
            }
        }
        return result;
    }
}
