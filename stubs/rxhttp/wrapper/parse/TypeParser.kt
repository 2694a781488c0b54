// Stand-in for the RxHttp library (not served): a parser that knows its target types.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    @JvmField
    protected val types: Array<Type>

    /** Takes T from the subclass's generic superclass, e.g. `object : ResponseParser<User>() {}`. */
    protected constructor() {
        types = arrayOf((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
