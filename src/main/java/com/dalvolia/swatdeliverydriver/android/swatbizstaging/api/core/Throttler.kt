package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core

class Throttler(private var intervalMillis: Long = 5000L) {
    private var lastRequestTime: Long = 0
    private val queue: MutableList<() -> Unit> = mutableListOf()

    /**
     * Fast-forwards the throttler, so that a new request is allowed after about 100 ms.
     */
    fun fastForward() {
        // Example: interval 5000 and now 20000 give lastRequestTime 15100, so allowRequest passes
        // from 20100.
        lastRequestTime = System.currentTimeMillis() - intervalMillis + 100
    }

    /**
     * Runs a throttling check and records the request time if allowed, discarding the result.
     */
    fun apply() {
        allowRequest()
    }

    /**
     * Checks if a new request is allowed based on throttling rules.
     * Returns `true` if allowed, `false` otherwise.
     */
    fun allowRequest(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With lastRequestTime starting at 0, the first call passes.
        return if (currentTime - lastRequestTime >= intervalMillis) {
            lastRequestTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * Adds a task to the queue.
     */
    fun addToQueue(task: () -> Unit) {
        queue.add(task)
    }

    /**
     * Executes the last request in the queue and clears all pending requests.
     */
    fun executeLast() {
        if (queue.isEmpty()) return
        // Only the newest task runs; earlier queued tasks are dropped.
        queue.last().invoke()
        queue.clear()
    }

    /**
     * Enqueues a new throttled request. Executes the last one if allowed.
     */
    fun enqueueTask(task: () -> Unit) {
        addToQueue(task)
        // A rejected task stays queued until a later enqueueTask or executeLast call runs it.
        if (allowRequest()) {
            executeLast()
        }
    }
}
