// Stand-in for Matisse (com.zhihu.matisse), which no registry here serves: only the members this app calls, written from its callers.
package com.zhihu.matisse.engine;

/** Loads the picker's thumbnails; the system picker used here draws its own, so nothing is asked of it. */
public interface ImageEngine {
}
