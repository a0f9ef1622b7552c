package io.super_.cart;

public final class PayloadEntry extends ScheduledJob {
  public final PayloadSource payload;
  public final PayloadType type;

  @Override
  public final long getTimeout() {
    // The timeout reported is the payload length.
    return payload.getLength();
  }

  @Override
  public final PayloadType getDescriptor() {
    return type;
  }

  @Override
  public final void execute(Serializer2 serializer) {
    serializer.write(payload);
  }

  public PayloadEntry(PayloadSource payload, PayloadType type) {
    this.payload = payload;
    this.type = type;
  }

}
