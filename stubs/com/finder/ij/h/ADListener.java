/*
 * Stand-in for the second ad SDK's listener (outside code).
 */
package com.finder.ij.h;

public interface ADListener {
	void onClose();

	void onError(ADError error);

	void onSuccess();
}
