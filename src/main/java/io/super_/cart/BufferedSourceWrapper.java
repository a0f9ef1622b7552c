/*
 * Source that copies every byte it reads from an upstream BufferedSource into a sink, so a
 * CacheRequest's body is written as the caller consumes the stream. Reaching the end of the stream
 * closes the sink. A read failure, or a close that cannot drain the rest, aborts the CacheRequest.
 * The closed flag ensures only the first of these takes effect.
 */
package io.super_.cart;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.http.ExchangeCodec;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class BufferedSourceWrapper implements Source {
	public final BufferedSink sink;
	public final BufferedSource source;
	/**
	 * Set once the sink has been closed or the cache request aborted, so neither action runs
	 * twice.
	 */
	public boolean closed;
	public final CacheRequest onError;

	@Override
	public final Timeout timeout() {
		return this.source.timeout();
	}

	@Override
	public final long read(Buffer sink, long byteCount) {
		try {
			ImageLoader.checkParamNotNull(sink, "sink");

			final long bytesRead;
			try {
				if (false) {
					throw (IOException) null;
				}
				bytesRead = this.source.read(sink, byteCount);
			} catch (final IOException exception) {
				// On an upstream failure the cache write is aborted, since the cached copy would
				// be incomplete; the exception still propagates to the caller.
				if (!this.closed) {
					this.closed = true;
					this.onError.abort();
				}
				throw exception;
			}

			if (bytesRead == -1L) {
				if (!this.closed) {
					this.closed = true;
					this.sink.close();
				}
				return -1L;
			}

			// The new bytes are the last bytesRead bytes of the caller's buffer. For example, with
			// size 100 after a 30-byte read, offsets 70 to 99 are copied into the sink's buffer.
			sink.copyTo(this.sink.getBuffer(), sink.size() - bytesRead, bytesRead);
			// Writes out only full segments, so small reads are batched before reaching the sink.
			this.sink.emitCompleteSegments();
			return bytesRead;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void close() throws IOException {
		if (!closed) {
			TimeUnit unit = TimeUnit.MILLISECONDS;
			// Tries to drain the remaining stream within the discard timeout so the cache entry
			// can complete; if draining does not finish, the entry is aborted instead.
			if (!Util.discard(this, ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, unit)) {
				closed = true;
				onError.abort();
			}
		}
		// The upstream source is closed in every case, including after end of stream.
		source.close();
	}

	public BufferedSourceWrapper(BufferedSource src, CacheRequest onTimeout, BufferedSink s) {
		this.source = src;
		this.onError = onTimeout;
		this.sink = s;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Generic casts are erased at runtime, so the original throwable, checked or not, is
		// thrown as is; the RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
