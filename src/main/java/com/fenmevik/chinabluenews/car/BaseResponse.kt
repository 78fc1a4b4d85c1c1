/*
 * Common envelope for server replies: status fields default to null or 0, and each subclass
 * supplies the typed payload.
 */
package com.fenmevik.chinabluenews.car

abstract class BaseResponse<out T>(
        val flag: String? = null,
        val result: String? = null,
        val version: String? = null,
        val message: String? = null,
        val code: Int = 0) {
    abstract val data: T
}
