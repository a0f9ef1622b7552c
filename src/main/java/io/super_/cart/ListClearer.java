package io.super_.cart;

import java.util.List;

public final class ListClearer implements ck0.e {

    @Override
    public final void a(Object o) {
        ((List) o).clear();
    }
}
