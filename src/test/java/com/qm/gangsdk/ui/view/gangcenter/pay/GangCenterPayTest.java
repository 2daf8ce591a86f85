package com.qm.gangsdk.ui.view.gangcenter.pay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qm.gangsdk.core.outer.common.entity.XLGameGoldBean;
import com.qm.gangsdk.core.outer.common.entity.XLPayCallbackBean;
import com.qm.gangsdk.core.outer.pay.GangPay;
import com.qm.gangsdk.ui.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GangCenterPayTest {

	/**
	 * Only item 0 carries a picture path, a file URI to a real drawable, so the picture check
	 * waits on cell 0.
	 */
	private final List<XLGameGoldBean> items = Arrays.asList(
			new XLGameGoldBean("60金币", 6, new File("src/main/res/drawable/gang_gamecoin.png").toURI().toString()),
			new XLGameGoldBean("300金币", 30, ""));
	/**
	 * Filled by onPayCallback from the default EventBus while this test instance is registered.
	 */
	private final List<XLPayCallbackBean> posted = new ArrayList<>();
	private Activity activity;

	@Subscribe
	public void onPayCallback(XLPayCallbackBean bean) {
		posted.add(bean);
	}

	/**
	 * GangPay is a static singleton, so its items and paid flag carry over between tests and must
	 * be set before each launch. Idling the main looper runs the posted getPayConfigInfo answer,
	 * which fills the grid.
	 */
	private RecyclerView start(List<XLGameGoldBean> given, boolean paid) {
		GangPay.getInstance().setItems(given);
		GangPay.getInstance().setPaid(paid);
		activity = Robolectric.buildActivity(GangCenterPayActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return activity.findViewById(R.id.recyclerViewPay);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private int contentVisibility() {
		return activity.findViewById(R.id.RlPayCenterBackgroud).getVisibility();
	}

	@Test
	public void showsItemsInGrid() throws InterruptedException {
		RecyclerView grid = start(items, false);
		assertEquals("充值中心", text(activity.getWindow().getDecorView(), R.id.tvTitle));
		assertEquals(View.VISIBLE, contentVisibility());
		assertEquals(2, grid.getChildCount());
		String cell = text(grid.getChildAt(1), R.id.tvGameCoinName) + text(grid.getChildAt(1), R.id.tvGameCoinPrice);
		System.out.println("pay center cell: " + cell);
		// A cell reads name then price: for goldcostnum 30 the expected price text is ￥30元.
		assertEquals("300金币￥30元", cell);
		ImageView picture = grid.getChildAt(0).findViewById(R.id.ivGameCoinPic);
		// The picture arrives from a background thread through a post, so this polls up to 500
		// times at 10 ms each, about 5 s. Each round idles the looper so the posted
		// setImageDrawable can run.
		for (int i = 0; i < 500 && !(picture.getDrawable() instanceof RoundedBitmapDrawable); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(((RoundedBitmapDrawable) picture.getDrawable()).isCircular());
	}

	@Test
	public void emptyOrFailedListKeepsContentHiddenAndBackFinishes() {
		// An empty list hides the content without a toast, while a null list makes the stub call
		// onFail, whose message must be toasted.
		start(Collections.<XLGameGoldBean>emptyList(), false);
		assertEquals(View.GONE, contentVisibility());
		assertNull(ShadowToast.getLatestToast());
		start(null, false);
		assertEquals(View.GONE, contentVisibility());
		assertEquals("获取商品失败", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btnMenuLeft).performClick();
		assertTrue(activity.isFinishing());
	}

	private Dialog openDialog(boolean paid) {
		start(items, paid).getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		// The clicked item must reach the dialog as its "data" argument, compared by identity.
		DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DialogPaySelectionFragment");
		assertSame(items.get(1), fragment.getArguments().getSerializable("data"));
		return fragment.getDialog();
	}

	@Test
	public void cellOpensDialogThatOnlyCloseCloses() {
		Dialog dialog = openDialog(false);
		// The back press is ignored, so the dialog stays until textClose is clicked.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.textClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void payingFailsUnpaidAndSucceedsPaid() {
		// Routes XLPayCallbackBean posts to onPayCallback until the unregister at the end.
		EventBus.getDefault().register(this);
		Dialog dialog = openDialog(false);
		dialog.findViewById(R.id.btnAlipay).performClick();
		ShadowLooper.idleMainLooper();
		// The dialog shown last during the payment must be closed once the stub's answer is
		// handled.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The stub's message, built from the goods name, the channel word for paytype 1 and the
		// unpaid suffix, is toasted as is.
		assertEquals("300金币 支付宝未支付", ShadowToast.getTextOfLatestToast());
		assertEquals(XLPayCallbackBean.STATUS_FAIL, posted.get(0).status);
		// A failed payment leaves the selection dialog open for another try.
		assertTrue(dialog.isShowing());

		// A new launch with paid set makes the stub answer onSuccess. That closes the selection
		// dialog and posts STATUS_SECCESS as the second event.
		dialog = openDialog(true);
		dialog.findViewById(R.id.btnWeixinpay).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("300金币 微信支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(XLPayCallbackBean.STATUS_SECCESS, posted.get(1).status);
		assertFalse(dialog.isShowing());
		EventBus.getDefault().unregister(this);
	}
}
