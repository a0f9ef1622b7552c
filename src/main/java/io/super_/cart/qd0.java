/*
 * Task body that runs under the lock of journal e and does nothing when e.k is false or e.l is
 * true. Otherwise it calls e.Q, then calls e.J and zeroes e.h when e.p holds; an IOException from
 * these calls sets e.m or e.n instead.
 */
package io.super_.cart;

import java.io.IOException;

public final class qd0 extends uq2 {

	public final od0 e;

	public qd0(final od0 journal, final String threadName) {
		super(threadName, true);
		this.e = journal;
	}

	@Override
	public final long a() {
		synchronized (e) {

			if (!e.k || e.l) {
				return -1L;
			}

			try {
				// lets the IOException of the calls below be caught
				if (false) {
					throw (IOException) null;
				}
				e.Q();
			} catch (IOException ignore) {
				e.m = true;
			}

			try {
				if (false) {
					throw (IOException) null;
				}
				if (e.p()) {
					e.J();
					e.h = 0;
				}
			} catch (IOException ignored) {
				e.n = true;
				e.f = ly1.g(new nl());
			}
		}
		return -1L;
	}
}
