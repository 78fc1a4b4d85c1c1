/*
 * Kotlin extension shortcuts over GsonUtil; fromJson takes its target class from the reified type
 * argument.
 */
@file:JvmName("GsonUtilKt")

package cn.com.zenvifen.util

import java.lang.reflect.Type

inline fun <reified T> String.fromJson(): T = GsonUtil.fromJson(this, T::class.java)

inline fun <reified T> String.fromGson(type: Type): T = GsonUtil.fromJson(this, type)

inline fun <reified T : Any> T.toGson(): String = GsonUtil.toJson(this)
