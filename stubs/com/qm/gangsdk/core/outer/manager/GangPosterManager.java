package com.qm.gangsdk.core.outer.manager;

import com.qm.gangsdk.core.outer.common.entity.XLPayCallbackBean;

import org.greenrobot.eventbus.EventBus;

/** Stand-in for the core SDK (not served): hands events to the game on EventBus's default bus. */
public class GangPosterManager {

	public static void postPayCallbackEvent(XLPayCallbackBean bean) {
		EventBus.getDefault().post(bean);
	}
}
