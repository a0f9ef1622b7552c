/*
 * Thin GoogleApi subclass whose protected constructor forwards its four arguments unchanged, so
 * only subclasses or same-package code can create one.
 */
package io.super_.cart;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class ApiClientBase extends GoogleApi {
    protected ApiClientBase(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
