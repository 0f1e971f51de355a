/*
 * Stand-in for the ad SDK's reward video parameters (outside code): plain holder.
 */
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {
	long fetchTimeout;

	public static class Builder {
		private final RewardVideoAdParams params = new RewardVideoAdParams();

		public Builder setFetchTimeout(long fetchTimeout) {
			params.fetchTimeout = fetchTimeout;
			return this;
		}

		public RewardVideoAdParams build() {
			return params;
		}
	}
}
