/*
 * Overlay screen that explains the floating menu icons. For each true entry in the boolean array
 * extra "showFlag", it adds that icon to a row and collects the matching notice string. It then
 * fills the numbered notice slots in order and hides the rest. Tapping anywhere on the root layout
 * makes SystemCache.menuView visible and finishes. onDestroy repeats that step, so the menu view
 * is restored however the screen closes.
 */
package com.mimebex.sdk.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimebex.sdk.MimeBexPlatfromMenu;
import com.mimebex.sdk.base.utils.BaseUtils;
import com.mimebex.sdk.base.utils.DisplayUtil;
import com.mimebex.sdk.base.utils.SystemCache;

import java.util.ArrayList;
import java.util.List;

public class MimeBexSdkMenuGuideActivity extends MimeBexSdkBaseActivity {
	private LinearLayout guideLayout;
	
	/**
	 * Read from the intent in onCreate. A false entry leaves out both that icon and its notice.
	 */
	private boolean[] showFlags;
	/**
	 * Index i must match showFlags[i] and MimeBexPlatfromMenu.menuIconResIds[i]; five entries,
	 * so at most five flags fit.
	 */
	private static int[] noticeResIds = {BaseUtils.getResId("string", "mimebex_pcenter_notice_2"),
										 BaseUtils.getResId("string", "mimebex_head_title_charge"),	// 儲值
										 BaseUtils.getResId("string", "mimebex_pcenter_notice_1"),
										 BaseUtils.getResId("string", "mimebex_guide_notice4"),
										 BaseUtils.getResId("string", "mimebex_guide_notice5")};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(BaseUtils.getResId("layout", "mimebex_menu_guide"));

		final FrameLayout rootLayout = findViewById(BaseUtils.getResId("id", "mimebex_menu_guide"));
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				SystemCache.menuView.setVisibility(View.VISIBLE);
				finish();
			}
		});

		showFlags = this.getIntent().getBooleanArrayExtra("showFlag");
		
		LinearLayout layout;
		TextView textView;
		final List<Integer> noticeStringRess = new ArrayList<Integer>();
		
		guideLayout = this.findViewById(BaseUtils.getResId("id", "mimebex_menu_guide_layout"));
		// Example: flags {true,false,true,false,false} add icons 0 and 2 and collect
		// pcenter_notice_2, then pcenter_notice_1. The notices are packed with no gaps.
		for (int i = 0; i < showFlags.length; i++) {
			if (showFlags[i]) {
				textView = new TextView(this);
				layout = new LinearLayout(this);
				
				textView.setBackgroundResource(MimeBexPlatfromMenu.menuIconResIds[i]);
				layout.addView(textView);
				
				// Each icon gets a 6dp left padding, converted to pixels for the screen density.
				layout.setPadding(DisplayUtil.dipToPx(6.0F, BaseUtils.getScreenDensity()), 0, 0, 0);
				layout.setGravity(Gravity.CENTER);
				
				guideLayout.addView(layout);
				noticeStringRess.add(noticeResIds[i]);
			}
		}

		RelativeLayout rl;
		// One slot per flag index, looked up by id suffix. In the example, slots notice0 and
		// notice1 get the two texts, and notice2 to notice4 become INVISIBLE but keep their space.
		for (int i = 0; i < showFlags.length; i++) {
			rl = this.findViewById(BaseUtils.getResId("id", "mimebex_menu_guide_layout_notice" + i));
			
			// The second child of each slot is taken as its TextView. Spaces become line breaks,
			// so each word sits on its own line.
			if (i < noticeStringRess.size()) {
				((TextView)rl.getChildAt(1)).setText(getResources().getString(noticeStringRess.get(i)).replace(" ", "\n"));
			} else {
				rl.setVisibility(View.INVISIBLE);
			}
		}
		
		setWaitScreen(false);
	}

	@Override
	protected void onDestroy() {
		SystemCache.menuView.setVisibility(View.VISIBLE);
		super.onDestroy();
	}
}
