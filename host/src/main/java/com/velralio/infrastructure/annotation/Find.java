package com.velralio.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retention is RUNTIME, so reflection can read this on fields while the app runs.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Find {
	/**
	 * Id of the view
	 */
	int value();

	/**
	 * Whether the view can be null.
	 */
	boolean nullable() default false;

}
