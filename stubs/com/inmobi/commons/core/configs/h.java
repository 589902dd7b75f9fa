package com.inmobi.commons.core.configs;

/** Stand-in for the ad SDK's click config, which is not available here; f set stops pinging. */
public class h {
	public boolean f;
}
