/*
 * Two-argument factory, shaped for a Koin single definition, that builds a Gson able to read
 * polymorphic JSON. Image content and targeting conditions each get a runtime type adapter that
 * picks a subclass by a label. The shared instance holds no state, so every invocation builds a
 * new Gson with the same registrations.
 */
package io.super_.cart;

import org.koin.core.scope.Scope;

import cloud.mindbox.mobile_sdk.utils.RuntimeTypeAdapterFactory;

import com.google.gson.GsonBuilder;

public final class GsonConfigProvider extends ArityLambda implements Func2 {
	public static final GsonConfigProvider instance = new GsonConfigProvider();

	public GsonConfigProvider() {
		super(2);
	}

	@Override
	public final Object invoke(Object first, Object second) {
		Scope scope = (Scope) first;
		ParametersHolder parameters = (ParametersHolder) second;
		// Both arguments are checked before use; neither is otherwise read.
		ImageLoader.checkParamNotNull(scope, "$this$single");
		ImageLoader.checkParamNotNull(parameters, "it");
		GsonBuilder builder = new GsonBuilder();
		RuntimeTypeAdapterFactory imageContentTypeAdapterFactory = new RuntimeTypeAdapterFactory<>(ImageContent.class);
		imageContentTypeAdapterFactory.registerSubtype(ImageContent.SimpleImage.class, "simpleImage");
		builder.e.add(imageContentTypeAdapterFactory);
		RuntimeTypeAdapterFactory segmentsQueryTypeAdapterFactory = new RuntimeTypeAdapterFactory<>(Targeting.class);
		// Labels must match the discriminator values in the JSON. For example, a condition
		// labelled "and" becomes Targeting.And, and a label that is not registered here has no
		// subtype to map to.
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.True.class, "true");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.And.class, "and");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.Or.class, "or");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.Segment.class, "segment");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.Country.class, "country");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.City.class, "city");
		segmentsQueryTypeAdapterFactory.registerSubtype(Targeting.Region.class, "region");
		builder.e.add(segmentsQueryTypeAdapterFactory);
		return builder.create();
	}
}
