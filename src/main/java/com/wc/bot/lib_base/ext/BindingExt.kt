package com.wc.bot.lib_base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates the binding named by the activity's ViewBinding type argument. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> AppCompatActivity.inflateBinding(): VB =
    bindingClass(javaClass)
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

/** Inflates the binding named by the fragment's ViewBinding type argument. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
): VB =
    bindingClass(javaClass)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, attachToParent) as VB

private fun bindingClass(from: Class<*>): Class<out ViewBinding> =
    typeArgument(from, ViewBinding::class.java)
        ?: throw IllegalStateException("${from.name} names no ViewBinding type argument")

/**
 * The first type argument of a subtype of [bound] given to a superclass of [from], searched from
 * [from] upwards, so the most derived class's choice wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(from: Class<*>, bound: Class<T>): Class<out T>? {
    var type: Class<*>? = from
    while (type != null && type != Any::class.java) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            for (argument in generic.actualTypeArguments) {
                val raw = argument as? Class<*> ?: (argument as? ParameterizedType)?.rawType as? Class<*>
                if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<out T>
            }
        }
        type = type.superclass
    }
    return null
}
