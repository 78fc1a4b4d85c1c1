/*
 * Error carrying a display message along with the underlying cause.
 */
package com.fenmevik.chinabluenews.car

class ResponseException(message: String?, throwable: Throwable?) : Exception(message, throwable)
