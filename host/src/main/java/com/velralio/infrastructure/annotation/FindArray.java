package com.velralio.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Like Find, but takes several view ids. It is kept at runtime for reflection on fields.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface FindArray {
	/**
	 * array of Id
	 */
	int[] value();

	/**
	 * Whether the view can be null.
	 */
	boolean nullable() default false;

}
