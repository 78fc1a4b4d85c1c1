/*
 * Common envelope fields for server replies, each optional with a default.
 */
package cn.com.zenvifen.network.model

open class BaseResponse(
    val flag: String? = null,
    val result: String? = null,
    val version: String? = null,
    val code: Int = 0
)
