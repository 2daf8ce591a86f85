package com.qm.gangsdk.core.outer.pay.base;

/** Stand-in for the core SDK (not served): the answers to one payment. */
public interface PayCallBack<T> {

	void onCreateOrderSuccess();

	void onSuccess(T data);

	void onFail(String message);
}
