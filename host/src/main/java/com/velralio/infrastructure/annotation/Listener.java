package com.velralio.infrastructure.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field whose events get listeners. Each flag turns on one listener type. All default
 * to false, so a bare annotation turns on nothing.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Listener {
	/**
	 * Whether listen to the {@link android.view.View.OnClickListener#onClick(View)} event.
	 */
	boolean click() default false;

	/**
	 * Whether listen to the {@link android.widget.AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)}
	 * event.
	 */
	boolean itemClick() default false;

	/**
	 * Whether listen to the {@link android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(AdapterView, View, int, long)}
	 * event.
	 */
	boolean itemLongClick() default false;

	/**
	 * Whether listen to the {@link android.view.View.OnLongClickListener#onLongClick(View)} event.
	 */
	boolean longClick() default false;

}
