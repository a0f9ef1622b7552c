package ru.sysavik.cosmetic.base

import io.super_.cart.StateGraph

data class StateMachineInvalidTransitionException(
  val transition: StateGraph.Transition<*, *, *>
) : IllegalStateException() {
  /**
   * The message is the transition's text, so logs show which transition failed.
   */
  override val message: String = transition.toString()
}
