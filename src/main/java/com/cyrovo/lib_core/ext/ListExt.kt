/*
 * Copies the elements, in order, into a new mutable ArrayList.
 */
package com.cyrovo.lib_core.ext

/**
 * 将集合对象转换为ArrayList对象
 */
fun <E> List<E>.toArrayList(): ArrayList<E> {
    val list = ArrayList<E>()
    for (element: E in this) {
        list.add(element)
    }
    return list
}
