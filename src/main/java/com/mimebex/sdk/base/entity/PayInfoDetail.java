package com.mimebex.sdk.base.entity;

import java.io.Serializable;

/** The order that the game hands to MimeBexSdkPayVTCActivity in the extra "payInfo". */
public class PayInfoDetail implements Serializable {
	/**
	 * Fixed, so the serialized form keeps one version id.
	 */
	private static final long serialVersionUID = 1L;

	public String orderId;
	public String amount;
	public String currency;
	public String fb_description;
}
