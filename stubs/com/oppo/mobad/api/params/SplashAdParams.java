/*
 * Stand-in for the ad SDK's splash parameters (outside code): plain holder.
 */
package com.oppo.mobad.api.params;

public class SplashAdParams {
	long fetchTimeout;
	String title;
	String desc;

	public static class Builder {
		private final SplashAdParams params = new SplashAdParams();

		public Builder setFetchTimeout(long fetchTimeout) {
			params.fetchTimeout = fetchTimeout;
			return this;
		}

		public Builder setTitle(String title) {
			params.title = title;
			return this;
		}

		public Builder setDesc(String desc) {
			params.desc = desc;
			return this;
		}

		public SplashAdParams build() {
			return params;
		}
	}
}
