/*
 * Collects standalone helpers in one companion: starting coroutines and switching their context
 * (withContext, async, asyncCoroutine, runBlocking, delay, continuation interception), reading
 * system properties, Android resource and view helpers, a UTF-8 check of an okio Buffer, and
 * boxing of primitive classes. The class itself answers get with the current flag value from
 * FlagProviders and returns any transformed value unchanged. The helpers share no mutable state;
 * the companion only holds two AppUtils2 objects. The systemProp overloads call one another: the
 * Int form widens to the Long range check, which reads through the String form, and that form
 * turns a SecurityException into null.
 */
package io.super_.cart

import kotlinx.coroutines.AbstractCoroutine
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.BlockingCoroutine
import okio.Buffer
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyDeferredCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.UndispatchedCoroutine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.io.EOFException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.locks.LockSupport
import org.koin.android.error.MissingAndroidContextException

/**
 * The roles that R8 had merged into [AppUtils2] besides the screen arguments and the exception
 * mapping (in [ApiExceptionMapper]), unchanged.
 */
open class AppUtils2MergedRoles : Transformer, ValueSupplier {

    /**
     * Reads what FlagProviders.current's supplier holds at call time, so two calls can answer
     * differently. A supplier holding anything but FlagValues throws ClassCastException at the
     * cast.
     */
    override fun get(): Any? {
        return (FlagProviders.current.supplier.get() as FlagValues).currentValue()
    }

    /**
     * Identity transform: the context is ignored and the same object comes back.
     */
    override fun transform(value: Transformable, context: TransformContext): Transformable = value

