/*
 * Reads a view's click listener where View keeps its listeners in a separate holder object. It
 * calls View's private getListenerInfo method, then reads mOnClickListener from the returned
 * holder by reflection, and yields null on any of the caught reflection failures.
 */
package com.velralio.infrastructure.compatible;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/***
 * 获取 view的监听器（通过 ListenerInfo）
 */
public class ViewHelperSdk15 implements ViewListenerHelper.IHelper {

	@Override
	public View.OnClickListener getOnClickListener(View view) {
		View.OnClickListener listener = null;
		try {
			Method getListenerInfoMethod = View.class.getDeclaredMethod("getListenerInfo");
			getListenerInfoMethod.setAccessible(true);

			Object listenerInfo = getListenerInfoMethod.invoke(view);
			// The holder's class is taken from the returned instance, since this code has no
			// compile-time reference to it.
			Class<?> listenerInfoClz = listenerInfo.getClass();
			Field clickListenerField = listenerInfoClz.getDeclaredField("mOnClickListener");
			clickListenerField.setAccessible(true);
			listener = (View.OnClickListener) clickListenerField.get(listenerInfo);
		} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException
				| NoSuchFieldException e) {
		}
		return listener;

	}
}
