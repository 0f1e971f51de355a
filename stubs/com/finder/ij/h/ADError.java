/*
 * Stand-in for the second ad SDK's error (outside code): a code and a message.
 */
package com.finder.ij.h;

public class ADError {
	private final int errorCode;
	private final String errorMsg;

	public ADError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String toString() {
		return "ADError " + errorCode + ": " + errorMsg;
	}
}
