package com.qm.gangsdk.core.outer.common.entity;

import java.io.Serializable;

/** Stand-in for the core SDK (not served): one game-gold item for sale. */
public class XLGameGoldBean implements Serializable {

	private final String goldname;
	private final int goldcostnum;
	private final String goldpicurl;

	public XLGameGoldBean(String goldname, int goldcostnum, String goldpicurl) {
		this.goldname = goldname;
		this.goldcostnum = goldcostnum;
		this.goldpicurl = goldpicurl;
	}

	public String getGoldname() {
		return goldname;
	}

	public int getGoldcostnum() {
		return goldcostnum;
	}

	public String getGoldpicurl() {
		return goldpicurl;
	}
}
