/*
 * Dialog preference for the card face set: the dialog lists four radio buttons whose backgrounds
 * preview sets 0 to 3, and the preference row shows the saved set at half size. The stored int is
 * the position of the checked button, which is also the set number renderCardSet uses to pick
 * either the card font or a card_set_ drawable.
 */
package com.velnelin.androidsolitaire_7;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.solitaire.table.AnimatedCard;

public class PreferenceCardSet extends DialogPreference {

	public RadioGroup rg;
	public ImageView preview;

	public PreferenceCardSet(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws faces of values 1, 7 and 13 every fourth card size on a canvas twelve by six card
	 * sizes; with cardSize 50 that is 600 by 300, with cards at x 0, 200 and 400. Each face is
	 * recycled once copied.
	 */
	public final Bitmap renderCardSet(int cardSize, int variant) {
		int value[] = new int[] { 1, 7, 13 };
		int suit[] = new int[] { 4, 1, 3 };
		Canvas canvas = new Canvas();
		Typeface typeface = null;
		Bitmap alphabet_bitmap = null;
		// card set 3 is drawn with a font, the others with a bitmap
		if (variant == 3) {
			typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/playing_card-7_.ttf");
		} else {
			int resourceId = getContext().getResources().getIdentifier("card_set_" + variant, "drawable", getContext().getPackageName());
			alphabet_bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourceId);
		}
		Bitmap bitmap = Bitmap.createBitmap(cardSize * 3 * 4, cardSize * 6, Bitmap.Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		for (int i = 0; i < 3; ++i) {
			// The locale flag is read from is_locale_ru in this preference's storage, whereas Main
			// reads ActivitySettings.localeRu.
			Bitmap card = AnimatedCard.drawCardFace(alphabet_bitmap, cardSize, value[i], suit[i], getSharedPreferences().getBoolean("is_locale_ru", false), typeface);
			canvas.drawBitmap(card, i * cardSize * 4, 0, null);
			card.recycle();
		}
		if (null != alphabet_bitmap)
			alphabet_bitmap.recycle();
		return bitmap;
	}

	public void updatePreview() {
		int cardSize = ActivitySettings.previewSize / 2;
		// get desired card set
		int variant = getSharedPreferences().getInt(getKey(), 0);
		preview.setImageBitmap(renderCardSet(cardSize, variant));
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);
		Resources res = getContext().getResources();
		int cardSize = ActivitySettings.previewSize;
		SharedPreferences prefs = getSharedPreferences();
		String key = getKey();
		int variant = prefs.getInt(key, 0);
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		rg = view.findViewById(R.id.rg);
		int index = 0;
		// Radio button position i shows set i, so the checked position maps straight to the stored
		// value.
		for (int i = 0; i < 4; ++i, ++index) {
			Bitmap bitmap = renderCardSet(cardSize, index);
			if (null == bitmap)
				break;
			RadioButton rb = new RadioButton(view.getContext());
			rb.setBackgroundDrawable(new BitmapDrawable(res, bitmap));
			rg.addView(rb, lp);
		}
		((RadioButton)rg.getChildAt(variant)).setChecked(true);
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		preview = view.findViewById(R.id.iv);
		updatePreview();
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			int selectedRadioButtonId = rg.getCheckedRadioButtonId();
			RadioButton selectedButton = rg.findViewById(selectedRadioButtonId);
			// A cancelled dialog stores nothing; on confirm the row preview is redrawn at once
			// from the new value.
			int selectedPosition = rg.indexOfChild(selectedButton);
			android.content.SharedPreferences.Editor prefs = getEditor();
			prefs.putInt(getKey(), selectedPosition);
			prefs.apply();
			updatePreview();
		}
	}
}
