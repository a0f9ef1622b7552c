/*
 * Wraps an ApiException from the profile network layer as a DomainException and exposes it as both
 * its cause and its exception.
 */
package ru.sysavik.cosmetic.feature.profile.domain

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException

class ProfileApiDomainException(override val cause: ApiException) : DomainException(cause) {

  override val exception: Exception get() = cause

  companion object
}
