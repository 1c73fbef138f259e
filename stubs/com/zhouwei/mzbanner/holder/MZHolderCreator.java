// Stand-in for MZBannerView's MZHolderCreator (not served by Maven Central): only the members this app calls.
package com.zhouwei.mzbanner.holder;

/** Makes a new view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
