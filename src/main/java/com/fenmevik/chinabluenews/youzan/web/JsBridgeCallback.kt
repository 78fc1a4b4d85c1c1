/*
 * Declares the callbacks an implementer can receive, as an interface whose every method has an
 * empty default body. An implementer overrides only the methods it needs, and calls to the rest do
 * nothing. Most methods take a single raw String; nothing here parses it, so the implementer must
 * interpret its format.
 */
package com.fenmevik.chinabluenews.youzan.web

/**
 * Because every method has a default body, an object can implement this with no overrides at all
 * and still compile. A call to a method that was never overridden is silently ignored rather than
 * failing.
 */
interface JsBridgeCallback {
    /**
     * 与h5交互
     * setTitle
     */
    fun setTitle(title: String) {

    }

    /**
     * Takes no payload, unlike setTitle. Like every member here it returns Unit, so no result can
     * travel back to the caller through a return value.
     */
    fun needRefresh() {

    }

    /**
     * 打开新页面
     */
    fun jumpPage(uri: String?) {

    }

    /**
     * jsToNews
     */
    fun jsToNews(data: String) {

    }

    /**
     * jumpToWx
     */
    fun jumpToWx() {

    }

    /**
     * ready
     */
    fun ready() {

    }

    /**
     * goToShare
     */
    fun goToShare() {

    }

    /**
     * jumpLogin
     */
    fun jumpLogin() {

    }

    /**
     * openMap
     */
    fun openMap(data: String) {

    }

    /**
     * openUrl
     */
    fun openUrl(data: String) {

    }

    /**
     * monitorBack
     */
    fun monitorBack() {

    }

    /**
     * commentSuccess
     */
    fun commentSuccess(data: String) {

    }

    /**
     * beginComment
     */
    fun beginComment(data: String) {

    }

    /**
     * 下载文件
     */
    fun downloadFile(data: String) {

    }

    /**
     * linkpay
     */
    fun linkpay(s: String) {

    }

    /**
     * goBack
     */
    fun goBack(data: String) {

    }

    /**
     * getLocation
     */
    fun getLocation() {

    }

    /**
     * setActivityInfo
     */
    fun setActivityInfo(data: String) {

    }

    /**
     * sendLiveInfo
     */
    fun sendLiveInfo(data: String) {

    }


    /**
     * titleClick
     */
    fun titleClick(data: String) {

    }

    /**
     * typeClick
     */
    fun typeClick(data: String) {

    }


    /**
     * voteClick
     */
    fun voteClick(data: String) {

    }
    /*
     *columnClick
     */
    fun columnClick(data: String) {

    }

    /*
     *videoPlay
     */

    fun videoPlay(videoUrl: String){

    }
    /*
        *goToAuthentication
     */
    fun  goToAuthentication(){

    }

    /*
    *getUserMedia
     */
    fun getUserMedia(){}

    /**
     * setAppNavagationBar
     */
    fun setAppNavagationBar(title: String) {
    }

    /**
     * setShareUrl
     * 设置分享链接
     */
    fun setShareUrl(url: String) {
    }
    /**
     * setSubscribeInfo
     */
    fun setSubscribeInfo(data: String) {
    }

    /**
     * getUserInfo
     */
    fun getUserInfo() {
    }

    /**
     * getAppInfo
     */
    fun getAppInfo() {
    }

    /**
     * config
     */
    fun config(data: String) {
    }

    /**
     * 获取埋点信息
     */
    fun getBuriedParam() {
    }

    /**
     * setGtBuriedParam
     */
    fun setGtBuriedParam(info: String) {

    }

    /**
     * 设置分享参数
     */
    fun setShareInfo(info: String) {

    }
}
