package app.runner

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Runs one block at a time, cancelling and awaiting the previously running one.
 *
 * Each run's holder is registered in [running] BEFORE the body starts, so any prior holder can be cancelled. On completion the identity-keyed compare-and-set in [LatestTaskRunner.run] removes only the current holder; this never evicts a newer runner's slot.
 */
class LatestTaskRunner<R, ACC>(private val producer: (CoroutineScope) -> ACC, private val running:AtomicReference<TaskHolder?>, private val body: suspend (ACC) -> R) {
    suspend fun run(scope:CoroutineScope): R {
        // This is the caller's whole job, so a later run cancels the caller's scope, not just this
        // body.
        val deferred = scope.coroutineContext.job
        val holder = TaskHolder(deferred, producer(scope))
        val previous = running.getAndSet(holder)
        // Waits for the previous job to complete, so its body and cleanup finish before this body
        // starts.
        previous?.let { it.deferred.cancelAndJoin() }
        try {
            @Suppress("UNCHECKED_CAST") return body(holder.value as ACC)
        } finally {
            running.compareAndSet(holder, null)
        }
    }
}
