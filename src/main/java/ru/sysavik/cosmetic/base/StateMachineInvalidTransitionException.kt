/*
 * Illegal-state exception carrying a state machine transition, which also serves as its message
 * text.
 */
package ru.sysavik.cosmetic.base

import com.tinder.StateMachine

data class StateMachineInvalidTransitionException(
  val transition: StateMachine.Transition<*, *, *>
) : IllegalStateException() {
  override val message: String = transition.toString()
}
