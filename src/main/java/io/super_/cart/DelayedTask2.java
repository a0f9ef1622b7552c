/*
 * Subclass of uq2 whose a() hands request.element, cast to oj2, to connection.b.a.
 */
package io.super_.cart;

public final class DelayedTask2 extends uq2 {
    public final qw0.e owner;
    public final ObjectRef request;

    public DelayedTask2(String name, qw0.e owner, ObjectRef request) {
        super(name, true);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final long a() {
        qw0 connection = this.owner.this$0;
        // request.element is read when a() runs, not at construction, so a value stored into the
        // ObjectRef later is the one passed on.
        connection.b.a(connection, (oj2) this.request.element);

        return -1L;
    }
}