    companion object {
        /**
         * INSTANCE and SECOND_INSTANCE are two distinct AppUtils2 objects, created when the
         * companion loads, so they never compare equal by identity.
         */
        @JvmField
        val INSTANCE = AppUtils2()

        @JvmField
        val SECOND_INSTANCE = AppUtils2()

        /**
         * Runs block for a suspended caller in its context merged with context, and picks one of
         * three start paths by what the merge changed.
         */
        @JvmStatic
        fun withContext(
            context: CoroutineContext,
            block: (Any?, Any?) -> Any?,
            continuation: Continuation<Any?>
        ): Any? {
            val oldContext = continuation.context
            // Without copyable elements, a plain plus merges the two, and entries of context
            // replace old entries with the same key; otherwise CoroutineContexts.foldCopies does
            // the merge.
            val newContext = if (!CoroutineContexts.hasCopyableElements(context)) {
                oldContext.plus(context)
            } else {
                CoroutineContexts.foldCopies(oldContext, context, false)
            }
            CoroutineHelpers.checkCompletion(newContext)
            // An unchanged context runs block in a ScopeCoroutine on the caller's thread, with no
            // dispatch. Passing EmptyCoroutineContext leads here, because plus with an empty
            // context returns the receiver itself.
            if (newContext === oldContext) {
                val coroutine = ScopeCoroutine<Any?>(newContext, continuation)
                return CoroutineHelpers.startUndispatchedOrReturn(coroutine, coroutine, block)
            }
            val key = ContinuationInterceptor.Key.INSTANCE
            // Same dispatcher but other elements changed, such as a new name: no thread hop is
            // needed. Only the thread-local elements are swapped in for the start, and finally
            // puts them back even if block throws.
            if (newContext.get(key) == oldContext.get(key)) {
                // Same dispatcher: run undispatched with the new thread context
                val coroutine = UndispatchedCoroutine<Any?>(newContext, continuation)
                val oldState = ThreadContexts.updateThreadContext(newContext, null)
                return try {
                    CoroutineHelpers.startUndispatchedOrReturn(coroutine, coroutine, block)
                } finally {
                    ThreadContexts.restoreThreadContext(newContext, oldState)
                }
            }
            // With a different dispatcher, block is started cancellably through CoroutineStarters
            // on a DispatchedCoroutine that wraps the caller's continuation.
            val coroutine = DispatchedCoroutine<Any?>(newContext, continuation)
            CoroutineStarters.startCoroutineCancellable(block, coroutine, coroutine)
            return coroutine.E0()
        }

        /**
         * Runs block with threadState as its first argument while threadContext's thread-local
         * elements are installed. Its continuation is wrapped in a StackFrameContinuation bound to
         * threadContext, and finally restores the previous state even when block throws.
         */
        @JvmStatic
        fun invokeWithThreadContext(
            threadContext: CoroutineContext,
            threadState: Any?,
            oldState: Any?,
            block: (Any?, Any?) -> Any?,
            continuation: Continuation<Any?>
        ): Any? {
            val previousState = ThreadContexts.updateThreadContext(threadContext, oldState)
            return try {
                val stackFrameContinuation = StackFrameContinuation<Any?>(continuation, threadContext)
                block.invoke(threadState, stackFrameContinuation)
            } finally {
                ThreadContexts.restoreThreadContext(threadContext, previousState)
            }
        }

        /**
         * Looks up the string resource google_app_id in the package mobileSdkAppId names, or in
         * AppPackageResolver's package when that is null or empty. It returns null when the
         * identifier is 0, meaning no such resource, or when reading it throws NotFoundException.
         */
        @JvmStatic
        fun getGoogleAppId(context: Context?, mobileSdkAppId: String?): String? {
            // A null context throws NullPointerException here rather than giving null.
            val checkedContext: Context = Objects.requireNonNull<Context>(context, "null reference")
            val resources = checkedContext.resources
            val id = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(mobileSdkAppId)) AppPackageResolver.resolve(checkedContext) else mobileSdkAppId
            )
            return if (id != 0) {
                try {
                    resources.getString(id)
                } catch (ex: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        }

        /**
         * The start value is fixed at 1 here, unlike asyncCoroutine where callers pass one.
         * CoroutineStartModes.isLazy(1) picks between the lazy and the eager deferred coroutine.
         */
        @JvmStatic
        fun async(scope: CoroutineScope, block: (Any?, Any?) -> Any?): Deferred {
            val newContext = CoroutineContexts.newCoroutineContext(scope, EmptyCoroutineContext.INSTANCE)
            val coroutine: DeferredCoroutine<Any?> = if (CoroutineStartModes.isLazy(1)) {
                LazyDeferredCoroutine<Any?>(newContext, block)
            } else {
                DeferredCoroutine<Any?>(newContext, true)
            }
            coroutine.D0(1, coroutine, block)
            return coroutine
        }

        /**
         * A Set receiver, or a source with fewer than 2 elements, comes back as it is. Otherwise
         * an ArrayList of more than 2 elements becomes a hash set when
         * CollectionOptimizations.enabled is set. For example, 3 elements in an ArrayList with a
         * 5-element source give a hash set, and the same list with a 1-element source comes back
         * unchanged. The receiver must be a Collection, and source too unless the receiver is a
         * Set, or the casts throw ClassCastException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <R> Iterable<R>.toSafeCollection(source: Iterable<*>): Collection<R> {
            val collection: Collection<R>
            if (this is Set<*> || (source as Collection<*>).size < 2) {
                collection = this as Collection<R>
            } else {
                val elements = this as Collection<R>
                collection = if (CollectionOptimizations.enabled && elements.size > 2 && elements is ArrayList<*>) {
                    CollectionConversions.toHashSet(this) as Collection<R>
                } else {
                    elements
                }
            }
            return collection
        }

        /**
         * Type 0 and any unknown type give the default treatment; only 1 gives the alternate one.
         */
        @JvmStatic
        fun createTreatment(type: Int): ShapeTreatment {
            return when (type) {
                0 -> DefaultShapeTreatment()
                1 -> AlternateShapeTreatment()
                else -> DefaultShapeTreatment()
            }
        }


        /**
         * Checks at most the first 64 bytes, copied into a separate buffer so the receiver's
         * content stays unread, and decodes up to 16 code points from them. Any ISO control
         * character that is not whitespace, such as NUL, gives false. An empty buffer gives true.
         */
        @JvmStatic
        fun Buffer.isProbablyUtf8(): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = this.size.coerceAtMost(64)
                this.copyTo(prefix, 0, byteCount)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (_: EOFException) {
                return false // Truncated UTF-8 sequence.
            }
        }

