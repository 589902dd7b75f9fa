package com.cyrinix.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer to the game: a JSON object whose text the game reads. A null value leaves its key out.
 */
public class Result {
	private final JSONObject json = new JSONObject();

	public Result() {
	}

	public Result(int code, String msg) {
		set("code", code);
		set("msg", msg);
	}

	public void put(String key, String value) {
		set(key, value);
	}

	private void set(String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
