/*
 * Shares one Gson instance for encoding objects and for decoding JSON either by class or by a full
 * generic Type.
 */
package cn.com.zenvifen.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(jsonString: String, tClass: Class<T>): T {
        // Only JsonSyntaxException is caught, so malformed text yields null instead of throwing,
        // while other Gson errors still propagate.
        return try {
            gson.fromJson(jsonString, tClass)
        } catch (e: JsonSyntaxException) {
            null as T
        }
    }

    @JvmStatic
    fun <T> fromJson(jsonString: String, typeOfT: Type): T {
        return try {
            gson.fromJson(jsonString, typeOfT)
        } catch (e: JsonSyntaxException) {
            null as T
        }
    }
}
