// Stand-in for MZBannerView (com.zhouwei.mzbanner, the app-customised copy), which no registry here serves: only the members this app calls, written from its callers.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
