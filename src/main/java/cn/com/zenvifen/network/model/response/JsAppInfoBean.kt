/*
 * Bundles an app version name with a platform value that is always "android".
 */
package cn.com.zenvifen.network.model.response

/**
 * 向前端返回的app信息
 */
class JsAppInfoBean(
    val versionName: String
) {
    val platform: String = "android"
}
