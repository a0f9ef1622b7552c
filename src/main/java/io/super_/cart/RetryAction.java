/*
 * a() passes the listener and attempt + 1 to job.d.b and returns null, so attempt 2 passes 3.
 */
package io.super_.cart;

public final class RetryAction implements aq2.a {
    public final ay2 job;
    public final cv2 listener;
    public final int attempt;


    public RetryAction(ay2 job, cv2 listener, int attempt) {
        this.job = job;
        this.listener = listener;
        this.attempt = attempt;
    }

    @Override
    public final Object a() {
        this.job.d.b(this.listener, this.attempt + 1);

        return null;
    }
}
