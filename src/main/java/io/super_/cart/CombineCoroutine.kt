/*
 * Adapts a two-argument suspend transform to the array-based combine block and emits the transform
 * of the first two sources.
 */
package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

internal class CombineCoroutine(private val transform: suspend (Any?, Any?) -> Any?) : suspend FlowCollector<Any?>.(Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, sources: Array<Any?>) {
        collector.emit(transform(sources[0], sources[1]))
    }
}
