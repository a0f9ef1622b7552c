/*
 * Forwards each upstream value unless the comparator finds its selected key equal to the key of
 * the last value passed on.
 */
package io.super_.cart

class DistinctFlow<T>(
  private val upstream: wm0<T>
) : wm0<T> {
  private val keySelector: (T) -> Any? = gn0.a_4
  private val comparator: (Any?, Any?) -> Boolean = gn0.b_3

  override suspend fun a(collector: xm0<in T>) {
    var previousKey: Any? = na0.a_4
    upstream.a(object : xm0<T> {
      override suspend fun o(value: T) {
        val v = keySelector(value)
        // The sentinel start value lets the first value through without calling the comparator;
        // skipped values leave previousKey unchanged.
        if (previousKey !== na0.a_4 && comparator(previousKey, v)) return
        previousKey = v
        collector.o(value)
      }
    })
  }
}
