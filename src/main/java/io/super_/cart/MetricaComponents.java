/*
 * Bundles five collaborators: settings and reporter come from the caller, while logger,
 * sessionStorage and nodeCache are each taken from a separate P.g() call at construction and fixed
 * afterwards.
 */
package io.super_.cart;

import com.yandex.metrica.impl.subscription.D2;
import com.yandex.metrica.impl.subscription.Hf;
import com.yandex.metrica.impl.subscription.P;
import com.yandex.metrica.impl.subscription.a0;
import com.yandex.metrica.impl.subscription.o2;
import com.yandex.metrica.impl.subscription.q;

public final class MetricaComponents {

   public final a0 nodeCache;
   public final q logger;
   public final o2 sessionStorage;
   public final Hf settings;
   public final D2 reporter;

   public MetricaComponents(final Hf settings, final D2 reporter) {
      this.logger = P.g().b();
      this.sessionStorage = P.g().k();
      this.nodeCache = P.g().e();
      this.settings = settings;
      this.reporter = reporter;
   }
}
