/*
 * Dialog preference for the card back pattern: the dialog offers three radio buttons showing
 * patterns 0 to 2, drawn in the color saved under suit_color, and the preference row shows the
 * saved pattern at half the preview size. Confirming stores the checked button's position as the
 * pattern number and redraws the row preview.
 */
package com.velnelin.androidsolitaire_7;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.solitaire.table.AnimatedCard;

public class PreferenceSuit extends DialogPreference {

	public RadioGroup rg;
	public ImageView preview;

	public PreferenceSuit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void updatePreview() {
		int cardSize = ActivitySettings.previewSize / 2;
		SharedPreferences sharedPreferences = getSharedPreferences();
		Context context = getContext();
		// get desired back color
		int color = sharedPreferences.getInt("suit_color", context.getResources().getColor(R.color.suit_def));
		// get desired back pattern
		int pattern = sharedPreferences.getInt(getKey(), 1);
		preview.setImageBitmap(AnimatedCard.drawCardBack(context, cardSize, color, pattern));
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);
		SharedPreferences sharedPreferences = getSharedPreferences();
		Context context = getContext();
		// get desired back color
		int color = sharedPreferences.getInt("suit_color", context.getResources().getColor(R.color.suit_def));
		// get desired back pattern
		int pattern = sharedPreferences.getInt(getKey(), 1);
		// Dialog buttons use the full preview size, while the row preview uses half of it.
		int cardSize = ActivitySettings.previewSize;
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		rg = view.findViewById(R.id.rg);
		// Button position i shows pattern i, so the checked position read back in onDialogClosed
		// is the pattern to store.
		for (int i = 0; i < 3; ++i) {
			Bitmap bitmap = AnimatedCard.drawCardBack(getContext(), cardSize, color, i);
			RadioButton rb = new RadioButton(view.getContext());
			rb.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
			rg.addView(rb, lp);
		}
		((RadioButton)rg.getChildAt(pattern)).setChecked(true);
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
			int selectedPosition = rg.indexOfChild(selectedButton);
			android.content.SharedPreferences.Editor prefs = getEditor();
			prefs.putInt(getKey(), selectedPosition);
			prefs.apply();
			// A cancelled dialog leaves the stored pattern and the preview unchanged.
			updatePreview();
		}
	}
}
