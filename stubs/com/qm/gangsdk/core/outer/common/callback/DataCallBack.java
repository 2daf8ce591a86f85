package com.qm.gangsdk.core.outer.common.callback;

/** Stand-in for the core SDK (not served): the answer to a data request. */
public interface DataCallBack<T> {

	void onSuccess(int status, String message, T data);

	void onFail(String message);
}
