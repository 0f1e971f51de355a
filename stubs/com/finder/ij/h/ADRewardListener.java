/*
 * Stand-in for the second ad SDK's reward video listener (outside code).
 */
package com.finder.ij.h;

public interface ADRewardListener {
	void onSuccess();

	void onReward();

	void onError(ADError error);

	void onClose();
}
