/*
 * Stand-in for the ad SDK's init parameters (outside code): holds the debug switch only.
 */
package com.oppo.mobad.api;

public class InitParams {
	boolean debug;

	public static class Builder {
		private final InitParams params = new InitParams();

		public Builder setDebug(boolean debug) {
			params.debug = debug;
			return this;
		}

		public InitParams build() {
			return params;
		}
	}
}
