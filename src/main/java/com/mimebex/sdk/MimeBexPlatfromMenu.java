package com.mimebex.sdk;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimebex.sdk.activity.MimeBexSdkMenuGuideActivity;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.SystemCache;

import java.util.Arrays;

/** The floating menu that the game adds to its screen. */
public class MimeBexPlatfromMenu extends LinearLayout {
	/** connect, charge, forum, share, help. */
	public static int[] menuIconResIds = {BaseUtils.getResId("drawable", "mimebex_menu_connect"),
										  BaseUtils.getResId("drawable", "mimebex_menu_charge"),
										  BaseUtils.getResId("drawable", "mimebex_menu_forum"),
										  BaseUtils.getResId("drawable", "mimebex_menu_share"),
										  BaseUtils.getResId("drawable", "mimebex_menu_help")};

	/**
	 * Registers itself as SystemCache.menuView when built, so the menu built most recently is the
	 * one held there.
	 */
	public MimeBexPlatfromMenu(final Context context) {
		super(context);
		SystemCache.menuView = this;
		// One icon per entry, in array order, so child i belongs to menuIconResIds[i] and the last
		// child is the help icon.
		for (final int resId : menuIconResIds) {
			final ImageView icon = new ImageView(context);
			icon.setBackgroundResource(resId);
			addView(icon);
		}
		// The help icon hides the menu and opens the guide, which explains every icon shown.
		getChildAt(menuIconResIds.length - 1).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				setVisibility(View.GONE);
				// One flag per icon, all true. The guide reads this array under the extra
				// "showFlag".
				final boolean[] showFlag = new boolean[menuIconResIds.length];
				Arrays.fill(showFlag, true);
				context.startActivity(new Intent(context, MimeBexSdkMenuGuideActivity.class).putExtra("showFlag", showFlag));
			}
		});
	}
}
