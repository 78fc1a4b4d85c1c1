/*
 * Turns failures into a ResponseException that carries a user-facing message and keeps the
 * original as the cause. An existing ResponseException passes through unchanged, and JvmName sets
 * the Java class name.
 */
@file:JvmName("ResponseExceptionKt")

package com.fenmevik.chinabluenews.car

import java.io.IOException

import retrofit2.HttpException

fun Throwable.toResponseException(): ResponseException {
    return when (this) {
        is ResponseException -> {
            this
        }
        is HttpException -> {
            // Only status 401 gets a fixed message; other codes keep the exception's own message.
            val message = if (code() == 401) "身份验证过期，请重新登录" else this.message
            ResponseException(message, this)
        }
        is IOException -> {
            ResponseException("网络超时，请重试", this)
        }
        else -> {
            ResponseException("未知错误，请重试", this)
        }
    }
}

/**
 * Builds one directly from a message; the cause defaults to null.
 */
fun toResponseException(message: String?, throwable: Throwable? = null): ResponseException {
    return ResponseException(message, throwable)
}
