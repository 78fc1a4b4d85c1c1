package com.soldemex.trafficsound.ui.web

interface JsBridgeCallback {

    @JvmDefault
    fun getAppInfo() {}

    @JvmDefault
    fun jsToNews(data: String) {}

    @JvmDefault
    fun linkpay(s: String) {}

    @JvmDefault
    fun setShareInfo(info: String) {}

    @JvmDefault
    fun setTitle(title: String) {}

    @JvmDefault
    fun setShareUrl(url: String) {}

    @JvmDefault
    fun downloadFile(data: String) {}

    @JvmDefault
    fun jumpPage(uri: String?) {}

    @JvmDefault
    fun jumpLogin() {}

    @JvmDefault
    fun jumpToWx() {}

}
