package io.super_.cart;

public interface ViewStateHolder {
    CoroutineContext getCoroutineContext();
}
