/*
 * Describes a downloadable item as a numeric type plus its URL.
 */
package cn.com.zenvifen.network.model.response

class DownloadFileInfoBean(
    val type: Int,
    val url: String
)
