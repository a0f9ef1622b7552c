/*
 * Defines the domain-layer exception base type, which carries an optional cause and message. Its
 * Common subclasses each expose their cause through exception: GeneralException needs a non-null
 * cause, MappingException allows null, and NetworkException wraps a NetworkLayerException and
 * carries MarkerInterface.
 */
package ru.sysavik.cosmetic.base.domain

import io.super_.cart.MarkerInterface
import ru.sysavik.cosmetic.base.architecture.BaseException
import ru.sysavik.cosmetic.base.network.NetworkLayerException

/** Base exception of the domain layer. **/
public open class DomainException(
  cause: Exception?,
  override val message: String? = null
) : BaseException(cause) {

  /** Common exceptions. **/
  sealed class Common {

    internal open class GeneralException(
      final override val cause: Exception
    ) : DomainException(
        cause
    ) {
      final override val exception: Exception get() = cause
    }

    open class MappingException(
      cause: Exception?
    ) : DomainException(cause, null) {
      override val exception: Exception? = cause
      /**
       * cause reports the same value as exception, which holds the constructor argument.
       */
      override val cause: Throwable? get() = exception
    }

    internal class NetworkException(
      override val cause: NetworkLayerException
    ) : DomainException(cause), MarkerInterface {
      override val exception: Exception get() = cause
    }
  }
}
