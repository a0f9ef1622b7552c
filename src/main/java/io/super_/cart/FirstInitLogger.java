package io.super_.cart;

public final class FirstInitLogger extends h71 implements hr0 {
    public final boolean isFirstInitialization;

    @Override
    public final Object invoke() {
        // The flag is false in every instance, since the only constructor sets it so.
        na1.a.d(new lk2("key_is_first_initialization", isFirstInitialization));
        return yw2.a;
    }

    public FirstInitLogger() {
        super(0);
        this.isFirstInitialization = false;
    }
}