        /**
         * Blocks the calling thread until block's coroutine completes, running events of the
         * thread's loop while it waits.
         */
        @JvmStatic
        fun runBlocking(context: CoroutineContext, block: (Any?, Any?) -> Any?): Any? {
            val currentThread = Thread.currentThread()
            val key = ContinuationInterceptor.Key.INSTANCE
            val contextInterceptor = context.get(key)
            val eventLoop: EventLoop?
            var newContext: CoroutineContext
            // Without a dispatcher in context, the loop from EventLoopHolder.obtainEventLoop is
            // merged into the context. With a dispatcher, the thread-local loop is only read and
            // may be null.
            if (contextInterceptor == null) {
                // create or use private event loop if no dispatcher is specified
                eventLoop = EventLoopHolder.obtainEventLoop()
                newContext = CoroutineContexts.foldCopies(EmptyCoroutineContext.INSTANCE, context.plus(eventLoop), true)
                val defaultDispatcher = Dispatchers.Default
                // Dispatchers.Default is added only when the folded context still has no
                // interceptor.
                if (newContext !== defaultDispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(defaultDispatcher)
                }
            } else {
                eventLoop = EventLoopHolder.threadLocalEventLoop.get()
                newContext = CoroutineContexts.foldCopies(EmptyCoroutineContext.INSTANCE, context, true)
                val defaultDispatcher = Dispatchers.Default
                if (newContext !== defaultDispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(defaultDispatcher)
                }
            }
            val coroutine = BlockingCoroutine<Any?>(newContext, currentThread, eventLoop)
            coroutine.D0(1, coroutine, block)
            // The loop's use count stays raised for the whole wait and is lowered in finally, even
            // when an interrupt ends the wait.
            coroutine.eventLoop?.incrementUseCount(false)
            try {
                while (true) {
                    // An interrupt of the waiting thread ends the wait by throwing a new
                    // InterruptedException to the caller.
                    if (Thread.interrupted()) {
                        val exception = InterruptedException()
                        coroutine.D(exception)
                        throw exception
                    }
                    // Processes the loop's next event and parks for the nanoseconds it returns.
                    // With no loop the park has no time limit, Long.MAX_VALUE, and lasts until the
                    // thread is unparked.
                    val parkNanos = coroutine.eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (coroutine.g0()) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                coroutine.eventLoop?.decrementUseCount(false)
            }
            // A coroutine that ended exceptionally rethrows its cause here; otherwise its unboxed
            // final state is the result.
            val state = JobStates.unboxState(coroutine.W())
            val exceptionalState = state as? CompletedExceptionally
            if (exceptionalState != null) {
                throw exceptionalState.cause
            }
            return state
        }

        /**
         * Acts only when the background's elevation overlay exists and is enabled. It copies the
         * view's parent elevation into the drawable state and calls updateElevation only when that
         * value changed, so repeated calls with an unchanged parent skip it.
         */
        @JvmStatic
        fun syncElevation(view: View, background: ShapeBackgroundDrawable) {
            val overlay = background.drawableState.elevationOverlay
            if (overlay != null && overlay.enabled) {
                val elevation = ViewElevations.getParentElevation(view)
                val state: ShapeBackgroundDrawable.DrawableState = background.drawableState
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    background.updateElevation()
                }
            }
        }

