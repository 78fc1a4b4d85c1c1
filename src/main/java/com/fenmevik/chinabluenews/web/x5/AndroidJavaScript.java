package com.fenmevik.chinabluenews.web.x5;

/**
 * The "csd" JavaScript bridge of the news detail WebView. The bundled templates call none of its
 * methods; it keeps the bridge name present for pages that test for it.
 */
public class AndroidJavaScript {
}
