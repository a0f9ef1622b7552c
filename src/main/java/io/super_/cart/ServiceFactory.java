/*
 * A provider that builds a new ServiceImpl on every get call. It reads each of the nine
 * dependencies from its own provider at that moment. Seven providers come from the caller, and the
 * two dispatcher providers are always the shared DispatcherProvider and
 * SecondaryDispatcherProvider instances. Each value is cast in get, so a provider that yields the
 * wrong type fails there with a ClassCastException.
 */
package io.super_.cart;

import okhttp3.Dispatcher;
import org.koin.core.logger.Logger;
import okhttp3.internal.http2.Settings;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider {
   public final ValueProvider<Context> context;
   public final ValueProvider<Storage> storage;
   public final ValueProvider<Settings> settings;
   public final ValueProvider<ItemChangeListener> clock;
   public final ValueProvider<Executor> executor;
   public final ValueProvider<CartAmountCalculator> session;
   public final ValueProvider<Dispatcher> primaryDispatcher;
   public final ValueProvider<Dispatcher> secondaryDispatcher;
   public final ValueProvider<Logger> logger;

   @Override
   public final Object get() {
      // Argument order matters here: the two dispatchers sit between session and logger, unlike
      // the constructor, where logger directly follows session.
      return new ServiceImpl((Context)this.context.get(), (Storage)this.storage.get(), (Settings)this.settings.get(), (ItemChangeListener)this.clock.get(), (Executor)this.executor.get(), (CartAmountCalculator)this.session.get(), (Dispatcher)this.primaryDispatcher.get(), (Dispatcher)this.secondaryDispatcher.get(), (Logger)this.logger.get());
   }

   public ServiceFactory(ValueProvider context, ValueProvider storage, ValueProvider settings, ValueProvider clock, ValueProvider executor, ValueProvider session, ValueProvider logger) {
      DispatcherProvider primaryDispatcherProvider = DispatcherProvider.InstanceHolder.INSTANCE;
      SecondaryDispatcherProvider secondaryDispatcherProvider = SecondaryDispatcherProvider.InstanceHolder.INSTANCE;
      this.context = context;
      this.storage = storage;
      this.settings = settings;
      this.clock = clock;
      this.executor = executor;
      this.session = session;
      this.primaryDispatcher = primaryDispatcherProvider;
      this.secondaryDispatcher = secondaryDispatcherProvider;
      this.logger = logger;
   }
}
