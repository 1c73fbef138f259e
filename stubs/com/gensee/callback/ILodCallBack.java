// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

/** On-demand (LOD) media events; the app overrides none of them. */
public interface ILodCallBack {
}
