/*
 * Shows a non-cancelable dialog that lets the user pay for one game-gold item, passed in as the
 * "data" argument, with one of two payment types. Each button calls pay with its type code, which
 * shows the loading view and hands the item to GangPay. The callback hides the loading view once
 * the order is created, closes the dialog and posts a success event on success, and on failure
 * keeps the dialog open, shows the message and posts a fail event.
 */
package com.qm.gangsdk.ui.view.gangcenter.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qm.gangsdk.core.outer.common.entity.XLGameGoldBean;
import com.qm.gangsdk.core.outer.common.entity.XLPayCallbackBean;
import com.qm.gangsdk.core.outer.manager.GangPosterManager;
import com.qm.gangsdk.core.outer.pay.GangPay;
import com.qm.gangsdk.core.outer.pay.base.PayCallBack;
import com.qm.gangsdk.ui.R;
import com.qm.gangsdk.ui.base.XLBaseDialogFragment;
import com.qm.gangsdk.ui.utils.XLToastUtil;

public class DialogPaySelectionFragment extends XLBaseDialogFragment {

	private TextView textClose;
	private Button btnAlipay, btnWeixinpay;

	private XLGameGoldBean gameGoldBean;

	@Override
	protected int getContentView() {
		return R.layout.dialog_fragment_gangcenter_pay_selection;
	}

	@Override
	protected void initData() {
		// The fragment must be created with arguments holding the item under the key "data", as
		// GangCenterPayFragment sets it before showing this dialog.
		gameGoldBean = (XLGameGoldBean) getArguments().getSerializable("data");
	}

	@Override
	protected void initView(View view) {
		textClose = view.findViewById(R.id.textClose);
		btnAlipay = view.findViewById(R.id.btnAlipay);
		btnWeixinpay = view.findViewById(R.id.btnWeixinpay);

		textClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				close();

			}
		});
		btnAlipay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The Alipay button passes type code 1 and the Weixin button passes 2 to GangPay.
				pay(1);

			}
		});
		btnWeixinpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pay(2);

			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The back key and outside taps cannot dismiss the dialog, so only textClose or a
		// successful payment closes it.
		setCancelable(false);
	}

	public void pay(int paytype) {
		loading.show();
		GangPay.getInstance().pay(aContext, paytype, gameGoldBean, new PayCallBack<String>() {

			@Override
			public void onCreateOrderSuccess() {
				loading.dismiss();
			}

			@Override
			public void onSuccess(String message) {
				dismiss();
				XLToastUtil.showToastShort(message);
				GangPosterManager.postPayCallbackEvent(new XLPayCallbackBean(XLPayCallbackBean.STATUS_SECCESS, message));
			}

			@Override
			public void onFail(String message) {
				// On failure the dialog stays open so the user can try again or pick the other
				// type.
				loading.dismiss();
				XLToastUtil.showToastShort(message);
				GangPosterManager.postPayCallbackEvent(new XLPayCallbackBean(XLPayCallbackBean.STATUS_FAIL, message));
			}
		});
	}
}
