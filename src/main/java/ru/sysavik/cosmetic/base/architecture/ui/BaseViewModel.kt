/*
 * Reducer-style base view model. Each event is passed with the current state to an overridable
 * reducer. A non-null result that differs from the current state is published through
 * stateLiveData and reported to onStateChanged. Ui, internal and error events have their own entry
 * points, while generic events, including resume and pause, go to reduceEvent. Whichever owner
 * observes stateLiveData lends its lifecycle, so that owner's resume and pause come back as
 * events. Router result listeners are stored and disposed in onCleared.
 */
package ru.sysavik.cosmetic.base.architecture.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.ResultListenerHandler
import io.super_.cart.ErrorEvent
import io.super_.cart.Event
import io.super_.cart.NavigationHandler
import io.super_.cart.ResultBundle
import io.super_.cart.Router
import io.super_.cart.ScreenResultKey
import ru.sysavik.cosmetic.base.logger.CrashReporter

abstract class BaseViewModel<VIEW_STATE, UI_EVENT : Event, INTERNAL_EVENT : Event, ERROR_EVENT : ErrorEvent> :
  ViewModel() {

  // Registers a result handler for the key; its disposable is released in onCleared.
  fun <T> Router.registerNavigation(
    key: ScreenResultKey<T> = ScreenResultKey(),
    navFunc: (Router, ScreenResultKey<T>, ResultBundle) -> Unit
  ) {
    // The same key.key links the router's result listener and the disposable released in onCleared.
    navFunc(this, key, routerQualifier)
    val handler = NavigationHandler(this@BaseViewModel, key)
    val disposable = setResultListener(key.key, handler)
    // Stored per key, so a later registration with an equal key replaces the entry.
    disposables[key] = disposable
  }


  data class Logger(private val tag: String = "") {
    // Logging is a no-op.
    fun log(message: String) {
    }
  }


  protected val logger = Logger(javaClass.simpleName)


  /**
   * Routes lifecycle signals through processEvent, so they reach reduceEvent like any generic
   * event.
   */
  private val lifecycleEventHandler: (LifecycleEvent) -> Unit = {
    processEvent(it)
    logger.log("LifecycleEvent=$it was sent to ViewModel")
  }


  private val lifecycleObserver = object : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
      lifecycleEventHandler(LifecycleEvent.Resume)
      logger.log("onResume with owner=$owner")
    }


    override fun onPause(owner: LifecycleOwner) {
      lifecycleEventHandler(LifecycleEvent.Pause)
      logger.log("onPause with owner=$owner")
    }
  }


  class BoundStateLiveData<VIEW_STATE>(
    initialValue: VIEW_STATE,
    private val lifecycleObserver: LifecycleObserver,
    private val logger: Logger
  ) : MutableLiveData<VIEW_STATE>(initialValue) {
    private var lifecycle: Lifecycle? = null


    override fun observe(owner: LifecycleOwner, observer: Observer<in VIEW_STATE?>) {
      super.observe(owner, observer)
      logger.log("observe ${observer} with owner=$owner")
      setLifecycle(owner.lifecycle)
    }


    override fun removeObserver(observer: Observer<in VIEW_STATE?>) {
      super.removeObserver(observer)
      logger.log("removeObserver ${observer}")
      if (!hasObservers()) {
        setLifecycle(null)
      }
    }


    /**
     * Attaches to the newest owner's lifecycle, leaving the previous one, and detaches once no
     * observers remain.
     */
    private fun setLifecycle(newLifecycle: Lifecycle?) {
      if (newLifecycle != null) {
        if (lifecycle !== newLifecycle) lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = newLifecycle
        // Adding to a lifecycle that is already resumed makes androidx replay onResume, so
        // observing from a resumed owner sends Resume at once.
        newLifecycle.addObserver(lifecycleObserver)
      } else {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = newLifecycle
      }
    }
  }


  abstract fun createInitialState(): VIEW_STATE


  /**
   * Lazy so that createInitialState runs once, on first use after construction, rather than while
   * subclass fields are still unset.
   */
  private val initialState: VIEW_STATE by lazy { createInitialState() }


  private val stateLiveDataLazy: Lazy<BoundStateLiveData<VIEW_STATE>> =
    lazy { BoundStateLiveData(initialState, lifecycleObserver, logger) }


  val stateLiveData: MutableLiveData<VIEW_STATE> get() = stateLiveDataLazy.value


  /**
   * Filled by registerNavigation and disposed all together in onCleared.
   */
  val disposables = mutableMapOf<ScreenResultKey<*>, ResultListenerHandler>()


  /**
   * Returning null from any reducer leaves the state untouched, and every default reducer does so.
   */
  open fun reduceEvent(event: Event, state: VIEW_STATE): VIEW_STATE? = null


  open fun reduceUiEvent(event: UI_EVENT, state: VIEW_STATE): VIEW_STATE? = null


  open fun reduceInternalEvent(event: INTERNAL_EVENT, state: VIEW_STATE): VIEW_STATE? = null


  open fun reduceError(event: ERROR_EVENT, state: VIEW_STATE): VIEW_STATE? = null


  open fun onStateChanged(oldState: VIEW_STATE, newState: VIEW_STATE, event: Event) {}


  /**
   * Publishes only when state is non-null and not equal to the current value, so a reducer
   * returning an equal data-class copy emits nothing. Assigning the LiveData value must happen on
   * the main thread, and onStateChanged runs after the new value is already set.
   */
  fun updateState(state: VIEW_STATE?, event: Event) {
    if (state != null && state != stateLiveData.value) {
      val prevState = stateLiveData.value
      stateLiveData.value = state
      onStateChanged(prevState!!, state, event)
    }
  }


  fun processEvent(event: Event) {
    // Falls back to initialState if the LiveData holds null.
    val newState = reduceEvent(event, stateLiveData.value ?: initialState)
    updateState(newState, event)
  }


  fun sendEvent(event: Event) {
    processEvent(event)
  }


  fun handleInternalEvent(event: INTERNAL_EVENT) {
    val newState = reduceInternalEvent(event, stateLiveData.value ?: initialState)
    updateState(newState, event)
  }


  fun handleUiEvent(event: UI_EVENT) {
    val newState = reduceUiEvent(event, stateLiveData.value ?: initialState)
    updateState(newState, event)
  }


  fun handleError(errorEvent: ERROR_EVENT) {
    // The error is logged before reducing, so it is reported even when reduceError returns null.
    CrashReporter.INSTANCE.logException(errorEvent.error)
    val newState = reduceError(errorEvent, stateLiveData.value!!)
    updateState(newState, errorEvent)
  }


  /**
   * Generic events fed by the lifecycle observer, which subclasses match in reduceEvent.
   */
  sealed class LifecycleEvent : Event {
    object Resume : LifecycleEvent()
    object Pause : LifecycleEvent()
  }


  override fun onCleared() {
    disposables.values.forEach { it.dispose() }
  }
}
