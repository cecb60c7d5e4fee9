/*
 * Preference row that, when its view is created, finds the yandex_view banner in the inflated
 * layout and passes it to GameUtils.setupBanner with false.
 */
package com.velnelin.androidsolitaire_7;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdView;

import app.lib.core.common.extra.util.GameUtils;

public class PreferenceAdmob extends Preference {

	public PreferenceAdmob(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);
		BannerAdView advView = view.findViewById(R.id.yandex_view);
		GameUtils.setupBanner(advView, false);
		return view;
	}
}
