package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.sysavik.cosmetic.feature.order.data.model.OrderRemote;

/** Maps a remote order of the list to Order; an unknown status code fails it. */
public final class OrderRemoteMapper extends Lambda<Order> implements Function1<OrderMapper, Order> {
    public final OrderRemote remote;

    public OrderRemoteMapper(OrderRemote remote) {
        super(1);
        this.remote = remote;
    }

    @Override
    public final Order invoke(OrderMapper p1) {
        ImageLoader.checkParamNotNull(p1, "$this$withValidation");
        // Only the argument is checked. The status code goes through fromCode and the price is
        // wrapped in Price.
        return new Order(this.remote.getId(), this.remote.getOrderNumber(), OrderStatus.fromCode(this.remote.getStatus()), new Price(this.remote.getPrice()), this.remote.getDateOfCreation());
    }
}
