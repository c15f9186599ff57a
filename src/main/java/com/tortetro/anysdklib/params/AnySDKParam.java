/*
 * Every field lives in one map keyed by String: setting a key twice keeps the last value, and
 * reading an unset key gives null. The self-type T lets subclass setters chain and return their
 * own type.
 */
package com.tortetro.anysdklib.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the params: every field is kept in one map, and each setter returns the param itself.
 */
public class AnySDKParam<T extends AnySDKParam<T>> {
	private final Map<String, Object> params = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public T param(String key, Object value) {
		params.put(key, value);
		return (T) this;
	}

	public Object param(String key) {
		return params.get(key);
	}

	public T msg(String msg) {
		return param("msg", msg);
	}

	public String msg() {
		return (String) param("msg");
	}
}
