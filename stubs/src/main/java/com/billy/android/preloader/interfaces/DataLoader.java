// Stand-in for PreLoader (com.billy.android.preloader), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.preloader.interfaces;

/** Loads the data; runs on a worker thread. */
public interface DataLoader<DATA> {
    DATA loadData();
}
