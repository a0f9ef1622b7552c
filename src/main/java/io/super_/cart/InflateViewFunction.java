/*
 * Inflates the container layout binding into the given parent through ContainerBinding.inflate,
 * after checking that both arguments are not null. The shared instance serves wherever an
 * inflater-and-parent factory is expected.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflateViewFunction extends LambdaBase implements TwoArgFunction {

    public static final InflateViewFunction instance = new InflateViewFunction();

    public InflateViewFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup parent = (ViewGroup) o2;

        ImageLoader.checkParamNotNull(layoutInflater, "layoutInflater");
        ImageLoader.checkParamNotNull(parent, "parent");

        return ContainerBinding.inflate(layoutInflater, parent);
    }
}
