/*
 * Stand-in for the ad SDK's reward video parameters (outside code): the no-ad stand-in keeps no setting.
 */
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {
	public static class Builder {
		private final RewardVideoAdParams params = new RewardVideoAdParams();

		public Builder setFetchTimeout(long fetchTimeout) {
			return this;
		}

		public RewardVideoAdParams build() {
			return params;
		}
	}
}
