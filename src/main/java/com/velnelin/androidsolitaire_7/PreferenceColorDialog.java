/*
 * Color picker preference: three seek bars hold the red, green and blue parts, a row of thirteen
 * preset swatches and a row of thirteen shade strips offer quick picks, and an image on the
 * preference row shows the saved color. Each swatch and strip stores its color as decimal text,
 * which onClick parses and passes to animateToColor, so the bars slide to it and the label follows
 * through onProgressChanged. Clicking a preset also refills the strips; confirming stores the bar
 * color with full alpha under the preference key.
 */
package com.velnelin.androidsolitaire_7;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class PreferenceColorDialog extends DialogPreference implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	/**
	 * Preset hues with zero alpha; alpha is added where they become backgrounds, while the
	 * zero-alpha value doubles as an invisible text color.
	 */
	public static final int presetColors[] = new int[] {
		0x00FF0000,
		0x00FF8000,
		0x00FFFF00,
		0x0080FF00,
		0x0000FF00,
		0x0000FF80,
		0x0000FFFF,
		0x000080FF,
		0x000000FF,
		0x008000FF,
		0x00FF00FF,
		0x00FF0080,
		0x00808080
	};
	public SeekBar redBar;
	public SeekBar greenBar;
	public SeekBar blueBar;
	public TextView colorLabel;
	public ImageView previewImage;
	public View dialogView;

	public PreferenceColorDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds an opaque color from the three bar positions, so the stored value always has alpha
	 * 0xFF.
	 */
	public int getCurrentColor() {
		return Color.argb(0xFF, redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		colorLabel.setBackgroundColor(getCurrentColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Starts three independent 500 ms animators, one per bar, from its current position to the
	 * matching channel of color; alpha is ignored, so the signed values read from strip text work
	 * as well.
	 */
	public void animateToColor(int color) {
		// animate color change
		ValueAnimator a = ValueAnimator.ofInt(redBar.getProgress(), Color.red(color));
		a.setDuration(500);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int intermediateValue = (Integer)animation.getAnimatedValue();
				redBar.setProgress(intermediateValue);
			}
		});
		a.start();
		a = ValueAnimator.ofInt(greenBar.getProgress(), Color.green(color));
		a.setDuration(500);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int intermediateValue = (Integer)animation.getAnimatedValue();
				greenBar.setProgress(intermediateValue);
			}
		});
		a.start();
		a = ValueAnimator.ofInt(blueBar.getProgress(), Color.blue(color));
		a.setDuration(500);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int intermediateValue = (Integer)animation.getAnimatedValue();
				blueBar.setProgress(intermediateValue);
			}
		});
		a.start();
	}

	public void refreshPreview() {
		SharedPreferences sharedPreferences = getSharedPreferences();
		Context context = getContext();
		// get desired back color
		int color = sharedPreferences.getInt(getKey(), context.getResources().getColor(R.color.suit_def));
		((GradientDrawable)previewImage.getBackground()).setColor(color);
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);
		dialogView = view;
		SharedPreferences sharedPreferences = getSharedPreferences();
		Context context = getContext();
		// get desired back color
		int color = sharedPreferences.getInt(getKey(), context.getResources().getColor(R.color.suit_def));
		// SeekBars
		redBar = view.findViewById(R.id.seekBarR);
		greenBar = view.findViewById(R.id.seekBarG);
		blueBar = view.findViewById(R.id.seekBarB);
		colorLabel = view.findViewById(R.id.textView);
		// Bars start where the layout leaves them and slide to the saved color.
		animateToColor(color);
		redBar.setOnSeekBarChangeListener(this);
		greenBar.setOnSeekBarChangeListener(this);
		blueBar.setOnSeekBarChangeListener(this);
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		// swatch height
		int swatchHeight = Math.min(dm.widthPixels, dm.heightPixels) / 15;
		LinearLayout preset = view.findViewById(R.id.preset);
		LinearLayout gradient = view.findViewById(R.id.gradient);
		// Weight 1 with zero-width text views splits each row evenly among the thirteen cells, and
		// the 1 pixel left margin separates them.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		lp.setMargins(1, 0, 0, 0);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < presetColors.length; ++i) {
			TextView tv = new TextView(view.getContext());
			tv.setHeight(swatchHeight);
			tv.setWidth(0);
			tv.setBackgroundColor(presetColors[i] | 0xFF000000);
			tv.setTextColor(presetColors[i]);
			// The text is the color in decimal, e.g. 16711680 for the first preset, which onClick
			// reads back.
			tv.setText("" + presetColors[i]);
			// Preset ids run from 999 down to 987, below 1000, which is how onClick tells presets
			// from strips; strips use 1000 + i and their overlays 2000 + i.
			tv.setId(1000 - i - 1);
			tv.setOnClickListener(this);
			preset.addView(tv, lp);
			// add gradient strips
			FrameLayout fl = new FrameLayout(view.getContext());
			tv = new TextView(view.getContext());
			int stripHeight = swatchHeight * 2 / 3;
			tv.setHeight(stripHeight);
			tv.setWidth(0);
			tv.setId(1000 + i);
			tv.setOnClickListener(this);
			TextView overlay = new TextView(view.getContext());
			overlay.setHeight(stripHeight);
			overlay.setWidth(0);
			overlay.setId(2000 + i);
			// The overlay sits above its strip in the FrameLayout and is visible only while it
			// fades out the strip's old color.
			overlay.setVisibility(View.INVISIBLE);
			fl.addView(tv, flp);
			fl.addView(overlay, flp);
			gradient.addView(fl, lp);
		}
		// fill gradient strips
		fillPresetViews(view, presetColors[0]);
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		previewImage = view.findViewById(R.id.iv);
		refreshPreview();
	}

	@Override
	public void onClick(View v) {
		TextView tv = (TextView)v;
		int color = Integer.parseInt(tv.getText().toString());
		animateToColor(color);
		// Only presets refill the strips; a strip click just moves the bars.
		if (tv.getId() < 1000) {
			fillPresetViews(dialogView, color);
		}
	}
	/**
	 * Shows the target only while its animation runs, so a finished fade leaves no overlay
	 * covering the strip.
	 */
	public class VisibilityAnimationListener implements Animation.AnimationListener {
		public View target;
		@Override
		public void onAnimationStart(Animation animation) {
			target.setVisibility(View.VISIBLE);
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			target.setVisibility(View.INVISIBLE);
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Samples a thirteen-pixel black-to-color-to-white gradient, one pixel per strip, so strip 6
	 * gets the color itself and the others shade toward black on the left and white on the right.
	 */
	public void fillPresetViews(View view, int color) {
		color |= 0xFF000000;
		// draw gradient for more color nuances
		Bitmap bitmap = Bitmap.createBitmap(presetColors.length, 1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new LinearGradient(0, 0, bitmap.getWidth(), 0, new int[] { 0xFF000000, color, 0xFFFFFFFF }, null, Shader.TileMode.CLAMP));
		canvas.drawPaint(paint);
		for (int i = 0; i < presetColors.length; ++i) {
			int backgroundColor = bitmap.getPixel(i, 0);
			// For greys the two end strips are set to pure black and pure white.
			if (Color.blue(color) == Color.red(color) && Color.blue(color) == Color.green(color)) {
				if (i == 0)
					backgroundColor = 0xFF000000;
				else if (i == presetColors.length - 1)
					backgroundColor = 0xFFFFFFFF;
			}
			TextView textView = view.findViewById(1000 + i);
			// An unset strip has empty text and counts as 0, a fully transparent old color, so the
			// first fill fades in from nothing.
			String text = textView.getText().toString();
			if (text.length() == 0)
				text = "0";
			// The old value must be read before the text is overwritten below, because the overlay
			// needs it.
			int previousColor = Integer.parseInt(text);
			textView.setBackgroundColor(backgroundColor);
			// make the text invisible against its background
			textView.setTextColor(backgroundColor);
			// store color
			textView.setText("" + backgroundColor);
			// animate overlay
			// copy previous gradient strip color to overlay
			textView = view.findViewById(2000 + i);
			textView.setBackgroundColor(previousColor);
			// animate it out
			Animation fade = new AlphaAnimation(1, 0);
			fade.setInterpolator(new LinearInterpolator());
			fade.setDuration(500);
			VisibilityAnimationListener al = new VisibilityAnimationListener();
			al.target = textView;
			fade.setAnimationListener(al);
			textView.startAnimation(fade);
		}
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			android.content.SharedPreferences.Editor prefs = getEditor();
			// The saved value comes from the bars rather than the clicked text, so a drag after a
			// click is kept.
			prefs.putInt(getKey(), getCurrentColor());
			prefs.apply();
			refreshPreview();
			// changing the summary makes the preference view redraw
			setSummary(".");
			setSummary("");
		}
	}
}
