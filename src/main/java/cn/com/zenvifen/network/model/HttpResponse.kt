/*
 * Generic reply carrying its payload in data, on top of the base envelope fields.
 */
package cn.com.zenvifen.network.model

class HttpResponse<T>(
    val data: T
) : BaseResponse()
