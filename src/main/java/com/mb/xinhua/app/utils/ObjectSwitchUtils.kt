/*
 * Converts objects to and from JSON through one shared Gson instance. fromJson passes the erased
 * class of T. fromArrayJson hands Gson a hand-built ParameterizedType describing ArrayList with
 * T's class as its only type argument and no owner type.
 */
package com.mb.xinhua.app.utils

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ObjectSwitchUtils {
    /**
     * gson is public because the public inline functions below reference it, and public inline
     * functions cannot use private members.
     */
    val gson = Gson()

    fun <T> toJson(obj: T?): String {
        val instance = gson.toJson(obj)
        return instance
    }

    /**
     * T::class.java drops any generic arguments of T, so for a generic T Gson sees only the raw
     * class.
     */
    inline fun <reified T> fromJson(json: String): T{
        val instance = gson.fromJson(json, T::class.java)
        return instance
    }


    /**
     * 使用Kotlin reified特性处理数组对象
     */
    inline fun <reified T> fromArrayJson(json: String): T {
        val listType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> = arrayOf(T::class.java)
            override fun getOwnerType(): Type? = null
            override fun getRawType(): Type = ArrayList::class.java
        }
        return gson.fromJson(json, listType)
    }
}
