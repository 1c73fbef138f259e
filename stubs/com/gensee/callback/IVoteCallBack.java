// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

/** Vote events; the app overrides none of them. */
public interface IVoteCallBack {
}
