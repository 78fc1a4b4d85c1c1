// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

/** Told when a picker view is dismissed; o is that picker view. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
