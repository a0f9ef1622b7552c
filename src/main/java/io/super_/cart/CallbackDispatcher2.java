/*
 * Receives deep link results and acts on them through the AppsFlyerWrapper passed in as delegate.
 * A FOUND result with a non-null link value is parsed into a Uri and given to that wrapper's
 * deepLinkHandler. An ERROR result of kind UNEXPECTED or DEVELOPER_ERROR is logged through
 * CrashReporter, and every other status is ignored.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.logger.Logger;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.sysavik.cosmetic.base.logger.CrashReporter;

/**
 * AppsFlyer's deep link callback, with an AppsFlyerWrapper as its delegate: a link found is handed to
 * the app's deep link handler. The other roles that R8 had merged here are in CallbackDispatcher2Roles.
 */
public final class CallbackDispatcher2 implements DeepLinkListener {
    /**
     * Typed as Object but cast to AppsFlyerWrapper on each callback, so any other type fails with
     * ClassCastException when a result arrives.
     */
    public final Object delegate;

    public CallbackDispatcher2(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final void onDeepLinking(DeepLinkResult result) {
        AppsFlyerWrapper tracker = (AppsFlyerWrapper) this.delegate;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        DeepLinkResult.Status status = result.getStatus();
        switch (status) {
            case FOUND: {
                DeepLink deepLink = result.getDeepLink();
                // A FOUND result without a deep link, or without a link value, returns quietly and
                // nothing reaches the handler.
                if (deepLink != null) {
                    String deepLinkValue = deepLink.getDeepLinkValue();
                    if (deepLinkValue != null) {
                        ActivityDeepLinkHandler deepLinkHandler = tracker.deepLinkHandler;
                        Uri parse = Uri.parse(deepLinkValue);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(deeplink)");
                        deepLinkHandler.parseDeepLink(parse);
                    }
                }
                break;
            }
            case ERROR:
                if (result.getError() == DeepLinkResult.Error.UNEXPECTED
                        || result.getError() == DeepLinkResult.Error.DEVELOPER_ERROR) {
                    CrashReporter crashReporter = CrashReporter.INSTANCE;
                    // The whole result goes into the message through its string form.
                    String message = "Deferred deeplink error = " + result;
                    Intrinsics.checkNotNullParameter(message, "message");
                    crashReporter.logError(message, null);
                }
                break;
            default:
                break;
        }
    }
}
