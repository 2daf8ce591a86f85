package com.qm.gangsdk.core.outer.common.entity;

/** Stand-in for the core SDK (not served): the outcome of a payment, posted to the game. */
public class XLPayCallbackBean {

	public static final int STATUS_SECCESS = 1;
	public static final int STATUS_FAIL = 0;

	public final int status;
	public final String message;

	public XLPayCallbackBean(int status, String message) {
		this.status = status;
		this.message = message;
	}
}
