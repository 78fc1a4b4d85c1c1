// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members this app calls, written from its callers.
package me.jessyan.autosize.internal;

/** Marks an activity or fragment that is to keep the system density. */
public interface CancelAdapt {
}
