/*
 * Runs Mindbox SDK startup: it initializes the modules, hands a configuration task to the SDK
 * scope, and, when the application context is an Application, installs a LifecycleManager. The
 * same manager serves both as activity-lifecycle callbacks and as the argument to the lifecycle
 * object's methods. State lives in MindboxPushSetup's static fields: lifecycleManager is created
 * on the first run and reused on later runs, and initPending gates a tracker start and a
 * deferred-init task. Returns the Application, or null when there is none.
 */
package io.super_.cart;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cloud.mindbox.mobile_sdk.MindboxConfiguration;
import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

import java.util.List;

public final class MindboxInitializer extends LambdaBase implements NoArgFunction {
   public final Context context;
   public final List<SdkModule> modules;
   public final MindboxConfiguration configuration;
   public final MindboxPushSetup mindbox;

   public MindboxInitializer(Context context, List modules, MindboxConfiguration configuration) {
      super(0);
      this.context = context;
      this.modules = modules;
      this.configuration = configuration;
      // Always the MindboxPushSetup singleton, whose static fields hold the shared state.
      this.mindbox = MindboxPushSetup.INSTANCE;
   }

   @Override
   public final Object invoke() {
      // Modules are set up before the configuration task is handed to the scope.
      this.mindbox.initModules(this.context, this.modules);
      TaskScope scope = MindboxPushSetup.scope;
      AppUtils2.asyncCoroutineWithDefaults(scope, null, 0, new ConfigurationTask(this.configuration, this.context, null), 3);
      Context appContext = this.context.getApplicationContext();
      Application application;
      // If the application context is not an Application, all lifecycle wiring below is skipped
      // and invoke returns null.
      if (appContext instanceof Application) {
         application = (Application)appContext;
      } else {
         application = null;
      }

      if (application != null) {
         Context context = this.context;
         MindboxPushSetup mindbox = this.mindbox;
         androidx.lifecycle.e lifecycleRegistry = androidx.lifecycle.g.i.f;
         ImageLoader.checkNotNullWithSuffix(lifecycleRegistry, "get().lifecycle");
         LifecycleManager lifecycleManager = MindboxPushSetup.lifecycleManager;
         // First run: a new manager is built. isForeground is true when the lifecycle object's c_3
         // field equals RESUMED, and its negation is passed to the constructor. The activity name
         // and intent are supplied only when the context is an Activity.
         if (lifecycleManager == null) {
            Activity activity;
            if (context instanceof Activity) {
               activity = (Activity)context;
            } else {
               activity = null;
            }

            boolean isForeground = false;
            if (lifecycleRegistry.c_3 == androidx.lifecycle.c.c_2.RESUMED) {
               isForeground = true;
            }

            // Warns when the app is resumed but init was given a non-Activity context.
            if (isForeground && activity == null) {
               SdkLogger.INSTANCE.warn(mindbox, "Incorrect context type for calling init in this place");
            }

            // Advises calling init from Application.onCreate when the app is already resumed or
            // the context is not the Application itself; for example, an Activity context while
            // resumed logs this but not the warning above.
            if (isForeground || !(context instanceof Application)) {
               SdkLogger.INSTANCE.info(application,
                       "We recommend to call Mindbox.init() synchronously from Application.onCreate. If you can't do so, don't forget to call Mindbox.initPushServices from Application.onCreate");
            }

            String name;
            if (activity != null) {
               name = activity.getClass().getName();
            } else {
               name = null;
            }

            Intent intent = null;
            if (activity != null) {
               intent = activity.getIntent();
            }

            MindboxPushSetup.lifecycleManager = new LifecycleManager(name, intent, !isForeground, ResumedActivityHandler.instance, ActivityEventHandler.INSTANCE, new AppContextHandler(context), new AppContextTracker(context));
         } else {
            // An existing manager is unregistered first, so the registration below does not add it
            // to the callback list a second time.
            application.unregisterActivityLifecycleCallbacks(lifecycleManager);
            LifecycleManager current = MindboxPushSetup.lifecycleManager;
            // Each read of the static field is null-checked again, and a null ends in
            // throwLateinitUninitialized rather than falling through.
            if (current == null) {
               ImageLoader.throwLateinitUninitialized("lifecycleManager");
               throw null;
            }

            lifecycleRegistry.c(current);
            current = MindboxPushSetup.lifecycleManager;
            if (current == null) {
               ImageLoader.throwLateinitUninitialized("lifecycleManager");
               throw null;
            }

            current.l = true;
         }

         LifecycleManager manager = MindboxPushSetup.lifecycleManager;
         if (manager == null) {
            ImageLoader.throwLateinitUninitialized("lifecycleManager");
            throw null;
         }

         // On every run, whichever branch was taken, the current manager is registered for
         // activity callbacks and passed to the lifecycle object's a method.
         application.registerActivityLifecycleCallbacks(manager);
         manager = MindboxPushSetup.lifecycleManager;
         if (manager == null) {
            ImageLoader.throwLateinitUninitialized("lifecycleManager");
            throw null;
         }

         lifecycleRegistry.a(manager);
         // The tracker start and the deferred-init task run only while init is pending; the
         // context's activity is attached first only when it is an Activity and the manager's k
         // flag is set.
         if (MindboxPushSetup.initPending) {
            Activity activity;
            if (context instanceof Activity) {
               activity = (Activity)context;
            } else {
               activity = null;
            }

            if (activity != null) {
               manager = MindboxPushSetup.lifecycleManager;
               if (manager == null) {
                  ImageLoader.throwLateinitUninitialized("lifecycleManager");
                  throw null;
               }

               if (manager.k) {
                  MindboxPushSetup.getActivityTracker().attach(activity);
               }
            }

            MindboxPushSetup.getActivityTracker().start();
            AppUtils2.asyncCoroutineWithDefaults(MindboxPushSetup.backgroundScope, null, 0, new DeferredInitTask(null), 3);
         }

         // Cleared only on the Application path, so a run without an Application leaves the
         // pending work for a later run.
         MindboxPushSetup.initPending = false;
      }

      return application;
   }
}
