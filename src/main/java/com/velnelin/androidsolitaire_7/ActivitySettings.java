package com.velnelin.androidsolitaire_7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

/**
 * Settings screen. The static fields hold the stored look of the cards; load reads them under
 * the keys of res/xml/settings.xml.
 */
public class ActivitySettings extends PreferenceActivity {
	public static int cardSet;
	// back pattern 0..2
	public static int backStyle;
	public static int backColor;
	public static boolean localeRu;
	// card size of the preference dialogs' previews
	public static int previewSize;

	public static void load(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		cardSet = prefs.getInt("card_set", 0);
		backStyle = prefs.getInt("card_back", 1);
		backColor = prefs.getInt("suit_color", context.getResources().getColor(R.color.suit_def));
		localeRu = prefs.getBoolean("is_locale_ru", false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// a row of three preview cards, 12 units wide, fits the dialog
		previewSize = Math.min(dm.widthPixels, dm.heightPixels) / 14;
		addPreferencesFromResource(R.xml.settings);
	}
}
