/*
 * List helpers: getList cuts a list into fixed-size chunks, getRemoveList and listNoDup drop
 * repeats within one list or against an older one, and readMutableList rebuilds a list from a
 * Parcel.
 */
package app.util

import android.os.Parcel

@Suppress("DuplicatedCode")
object ArrayUtil {
    @JvmStatic
    public fun <T> getList(mList: List<T>, tag: Int): List<List<T>> {
        val list = mutableListOf<List<T>>()
        if (mList.size % tag != 0) {
            val size = mList.size / tag + 1
            for (i in 0..<size) {
                val start = i * tag
                val end = i * tag + tag
                if (end < mList.size) {
                    list.add(mList.subList(start, end))
                } else if (end > mList.size) {
                    list.add(mList.subList(start, mList.size))
                } else if (mList.size < tag) {
                    list.add(mList.subList(0, mList.size))
                }
            }
        } else if (mList.size % tag == 0) {
            val size = mList.size / tag
            for (i in 0..<size) {
                val start = i * tag
                val end = i * tag + tag
                if (end <= mList.size) {
                    list.add(mList.subList(start, end))
                } else if (end > mList.size) {
                    list.add(mList.subList(start, mList.size))
                } else if (mList.size < tag) {
                    list.add(mList.subList(0, mList.size))
                }
            }
        }
        return list
    }

    @JvmStatic
    public fun <T> getRemoveList(list: List<T>): List<T> {
        val set = mutableSetOf<T>()
        val mutableList = mutableListOf<T>()
        list.forEach {
            if (set.add(it)) {
                mutableList.add(it)
            }
        }
        return mutableList
    }

    @JvmStatic
    public fun <T> listNoDup(
        oldList: MutableList<T>?,
        newList: MutableList<T>?,
    ): MutableList<T> {
        return if (newList == null) {
            mutableListOf()
        } else {
            if (oldList == null || oldList.isEmpty()) {
                newList
            } else {
                oldList.forEach { old ->
                    for (i in newList.indices.reversed()) {
                        if ("$old" == "${newList[i]}") {
                            newList.removeAt(i)
                        }
                    }
                }
                newList
            }
        }
    }
}

public inline fun <reified T> Parcel.readMutableList(): MutableList<T> {
    // Elements are unmarshalled with the class loader of T, and the cast does not check element
    // types.
    return readArrayList(T::class.java.classLoader) as MutableList<T>
}

/**
 * The items of list that this list does not hold yet, for adding a new page without repeats.
 */
fun <T> List<T>.getRemoveList(list: List<T>): List<T> {
    return list.filter { !this.contains(it) }.distinct()
}
