/*
 * Response envelope with the given payload; its inherited status fields keep their null or 0
 * defaults.
 */
package com.fenmevik.chinabluenews.car

 class HttpResponse<out T>(
 override val data: T) : BaseResponse<T>()
