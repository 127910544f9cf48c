/*
 * Converts dip to pixels, rounding to nearest: 10 dip at density 1.5 gives 15.
 */
package com.mimebex.sdk.base.utils;

public class DisplayUtil {
	public static int dipToPx(final float dip, final float density) {
		return (int) (dip * density + 0.5F);
	}
}
