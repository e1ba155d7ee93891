/*
 * Callback for a network error that passes any number of untyped detail values.
 */
package com.velralio.auth.interfaces;

public interface OnNetworkErrorListener {
	void onNetWorkError(Object... values);
}
