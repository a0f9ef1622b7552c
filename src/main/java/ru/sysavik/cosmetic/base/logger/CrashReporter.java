/*
 * Sends log messages and throwables either to a crash-recording component fetched from a registry
 * or to local logging. logBreadcrumb stamps a message with the time elapsed since the recorder
 * core started and hands it to the controller's worker. logError skips reporting when the
 * throwable or its direct cause is on the non-fatal list or implements MarkerInterface. Otherwise
 * it strips this class's frames from the stack trace, records the throwable, and also logs it
 * locally. If reporting is skipped or throws, it falls back to local logging.
 */
package ru.sysavik.cosmetic.base.logger;

import io.super_.cart.Logger2;
import io.super_.cart.ImageLoader;
import io.super_.cart.MarkerInterface;
import io.super_.cart.ComponentRegistry;
import io.super_.cart.CrashController;
import io.super_.cart.CrashCore;
import io.super_.cart.CrashRecorder;
import io.super_.cart.LogWriteTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import kotlinx.coroutines.TimeoutCancellationException;

import ru.sysavik.cosmetic.base.network.NetworkClientException;

public final class CrashReporter {
	/**
	 * Shared singleton; logError reaches trimStackTrace through it.
	 */
	public static final CrashReporter INSTANCE = new CrashReporter();
	
	// Exceptions that are only logged locally and never sent to the crash reporter.
	public static final List<KClass<? extends Exception>> NON_FATAL_EXCEPTIONS =
			CollectionsKt.listOf(new KClass[]{Reflection.getOrCreateKotlinClass(UnknownHostException.class),
			      Reflection.getOrCreateKotlinClass(CancellationException.class),
			      Reflection.getOrCreateKotlinClass(NetworkClientException.class),
			      Reflection.getOrCreateKotlinClass(InterruptedIOException.class),
			      Reflection.getOrCreateKotlinClass(SSLHandshakeException.class),
			      Reflection.getOrCreateKotlinClass(TimeoutException.class),
			      Reflection.getOrCreateKotlinClass(TimeoutCancellationException.class),
			      Reflection.getOrCreateKotlinClass(ConnectException.class)});

	public final void logBreadcrumb(final String message) {
		ImageLoader.checkParamNotNull(message, "record");

		final CrashRecorder instance = ComponentRegistry.getInstance().getComponent(CrashRecorder.class);
		Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
		final CrashCore crashCore = instance.core;
		Objects.requireNonNull(crashCore);
		// Elapsed milliseconds, not wall-clock time: a core started at 1000 and a call at 1500
		// gives 500.
		final long currentTimeMillis = System.currentTimeMillis() - crashCore.startTime;
		final CrashController controller = crashCore.controller;
		// The write is only queued on the worker, so this method returns before the breadcrumb is
		// stored.
		controller.worker.submit(new LogWriteTask(controller, currentTimeMillis, message));
	}

	public final void logException(final Throwable throwable) {
		ImageLoader.checkParamNotNull(throwable, "throwable");
		// With a null message, the local fallback logs the throwable as an error rather than as
		// debug text.
		this.logError(null, throwable);
	}

	public final void logError(final String message, final Throwable throwable) {
		final Throwable cause = throwable != null ? throwable.getCause() : null;
		// Only the throwable itself and its direct cause are checked against the list. A
		// listed exception nested deeper does not stop the report.
		final boolean isNonFatalThrowable = isListedNonFatal(throwable);
		final boolean isNonFatalCause = isListedNonFatal(cause);
		// A MarkerInterface throwable or direct cause is also kept out of the crash report.
		final boolean isIgnored = isNonFatalThrowable || isNonFatalCause || (throwable instanceof MarkerInterface) || (cause instanceof MarkerInterface);
		if (!isIgnored) {
			try {
				Throwable send = throwable;
				if (send == null) {
					// With no throwable, a message-only exception is built so that something can
					// still be recorded.
					send = new NonFatalMessageException(message);
				}
				// The stack trace is changed in place, so the caller's throwable loses these
				// frames too.
				INSTANCE.trimStackTrace(send);
				CrashRecorder crashRecorder = ComponentRegistry.getInstance().getComponent(CrashRecorder.class);
				Objects.requireNonNull(crashRecorder, "FirebaseCrashlytics component is not present.");
				crashRecorder.recordException(send);

				// A null message makes logLocally log the recorded throwable itself at error
				// level.
				this.logLocally(null, send);
				return;
			} catch (final Exception ignored) {
			}
		}

		// Reached when the throwable was filtered or recording failed. A non-null message takes
		// precedence here, so the throwable is then not logged.
		logLocally(message, throwable);
	}

	private static boolean isListedNonFatal(final Throwable t) {
		if (t == null) {
			return false;
		}
		for (final KClass<? extends Exception> kClass : NON_FATAL_EXCEPTIONS) {
			// isInstance also matches subclasses of each listed type.
			if (kClass.isInstance(t)) {
				return true;
			}
		}
		return false;
	}

	public final void logLocally(final String message, final Throwable throwable) {
		// The message wins over the throwable; if both are null, nothing is logged.
		if (message != null) {
			Logger2.FOREST.logDebug(message);
		} else if (throwable != null) {
			Logger2.FOREST.logError(throwable);
		}
	}

	public final void trimStackTrace(final Throwable throwable) {
		final var stackTrace = throwable.getStackTrace();
		ImageLoader.checkNotNullWithSuffix(stackTrace, "this.stackTrace");

		final List<StackTraceElement> elements = new ArrayList();
		for (final StackTraceElement element : stackTrace) {
			final String className = element.getClassName();
			ImageLoader.checkNotNullWithSuffix(className, "it.className");
			// Qualified name of this class; its own frames are dropped from the trace.
			final Class<?> jClass = ((ClassReference) Reflection.getOrCreateKotlinClass(CrashReporter.class)).getJClass();
			ImageLoader.checkParamNotNull(jClass, "jClass");
			String qualifiedName = ClassReference.Companion.getClassQualifiedName(jClass);
			if (qualifiedName == null) {
				qualifiedName = "";
			}
			// A case-sensitive prefix match also drops nested classes, whose names continue this
			// class's name.
			if (!StringsKt.startsWith(className, qualifiedName, false)) {
				elements.add(element);
			}
		}

		// The trace may end up empty if every frame belonged to this class.
		throwable.setStackTrace(elements.toArray(new StackTraceElement[0]));
	}
}
