/*
 * Base for the SDK's dialog fragments. onCreateView stores the host activity, creates a
 * ProgressDialog on it, inflates the subclass's layout, and then calls initData() before
 * initView(view), so both hooks can use aContext and loading. show(manager) adds the dialog under
 * a fixed tag.
 */
package com.qm.gangsdk.ui.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Base of the SDK's dialogs, built as XLBaseFragment builds a screen. */
public abstract class XLBaseDialogFragment extends DialogFragment {

	protected Activity aContext;
	protected ProgressDialog loading;

	protected abstract int getContentView();

	protected abstract void initData();

	protected abstract void initView(View view);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		aContext = getActivity();
		loading = new ProgressDialog(aContext);
		View view = inflater.inflate(getContentView(), container, false);
		initData();
		initView(view);
		return view;
	}

	public void show(FragmentManager manager) {
		// The tag is the runtime subclass's simple name, so findFragmentByTag with that name finds
		// the shown dialog.
		show(manager, getClass().getSimpleName());
	}

	public void close() {
		dismiss();
	}
}
