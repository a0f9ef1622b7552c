/*
 * Retrofit converter factory that picks built-in converters by target type. ResponseBody, Void and
 * Kotlin Unit responses get converters that pass the body through, buffer it, or close it and
 * return a placeholder. Request bodies are converted only for ScheduledJob types, by a plain cast.
 * Any other type returns null, so Retrofit asks the next factory.
 */
package io.super_.cart;

import retrofit2.Converter;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;
import kotlin.Unit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class ConverterFactory extends Converter.Factory {
	/**
	 * Cleared the first time Unit cannot be loaded, so later calls skip the Unit check instead of
	 * failing again.
	 */
	public boolean nullableEnabled = true;

	@Nullable
	@Override
	public final Converter bodyConverter(Type type, Annotation[] annotations) {
		// Accepts ScheduledJob and any subtype, comparing the raw class of parameterized types.
		return ScheduledJob.class.isAssignableFrom(TypeUtils.getRawType(type))
				? CastBodyConverter.INSTANCE
				: null;
	}

	@Nullable
	@Override
	public final Converter<ResponseBody, ?> responseConverter(Type type,
															  Annotation[] annotations,
															  Retrofit retrofit) {
		if (type == ResponseBody.class) {
			// With @Streaming the body is returned unread so the caller can stream it; otherwise
			// BodyCloseConverter converts it and closes it.
			return TypeUtils.hasAnnotation(annotations, Streaming.class) ?
					IdentityBodyConverter.INSTANCE :
					BodyCloseConverter.INSTANCE;
		}
		if (type == Void.class) {
			return VoidBodyConverter.INSTANCE;
		}
		if (nullableEnabled) {
			//Required as Unit might not be present if kotlin-stdlib is not a dependency.
			try {
				// Comparing against Unit.class loads that class; without kotlin-stdlib this throws
				// NoClassDefFoundError, which is caught below.
				if (type == Unit.class) {
					return UnitBodyConverter.INSTANCE;
				}
			} catch (final NoClassDefFoundError ignored) {
				nullableEnabled = false;
			}
		}
		return null;
	}

	public static final class ToStringConverter implements Converter {
		public final static ToStringConverter INSTANCE = new ToStringConverter();

		@Override
		public final Object convert(Object value) {
			// Converts by toString, so a null value throws NullPointerException.
			return value.toString();
		}
	}

	public static final class CastBodyConverter implements Converter {
		public final static CastBodyConverter INSTANCE = new CastBodyConverter();

		@Override
		public final Object convert(Object value) {
			return (ScheduledJob) value;
		}
	}

	public static final class UnitBodyConverter implements Converter {
		public final static UnitBodyConverter INSTANCE = new UnitBodyConverter();

		/**
		 * Discards the response: the body is closed unread and Unit is returned.
		 */
		@Override
		public final Object convert(Object value) {
			((ResponseBody) value).close();
			return Unit.INSTANCE;
		}
	}

	public static final class VoidBodyConverter implements Converter {
		public final static VoidBodyConverter INSTANCE = new VoidBodyConverter();

		/**
		 * Closes the body unread like the Unit converter, but returns null to match a declared
		 * Void result.
		 */
		@Override
		public final Object convert(Object value) {
			((ResponseBody) value).close();
			return null;
		}
	}

	public static final class BodyCloseConverter implements Converter {

		public static final BodyCloseConverter INSTANCE = new BodyCloseConverter();

		@Override
		public final Object convert(Object value) {
			ResponseBody body = (ResponseBody) value;
			// The finally closes the original body whether convertBody returns or throws.
			try {
				return TypeUtils.convertBody(body);
			} finally {
				body.close();
			}
		}
	}

	public static final class IdentityBodyConverter implements Converter {
		public final static IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

		@Override
		public final Object convert(final Object value) {
			// Returns the same body, still open; closing it is left to the caller.
			return (ResponseBody) value;
		}
	}


}
