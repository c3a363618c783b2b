/*
 * Holds at most limitedSize items in first-in, first-out order, dropping the oldest when a new one
 * is added to a full queue.
 */
package app.click

import java.util.ArrayList
import java.util.LinkedList

class LimitQueue<E>(private val limitedSize: Int) {
    private val linkedList = LinkedList<E>()

    operator fun get(position: Int): E = linkedList.get(position)

    /**
     * Returns a new list, so AntiShake iterates a snapshot.
     */
    fun getArrayList(): ArrayList<E> = ArrayList(linkedList)

    fun getFirst(): E = linkedList.first

    fun getLast(): E = linkedList.last

    fun offer(e: E) {
        // With a limit of 20 and 20 items held, the head is polled first, so the size stays 20.
        if (linkedList.size >= limitedSize) {
            linkedList.poll()
        }
        linkedList.offer(e)
    }

    fun size(): Int = linkedList.size

    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        var i = 0
        val len = linkedList.size
        while (i < len) {
            sb.append(linkedList[i])
            sb.append(" ")
            i++
        }
        return sb.toString()
    }
}
