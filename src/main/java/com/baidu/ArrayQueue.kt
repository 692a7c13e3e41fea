package com.baidu

/**
 * Simple FIFO queue (first-in-first-out). No synchronisation is provided.
 */
internal open class ArrayQueue<T : Any> {
    /**
     * Capacity must stay a power of two so that "and (size - 1)" wraps indices correctly.
     */
    private var buffer = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    /**
     * Adds element to this queue, possibly resizing capacity when needed.
     */
    fun addLast(element: T) {
        buffer[tail] = element
        tail = (tail + 1) and (buffer.size - 1)
        // The queue grows as soon as tail reaches head, so head == tail always means empty.
        if (tail == head) grow()
    }

    fun isEmpty(): Boolean = head == tail

    /**
     * Retrieves element that was first queued, or `null` if this queue is empty.
     */
    fun removeFirst(): T? {
        if (head == tail) return null
        val element = buffer[head]
        buffer[head] = null
        head = (head + 1) and (buffer.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    private fun grow() {
        val oldBuffer = buffer
        buffer = arrayOfNulls(oldBuffer.size shl 1)
        // Copies head..end and then 0..head into order. With size 16 and head 5 that is 11
        // elements, then 5, and tail becomes 16.
        oldBuffer.copyInto(buffer, 0, head)
        oldBuffer.copyInto(buffer, oldBuffer.size - head, 0, head)
        head = 0
        tail = oldBuffer.size
    }
}
