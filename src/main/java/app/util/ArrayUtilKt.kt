@file:JvmName("ArrayUtilKt")

package app.util

import android.os.Parcel

public inline fun <reified T> Parcel.readMutableList(): MutableList<T> {
    // The cast is unchecked, so element types are not verified here. The reified T supplies the
    // class loader.
    return readArrayList(T::class.java.classLoader) as MutableList<T>
}

/**
 * The items of list that this list does not hold yet, for adding a new page without repeats.
 */
fun <T> List<T>.getRemoveList(list: List<T>): List<T> {
    return list.filter { !this.contains(it) }.distinct()
}
