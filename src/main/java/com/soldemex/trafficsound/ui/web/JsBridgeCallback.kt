/*
 * Declares callbacks whose methods all have empty default bodies, so an implementer overrides only
 * those it needs; the rest do nothing.
 */
package com.soldemex.trafficsound.ui.web

interface JsBridgeCallback {

    fun getAppInfo() {}

    fun jsToNews(data: String) {}

    fun linkpay(s: String) {}

    fun setShareInfo(info: String) {}

    fun setTitle(title: String) {}

    fun setShareUrl(url: String) {}

    fun downloadFile(data: String) {}

    /**
     * This is the only callback whose argument may be null, so an override must handle a null uri.
     */
    fun jumpPage(uri: String?) {}

    fun jumpLogin() {}

    fun jumpToWx() {}

}
