package io.super_.cart

import kotlinx.coroutines.scheduling.Task

/**
 * Lightweight base for dispatchers that need an internal event queue.
 * It manages reference counting and shutdown semantics for implementors.
 */
internal abstract class EventLoop : DispatcherBase() {

    /**
     * The reference counter:
     * - isActive uses the counter to decide the current state, for which a threshold is used
     * - incrementUseCount and decrementUseCount can incorporate unconfined task into the count or exclude it
     */
    @JvmField
    var referenceCount = 0L
    @JvmField
    var isShutdownPending = false

    open fun shutdown() {}

    /**
     * Unconfined uses count in the upper 32 bits and confined uses in the lower bits. Any confined
     * use arms a shutdown for when the count falls to zero.
     */
    internal fun incrementUseCount(unconfined: Boolean) {
        referenceCount += useCountDelta(unconfined)
        if (!unconfined) isShutdownPending = true
    }

    internal fun decrementUseCount(unconfined: Boolean) {
        referenceCount -= useCountDelta(unconfined)
        if (referenceCount > 0) return
        if (isShutdownPending) shutdown()
    }

    /**
     * True once the count reaches 1 shl 32 (4294967296), for example with a single unconfined use.
     */
    internal val isActive: Boolean
        get() = referenceCount >= useCountDelta(unconfined = true)

    internal fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    /**
     * Processes next event in this event loop.
     *
     * @return 0 if a task was run, otherwise [Long.MAX_VALUE].
     */
    open fun processNextEvent(): Long {
        if (!processNextTask()) {
            return Long.MAX_VALUE
        }
        return 0L
    }

    @JvmField
    var taskQueue: ArrayQueue<Task<*>>? = null

    internal fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index, which requires a power-of-two array size. Doubling keeps the
        // size a power of two.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head right after an insert means the buffer is full; head equal to tail
        // otherwise means empty.
        if (queue.tail == head) {
            // The ring buffer is full: double its capacity and unwrap the contents
            val size = elements.size
            val newElements = arrayOfNulls<Any?>(size shl 1)
            // Example with size 4 and head 2: old slots 2..3 move to 0..1 and slots 0..1 move to
            // 2..3, giving head 0 and tail 4.
            elements.copyInto(newElements, startIndex = head)
            val current = queue.elements
            current.copyInto(newElements, current.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    internal fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var element: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            element = elements[head]
            // Clearing the slot lets the finished task be collected.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val task = element as Task<*>? ?: return false

        task.run()

        return true
    }

}
