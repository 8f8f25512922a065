// Stand-in for Google Analytics v3's MapBuilder (not served on Maven Central): builds an event
// hit as a map of its fields.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> hit = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.hit.put("hitType", "event");
		builder.hit.put("category", category);
		builder.hit.put("action", action);
		builder.hit.put("label", label);
		if (value != null) {
			builder.hit.put("value", value.toString());
		}
		return builder;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(hit);
	}
}
