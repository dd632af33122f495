package com.zaldetra.bladelogic.rest.controllers.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Keeps the state of asynchronous requests (a marker while in progress, then the result or the
 * error) under their cache key.
 */
@Component
public class RestCacheManager {

	private final Map<String, Object> cache = new ConcurrentHashMap<>();

	public void put(String key, Object value) {
		cache.put(key, value);
	}

	public Object get(String key) {
		return cache.get(key);
	}
}
