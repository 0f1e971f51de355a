/*
 * Stand-in for the pay/ad hub's ad callback (outside code): what an ad adapter reports.
 */
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void completed();

	void failed(String msg);

	void close();

	void click();
}
