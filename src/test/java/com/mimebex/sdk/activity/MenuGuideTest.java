/*
 * Checks the floating menu's help icon and the guide screen it opens. The first test puts a
 * MimeBexPlatfromMenu into a bare activity, clicks its fifth child, and expects the menu hidden
 * and MimeBexSdkMenuGuideActivity started with a five-entry showFlag array. The second launches
 * the guide with its own flags and a SystemCache.menuView left GONE. It expects a tap on the guide
 * to show that view again and to finish the guide.
 */
package com.mimebex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimebex.sdk.MimeBexPlatfromMenu;
import com.mimebex.sdk.R;
import com.mimebex.sdk.SdkTestCase;
import com.mimebex.sdk.base.utils.SystemCache;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuGuideTest extends SdkTestCase {
	private static String notice(Activity guide, int slot) {
		// Each notice slot is a RelativeLayout whose second child holds the label text.
		return ((TextView) ((RelativeLayout) guide.findViewById(slot)).getChildAt(1)).getText().toString();
	}

	@Test
	public void theHelpIconOpensTheGuide() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		MimeBexPlatfromMenu menu = new MimeBexPlatfromMenu(game);
		game.setContentView(menu);
		// Child index 4 is taken to be the help icon in the menu's child order.
		menu.getChildAt(4).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		Intent intent = nextStarted(game);
		assertEquals(MimeBexSdkMenuGuideActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getBooleanArrayExtra("showFlag").length);
	}

	@Test
	public void theGuideShowsTheFlaggedIconsAndAClickShowsTheMenu() {
		SystemCache.menuView = new View(Robolectric.buildActivity(Activity.class).get());
		SystemCache.menuView.setVisibility(View.GONE);
		MimeBexSdkMenuGuideActivity guide = launch(MimeBexSdkMenuGuideActivity.class,
				new Intent().putExtra("showFlag", new boolean[] {true, false, true}));
		// With flags true, false, true, two icons are added; the labels fill notice0 and notice1
		// in order while notice2 stays INVISIBLE, so labels follow the shown icons, not the flag
		// positions.
		assertEquals(2, ((LinearLayout) guide.findViewById(R.id.mimebex_menu_guide_layout)).getChildCount());
		assertEquals("Account\ncenter", notice(guide, R.id.mimebex_menu_guide_layout_notice0));
		assertEquals("Forum", notice(guide, R.id.mimebex_menu_guide_layout_notice1));
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.mimebex_menu_guide_layout_notice2).getVisibility());
		click(guide, "mimebex_menu_guide");
		assertEquals(View.VISIBLE, SystemCache.menuView.getVisibility());
		assertTrue(guide.isFinishing());
	}
}
