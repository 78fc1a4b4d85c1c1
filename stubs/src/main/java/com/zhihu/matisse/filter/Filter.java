// Stand-in for Matisse (com.zhihu.matisse), which no registry here serves: only the members this app calls, written from its callers.
package com.zhihu.matisse.filter;

/** Rules a pick must meet; the system picker used here offers no way to apply them. */
public abstract class Filter {
}
