/*
 * Builds, when invoked, the polymorphic serializer for ApiTierVariant, pairing each listed
 * subclass with its serializer by array position; ApiTierVariant's lazy holder calls it on first
 * access.
 */
package tiers3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

	final class ApiTierVariantSerializerFactory extends Lambda<KSerializer<?>> implements Function0<KSerializer<?>> {

		public static final ApiTierVariantSerializerFactory INSTANCE = new ApiTierVariantSerializerFactory();

		ApiTierVariantSerializerFactory() {
			// Arity of the function: it takes no arguments.
			super(0);
		}
		
		public final KSerializer<?> invoke() {
			final KClass<ApiTierVariant> baseClass = Reflection.getOrCreateKotlinClass(ApiTierVariant.class);

			// The subclass and serializer arrays must match in length and order, so a new variant
			// must be added to both at the same index.
			final KClass<?>[] subClasses = new KClass[]{
				Reflection.getOrCreateKotlinClass(ApiTierVariant.Month.class)};
			final KSerializer<?>[] serializers = new KSerializer[]{
					ApiTierVariant.Month.MonthSerializer.INSTANCE};

			return new SealedClassSerializer(
					"com.ixlator.wla.sharedlibrary.tiers.api.model.all.ApiTierVariant", 
					baseClass, 
					subClasses, 
					serializers, 
					new Annotation[0]
			);
		}
	}
