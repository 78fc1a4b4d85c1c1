// Stand-in for PreLoader (com.billy.android.preloader), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.preloader.interfaces;

/** Gets the loaded data on the main thread. */
public interface DataListener<DATA> {
    void onDataArrived(DATA data);
}
