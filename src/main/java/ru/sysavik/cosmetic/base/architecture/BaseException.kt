/*
 * Base runtime exception whose cause is the wrapped, possibly null, exception property.
 */
package ru.sysavik.cosmetic.base.architecture

abstract class BaseException(open val exception: Exception?) : RuntimeException(exception) {
  override val cause: Throwable?
    get() = exception
}
