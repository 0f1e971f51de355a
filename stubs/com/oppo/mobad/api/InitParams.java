/*
 * Stand-in for the ad SDK's init parameters (outside code): the no-ad stand-in keeps no setting.
 */
package com.oppo.mobad.api;

public class InitParams {
	public static class Builder {
		private final InitParams params = new InitParams();

		public Builder setDebug(boolean debug) {
			return this;
		}

		public InitParams build() {
			return params;
		}
	}
}
