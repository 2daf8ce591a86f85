package com.qm.gangsdk.core.outer.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qm.gangsdk.core.outer.common.callback.DataCallBack;
import com.qm.gangsdk.core.outer.common.entity.XLGameGoldBean;
import com.qm.gangsdk.core.outer.pay.base.PayCallBack;

import java.util.List;

/** Stand-in for the core SDK's pay server and channels: answers later, unpaid unless a test sets paid. */
public class GangPay {

	private static final GangPay INSTANCE = new GangPay();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private List<XLGameGoldBean> items;
	private boolean paid;

	public static GangPay getInstance() {
		return INSTANCE;
	}

	public void setItems(List<XLGameGoldBean> items) {
		this.items = items;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void getPayConfigInfo(final DataCallBack<List<XLGameGoldBean>> callBack) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (items == null) {
					callBack.onFail("获取商品失败");
				} else {
					callBack.onSuccess(1, "", items);
				}
			}
		});
	}

	public void pay(Context context, int paytype, XLGameGoldBean bean, final PayCallBack<String> callBack) {
		final String order = bean.getGoldname() + (paytype == 1 ? " 支付宝" : " 微信");
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onCreateOrderSuccess();
				if (paid) {
					callBack.onSuccess(order + "支付成功");
				} else {
					callBack.onFail(order + "未支付");
				}
			}
		});
	}
}
