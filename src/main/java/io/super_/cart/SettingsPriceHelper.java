/*
 * Holder whose three untyped slots are filled differently by each constructor, and each method
 * works only with the matching constructor. The container form creates queued eager instances, the
 * view form binds prices and a discount badge, and the URL form builds and parses settings
 * requests. A method called on an instance built for another purpose fails at its casts.
 */
package io.super_.cart;

import com.android.volley.toolbox.HttpResponse;
import org.koin.core.instance.InstanceFactory;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;

// Shared holder: what the three slots contain depends on the constructor used.
public final class SettingsPriceHelper {

  /**
   * Container form: tertiary is the set of eager factories that createEagerInstances consumes.
   */
  public SettingsPriceHelper(DiContainer _koin) {
    ImageLoader.checkParamNotNull(_koin, "_koin");
    primary = _koin;
    secondary = new ConcurrentHashMap<>();
    tertiary = new HashSet<>();
  }

  public final void createEagerInstances() {
    HashSet eagerInstances = (HashSet) tertiary;
    // An empty set creates and logs nothing, but the set is cleared either way.
    if (!eagerInstances.isEmpty()) {
      if (((DiContainer) primary).logger.isLoggable(LogLevel.DEBUG)) {
        ((DiContainer) primary).logger.debug("Creating eager instances ...");
      }
      DiContainer container = (DiContainer) primary;
      // All the eager factories share one context bound to the root scope with no parameters
      // holder.
      SettingsPriceHelper instanceContext = new SettingsPriceHelper(container, container.scopeRegistry.rootScope);
      // The set is cleared after the loop, so a second call creates nothing until new factories
      // are added.
      Iterator iterator = eagerInstances.iterator();
      while (iterator.hasNext()) {
        ((InstanceFactory) iterator.next()).create(instanceContext);
      }
    }
    ((HashSet) tertiary).clear();
  }

  public final JSONObject parseSettingsResponse(HttpResponse response) {
    int code = response.code;
    ((SdkLogger) tertiary).logDetail("Settings response code was: " + code);
    JSONObject settings = null;
    // Only statuses 200 to 203 are parsed. For example, 204 or 404 takes the failure branch, which
    // logs the status and the URL and returns null.
    if (code == 200 || code == 201 || code == 202 || code == 203) {
      String body = response.body;
      try {
        // A body that is not valid JSON is logged along with the raw text, and null is returned.
        settings = new JSONObject(body);
      } catch (Exception e) {
        ((SdkLogger) tertiary).logError(StringHelper.builderOf("Failed to parse settings JSON from ").append((String) primary).toString(), e);
        ((SdkLogger) tertiary).logError("Settings response " + body, null);
      }
    } else {
      ((SdkLogger) tertiary)
          .logFailure(NumberText.builderOf("Settings request failed; (status: ", code, ") from ").append((String) primary).toString(),
          null);
    }
    return settings;
  }

  /**
   * View form only: primary shows the current price, secondary the old price and tertiary the
   * discount badge.
   */
  public final void bindPrice(boolean isSuccess, Price desired, Discount regularPrice) {
    ImageLoader.checkParamNotNull(desired, "price");
    ((TextView)primary).setEnabled(isSuccess);
    ((TextView)secondary).setEnabled(isSuccess);
    boolean hasDiscount;
    TextView oldPriceView;
    if (regularPrice != null) {
      hasDiscount = true;
    } else {
      hasDiscount = false;
    }

    oldPriceView = (TextView)secondary;

    if (hasDiscount) {
      ViewVisibility.show(oldPriceView);
    } else {
      ViewVisibility.hide(oldPriceView);
    }

    ((DiscountBadgeView)tertiary).setDiscount(regularPrice);

    ((TextView)primary).setText(ViewExtensions.getFormattedString((TextView)primary, R.string.price, desired.formatted));
    // Without a regular price, the old-price text is not updated, only hidden.
    if (regularPrice != null) {
      AppUtils.setStrikeThroughText((TextView)secondary,
          ViewExtensions.getFormattedString((TextView)secondary, R.string.price, regularPrice.price.formatted));
    }

  }

  public SettingsPriceHelper(TextView primary, TextView secondary, DiscountBadgeView tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Stores the billing client, a handler on the main looper, and an empty insertion-ordered set.
   */
  public SettingsPriceHelper(BillingClient billingClient) {
    Handler handler = new Handler(Looper.getMainLooper());
    secondary = billingClient;
    tertiary = handler;
    primary = new LinkedHashSet<>();
  }

  public SettingsPriceHelper(DiContainer koin, Scope2 scope) {
    ImageLoader.checkParamNotNull(koin, "koin");
    ImageLoader.checkParamNotNull(scope, "scope");
    primary = koin;
    secondary = scope;
    tertiary = null;
  }

  public SettingsPriceHelper(DiContainer koin, Scope2 scope, ParametersHolder params) {
    ImageLoader.checkParamNotNull(koin, "koin");
    ImageLoader.checkParamNotNull(scope, "scope");
    primary = koin;
    secondary = scope;
    tertiary = params;
  }

  public SettingsPriceHelper(String url, RequestFactory requestFactory) {
    SdkLogger logger = SdkLogger.defaultLogger;
    // A null URL is rejected before any slot is set.
    if (url == null) {
      throw new IllegalArgumentException("url must not be null.");
    }
    tertiary = logger;
    secondary = requestFactory;
    primary = url;
  }

  /**
   * Null values are left out rather than sent, and the install id is fetched from its provider on
   * every call.
   */
  public final HttpGetRequest applyHeaders(HttpGetRequest request, SettingsRequest settings) {
    putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId);
    putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
    putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.3");
    putHeader(request, "Accept", "application/json");
    putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel);
    putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion);
    putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion);
    putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) settings.installIdProvider).getInstallId());
    return request;
  }

  // Skips headers without a value.
  public final void putHeader(HttpGetRequest request, String name, String value) {
    if (value != null) {
      request.header(name, value);
    }
  }

  /**
   * build_version, display_version and source are always present, with source as a decimal string
   * (4 becomes "4"); instance is added only when it is neither null nor empty.
   */
  public final Map buildQueryParams(SettingsRequest settings) {
    HashMap params = new HashMap<>();
    params.put("build_version", settings.buildVersion);
    params.put("display_version", settings.displayVersion);
    params.put("source", Integer.toString(settings.source));
    String instance = settings.instanceId;
    if (!TextUtils.isEmpty(instance)) {
      params.put("instance", instance);
    }
    return params;
  }

  /**
   * Each slot is typed as Object because each constructor stores a different kind of value in it.
   */
  public final Object tertiary;
  public final Object secondary;
  public final Object primary;
}
