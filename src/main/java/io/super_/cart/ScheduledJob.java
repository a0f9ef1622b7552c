package io.super_.cart;

public abstract class ScheduledJob {

    /**
     * Subclasses that do not override this return -1.
     */
    public long getTimeout() {
        return -1L;
    }

    public abstract PayloadType getDescriptor();

    public abstract void execute(Serializer2 queue);
}
