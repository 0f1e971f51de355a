/*
 * Stand-in for the ad SDK's splash parameters (outside code): the no-ad stand-in keeps no setting.
 */
package com.oppo.mobad.api.params;

public class SplashAdParams {
	public static class Builder {
		private final SplashAdParams params = new SplashAdParams();

		public Builder setFetchTimeout(long fetchTimeout) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public Builder setDesc(String desc) {
			return this;
		}

		public SplashAdParams build() {
			return params;
		}
	}
}
