package io.super_.cart;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class BufferedSourceWrapper implements Source {
	public final Serializer2 sink;
	public final SourceReader source;
	public boolean closed;
	public final TimeoutHandler onError;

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
				if (!this.closed) {
					this.closed = true;
					this.onError.onTimeout();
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

			sink.copyTo(this.sink.getBuffer(), sink.size - bytesRead, bytesRead);
			this.sink.emit();
			return bytesRead;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void close() {
		if (!closed) {
			TimeUnit unit = TimeUnit.MILLISECONDS;
			if (!Timeouts.isTimedOut(this)) {
				closed = true;
				onError.onTimeout();
			}
		}
		source.close();
	}

	public BufferedSourceWrapper(SourceReader src, TimeoutHandler onTimeout, Serializer2 s) {
		this.source = src;
		this.onError = onTimeout;
		this.sink = s;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