        /**
         * Gets a long value of the specified system property.
         *
         * If the property is missing, [default] is returned. If its value is not a number,
         * or the number is not within [minValue]..[maxValue], [IllegalStateException] is thrown.
         *
         * @param property the name of the system property.
         * @param default the default value.
         * @param minValue the minimal allowed value of the property.
         * @param maxValue the maximal allowed value of the property.
         */
        @JvmStatic
        fun systemProp(
            property: String,
            default: Long,
            minValue: Long,
            maxValue: Long
        ): Long {
            // With the range 1..10, an unset property gives default, even when default lies
            // outside the range, and "5" gives 5. "0" or "abc" throw IllegalStateException through
            // error.
            val value = systemProp(property) ?: return default
            val parsed = value.toLongOrNull()
                ?: error("System property '$property' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                error("System property '$property' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            return parsed
        }

        @JvmStatic
        fun systemProp(propertyName: String): String? =
            try {
                // A security manager that forbids reading the property makes it look unset.
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            }

        /**
         * Any value other than "true", in any case, reads as false; only an unset or unreadable
         * property gives defaultValue.
         */
        @JvmStatic
        fun systemProp(
            propertyName: String,
            defaultValue: Boolean
        ): Boolean = systemProp(propertyName)?.toBoolean() ?: defaultValue

        /**
         * The range 1..Long.MAX_VALUE rejects a set value of 0 or below, but defaultValue itself
         * is not checked.
         */
        @JvmStatic
        fun systemPropPositiveLong(propertyName: String, defaultValue: Long): Long =
            systemProp(propertyName, defaultValue, 1L, Long.MAX_VALUE)

        /**
         * Any value that is not a Result.Failure, null included, returns normally; a failure
         * rethrows the exception it holds.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        /**
         * Maps each primitive class, void included, to its boxed class, so int becomes Integer;
         * reference classes come back unchanged.
         */
        @JvmStatic
        fun <T> Class<T>.wrap(): Class<T> {
            @Suppress("UNCHECKED_CAST")
            return when (this) {
                Int::class.javaPrimitiveType -> Integer::class.java
                Float::class.javaPrimitiveType -> java.lang.Float::class.java
                Byte::class.javaPrimitiveType -> java.lang.Byte::class.java
                Double::class.javaPrimitiveType -> java.lang.Double::class.java
                Long::class.javaPrimitiveType -> java.lang.Long::class.java
                Char::class.javaPrimitiveType -> Character::class.java
                Boolean::class.javaPrimitiveType -> java.lang.Boolean::class.java
                Short::class.javaPrimitiveType -> java.lang.Short::class.java
                Void.TYPE -> Void::class.java
                else -> this
            } as Class<T>
        }

        /**
         * Walks the two arrays side by side and returns the value at the first index whose key
         * equals value, with null matching a null key; entries past the shorter array are ignored.
         * For keys [a, null] and values [x, y], null gives y and b gives null. A null result can
         * also mean the matched entry is null.
         */
        @JvmStatic
        fun findMappedValue(
            value: String?,
            keys: Array<String?>,
            values: Array<String?>
        ): String? {
            val maxIndex = minOf(keys.size, values.size)
            for (i in 0 until maxIndex) {
                val curKey = keys[i]
                if (value == null && curKey == null || value != null && value == curKey) {
                    return values[i]
                }
            }
            return null
        }

        /**
         * Any failure to resolve Context from the scope becomes MissingAndroidContextException,
         * and the original exception is not kept as its cause.
         */
        @JvmStatic
        fun Scope2.getAndroidContext(): Context {
            return try {
                this.get(Context::class, null, null) as Context
            } catch (e: Exception) {
                throw MissingAndroidContextException()
            }
        }

        /**
         * A BaseContinuationImpl builds its own continuation through create. Any other lambda is
         * wrapped: in RestrictedBlockContinuation when the completion's context is exactly
         * EmptyCoroutineContext, otherwise in BlockContinuation.
         */
        @JvmStatic
        fun ((Any?, Any?) -> Any?).createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<Any?> = if (this is BaseContinuationImpl) {
            create(receiver, completion)
        } else {
            val context = completion.context
            if (context === EmptyCoroutineContext.INSTANCE) {
                RestrictedBlockContinuation(completion, this, receiver)
            } else {
                BlockContinuation(completion, context, this, receiver)
            }
        }

        /**
         * Wraps the throwable so that throwOnFailure can rethrow it later.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Any = Result.Failure(exception)

        /**
         * A duration of zero or less returns Unit at once, without suspending. Long.MAX_VALUE
         * schedules no resume, so the continuation waits until it is cancelled.
         */
        @JvmStatic
        fun delay(duration: Long, continuation: Continuation<Any?>): Any? {
            if (duration <= 0L) return Unit // don't delay
            val cancellable = CancellableContinuationImpl<Any?>(continuation.intercepted(), 1)
            cancellable.initCancellability()
            // if duration == Long.MAX_VALUE then just wait forever, don't schedule.
            if (duration < Long.MAX_VALUE) {
                cancellable.context.getDelaySupport().scheduleResumeAfterDelay(duration, cancellable)
            }
            // Returns COROUTINE_SUSPENDED while waiting, or Unit when the result was already
            // there.
            val result = cancellable.getResult()
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * The dispatcher serves as the delay source when it implements Delay; otherwise
         * DefaultDelayHolder.delay does.
         */
        @JvmStatic
        fun CoroutineContext.getDelaySupport(): Delay =
            get(ContinuationInterceptor.Key.INSTANCE) as? Delay ?: DefaultDelayHolder.delay

        /**
         * The interceptor's continuation is computed once and cached in impl.intercepted. A
         * continuation that is not a ContinuationImpl comes back as itself, and so does one whose
         * context has no interceptor.
         */
        @JvmStatic
        fun Continuation<Any?>.intercepted(): Continuation<Any?> {
            var result: Continuation<Any?> = this
            val impl = this as? ContinuationImpl
            if (impl != null) {
                val cached = impl.intercepted
                if (cached == null) {
                    val interceptor = impl.context.get(ContinuationInterceptor.Key.INSTANCE)
                    result = interceptor?.interceptContinuation(impl) ?: impl
                    impl.intercepted = result
                } else {
                    result = cached
                }
            }
            return result
        }

        /**
         * Looks for the Android framework class without initializing it, through the bootstrap
         * loader (null); any exception, such as ClassNotFoundException, gives false.
         */
        @JvmStatic
        fun isAndroidAvailable(): Boolean {
            return try {
                Class.forName("android.app.Application", false, null)
                true
            } catch (exception: Exception) {
                false
            }
        }

        /**
         * True for any input type other than 0, which is InputType.TYPE_NULL, the value of a field
         * that takes no text input.
         */
        @JvmStatic
        fun EditText.hasInputType(): Boolean = inputType != 0

        /**
         * Callers pass their own start value. When CoroutineStartModes.isLazy accepts it, the
         * coroutine is a LazyStandaloneCoroutine given block at construction, otherwise a
         * StandaloneCoroutine.
         */
        @JvmStatic
        fun CoroutineScope.asyncCoroutine(
            context: CoroutineContext = EmptyCoroutineContext.INSTANCE,
            start: Int = 1,
            block: (Any?, Any?) -> Any?
        ): Job {
            val newContext = CoroutineContexts.newCoroutineContext(this, context)
            val coroutine: AbstractCoroutine<Unit> = if (CoroutineStartModes.isLazy(start))
                LazyStandaloneCoroutine(newContext, block)
            else
                StandaloneCoroutine(newContext, true)
            coroutine.D0(start, coroutine, block)
            return coroutine
        }

        /**
         * Puts first in the set a ValueAnimator from 0 to 0 that changes nothing and lasts until
         * the latest end among the given animations. A 100 ms delay plus 300 ms and 0 plus 350 ms
         * give 400 ms, and an empty list gives 0. The caller's list is modified.
         */
        @JvmStatic
        fun AnimatorSet.playTogetherWithMaxDuration(animations: MutableList<Animator>) {
            val maxDuration = animations.fold(0L) { max, animation ->
                maxOf(max, animation.startDelay + animation.duration)
            }

            // Make a "fake" animation that will be used to determine total duration of an animation sequence.
            // This animation will have no visible effect on UI.
            val fakeAnimator = ValueAnimator.ofInt(0, 0).apply {
                duration = maxDuration
            }

            animations.add(0, fakeAnimator)
            playTogether(animations)
        }

        /**
         * Does nothing when the background is not a ShapeBackgroundDrawable.
         */
        @JvmStatic
        fun View.setCornerRadius(dp: Float) {
            val background = this.background
            if (background is ShapeBackgroundDrawable) {
                background.setCornerRadius(dp)
            }
        }

        /**
         * Does nothing when the background is not a ShapeBackgroundDrawable; otherwise
         * syncElevation's overlay and change checks apply.
         */
        @JvmStatic
        fun View.refreshElevation() {
            val background = this.background
            if (background is ShapeBackgroundDrawable) {
                syncElevation(this, background)
            }
        }

        /**
         * Gets an Int system property value within [minValue]..[maxValue], or [default] if it is not set.
         */
        @JvmStatic
        fun systemProp(
            property: String,
            default: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int = systemProp(property, default.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }
}
