// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.rtlib;

import android.content.Context;

/** The chat emoticon table. The stand-in has no emoticons to load. */
public class ChatResource {
    public static void initChatResource(Context context) {
    }
}
