package io.super_.cart;

public class ApiClientBase extends com.google.android.gms.common.api.c {
}
