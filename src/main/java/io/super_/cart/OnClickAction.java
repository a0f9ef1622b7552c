package io.super_.cart;

import android.view.View;

public final class OnClickAction extends LambdaBase implements OneArgFunction {
    public final NoArgFunction<UnitValue> onClick;

    /**
     * Adapts a no-argument callback to a view listener. The view is only null-checked and is
     * otherwise ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ImageLoader.checkParamNotNull(view, "it");
        this.onClick.invoke();
        return UnitValue.INSTANCE;
    }

    public OnClickAction(NoArgFunction<UnitValue> mask2Suspend) {
        super(1);
        this.onClick = mask2Suspend;
    }
}
