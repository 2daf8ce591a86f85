/*
 * Entry activity that readies the toast helper with this context, then shows the pay-center
 * fragment as the whole content.
 */
package com.qm.gangsdk.ui.view.gangcenter.pay;

import android.app.Activity;
import android.os.Bundle;

import com.qm.gangsdk.ui.utils.XLToastUtil;

/** The start: shows the pay center. */
public class GangCenterPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XLToastUtil.init(this);
		// On re-creation the fragment manager restores the earlier fragment, and adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new GangCenterPayFragment()).commit();
		}
	}
}
