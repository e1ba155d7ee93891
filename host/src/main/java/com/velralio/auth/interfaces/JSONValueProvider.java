/*
 * Lookup contract that returns an untyped value for a key within a named target.
 */
package com.velralio.auth.interfaces;

public interface JSONValueProvider {
    Object getJSONValue(String target, String key);
}
