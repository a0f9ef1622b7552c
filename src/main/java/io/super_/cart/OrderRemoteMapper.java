package io.super_.cart;

import ru.sysavik.cosmetic.feature.order.data.model.OrderRemote;

public final class OrderRemoteMapper extends LambdaBase implements OneArgFunction {
    public final OrderRemote remote;

    public OrderRemoteMapper(OrderRemote remote) {
        super(1);
        this.remote = remote;
    }

    @Override
    public final Object invoke(Object p1) {
        ImageLoader.checkParamNotNull((OrderMapper) p1, "$this$withValidation");
        // Only the argument is checked. The status code goes through fromCode and the price is
        // wrapped in Price.
        return new Order(this.remote.id, this.remote.orderNumber, OrderStatus.Companion.fromCode(this.remote.status), new Price(this.remote.price), this.remote.dateOfCreation);
    }
}
