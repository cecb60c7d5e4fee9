/*
 * Main menu screen: one image button per entry in Layouts.games, a title bitmap and a fan of four
 * card faces, all drawn for the current card size. onCreate adds bare buttons, and
 * onCardSizeChanged recycles and rebuilds every bitmap, then calls refreshCards. A button click
 * resets the shared Game state, lays out the chosen variant and starts ActivityGame. When that
 * activity returns, onActivityResult redraws only the played game's button, and redraws the cards
 * only if ActivitySettings.cardSet differs from lastCardSet.
 */
package com.velnelin.androidsolitaire_7;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.lib.core.common.extra.util.GameUtils;
import app.solitaire.table.AnimatedCard;
import app.solitaire.table.FullscreenActivity;
import app.solitaire.table.Game;
import app.solitaire.table.Layouts;

public class Main extends FullscreenActivity {
	/**
	 * Card set the fan of faces was last drawn with; starting at -1 makes any real set count as
	 * changed.
	 */
	public int lastCardSet = -1;
	/**
	 * Shared by every game button; it clears the static Game input, deal, undo and move fields so
	 * nothing carries over from an earlier game.
	 */
	public View.OnClickListener cardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Game.inputEnabled = true;
			Game.dealt = false;
			Game.undoUsed = false;
			Game.moveHistory.clear();
			Game.moveCounter = 200;
			// The tag is the index set in onCreate. The chosen entry is kept in Game.variant so
			// onActivityResult can find which button to redraw.
			Game.variant = Layouts.games.get(((Integer)v.getTag()).intValue());
			Layouts.setupLayout(Game.variant, Game.piles);
			// Request code 1; onActivityResult does not check it and refreshes on any returning
			// result.
			startActivityForResult(new Intent(Main.this, ActivityGame.class), 1);
			// the first game started shows no ad
			boolean showAd = true;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Main.this);
			// The key reads as true while absent, so the first click writes false and skips the
			// interstitial; later clicks reach the check below and show it whenever GameUtils
			// holds one.
			if (prefs.getBoolean("ads_bonus", true)) {
				showAd = false;
				prefs.edit().putBoolean("ads_bonus", showAd).apply();
			}
			if (showAd && GameUtils.interstitialAd != null) {
				GameUtils.interstitialAd.show(Main.this);
			}
		}
	};

	/**
	 * Rebuilds the normal and pressed bitmaps for button num, eight card sizes wide and one tall.
	 * is_available is read under the full resource name of the game's type and is false
	 * until that key is stored. Both bitmaps go into view tags so onCardSizeChanged can recycle
	 * them.
	 */
	public final void updateCardButton(int num) {
		int id = Layouts.games.get(num).resourceId;
		String res_name = getResources().getResourceName(id);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean is_available = prefs.getBoolean(res_name, false);
		LinearLayout ll = findViewById(R.id.ll);
		// Child num matches games index num because onCreate adds one button per game in list
		// order.
		ImageButton button = (ImageButton)ll.getChildAt(num);
		button.setPadding(0, 0, 0, 0);
		Bitmap bm_n = GameUtils.createButtonBitmap(cardSize * 8, cardSize, Layouts.games.get(num).name, true, false, is_available);
		Bitmap bm_p = GameUtils.createButtonBitmap(cardSize * 8, cardSize, Layouts.games.get(num).name, false, false, is_available);
		button.setTag(R.id.bm_n, bm_n);
		button.setTag(R.id.bm_p, bm_p);
		GameUtils.setButtonBitmaps(getResources(), button, bm_n, bm_p);
	}

	/**
	 * Old button bitmaps are recycled before the rebuild, then every button, the card fan and the
	 * title are redrawn for the new cardSize.
	 */
	@Override
	public void onCardSizeChanged() {
		LinearLayout ll = findViewById(R.id.ll);
		// recycle button bitmaps
		for (int i = 0; i < Layouts.games.size(); i++) {
			ImageButton button = (ImageButton)ll.getChildAt(i);
			Bitmap bm = (Bitmap)button.getTag(R.id.bm_n);
			if (null != bm)
				bm.recycle();
			bm = (Bitmap)button.getTag(R.id.bm_p);
			if (null != bm)
				bm.recycle();
		}
		for (int i = 0; i < Layouts.games.size(); i++) {
			updateCardButton(i);
		}
		refreshCards();
		// title
		ImageView title = findViewById(R.id.title);
		BitmapDrawable drawable = (BitmapDrawable)title.getDrawable();
		if (drawable != null) {
			drawable.getBitmap().recycle();
		}
		// The title text is scaled so its width equals the shorter screen side minus one card
		// size. For example, measured at size 100 with width 400 and max_width 600, the new size
		// is 150.
		int max_width = Math.min(screenSize.x, screenSize.y) - cardSize;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(GameUtils.typeface);
		paint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		String name = getString(R.string.app_name);
		paint.setTextSize(100);
		paint.getTextBounds(name, 0, name.length(), bounds);
		paint.setTextSize(paint.getTextSize() * max_width / bounds.width());
		paint.getTextBounds(name, 0, name.length(), bounds);
		// The bitmap is larger than the text by a third of its height in each direction, leaving
		// room for shadow and stroke; bounds of 600 by 90 give 630 by 120.
		Bitmap bm = Bitmap.createBitmap(bounds.width() + bounds.height() / 3, bounds.height() + bounds.height() / 3, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		paint.setColor(Color.TRANSPARENT);
		// First pass draws only the shadow, since the fill is transparent; the offset uses integer
		// division, so a height of 90 gives 90/16*2 = 10 pixels and radius 90/32 = 2.
		paint.setShadowLayer(bounds.height() / 32, bounds.height() / 16 * 2, bounds.height() / 16 * 2, 0x30000000);
		GameUtils.drawLabel(canvas, name, bm.getWidth() / 2, bm.getHeight() / 2 + bounds.height() / 2, paint);
		paint.clearShadowLayer();
		// Second pass outlines the text in red with a stroke a sixteenth of its height; the old
		// stroke width is saved and restored for the fill pass.
		paint.setColor(0xFFF00000);
		float take_stroke = paint.getStrokeWidth();
		paint.setStrokeWidth(bounds.height() / 16);
		paint.setStyle(Paint.Style.STROKE);
		GameUtils.drawLabel(canvas, name, bm.getWidth() / 2, bm.getHeight() / 2 + bounds.height() / 2, paint);
		paint.setStrokeWidth(take_stroke);
		paint.setStyle(Paint.Style.FILL);
		// Third pass fills gold with an emboss whose blur radius scales with the text size.
		paint.setColor(0xFFFFD700);
		paint.setMaskFilter(new EmbossMaskFilter(new float[] {1, 1, 1}, 0.5f, 4, 0.01f * paint.getTextSize()));
		GameUtils.drawLabel(canvas, name, bm.getWidth() / 2, bm.getHeight() / 2 + bounds.height() / 2, paint);
		title.setImageBitmap(bm);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		GameUtils.setupBanner(findViewById(R.id.yandex_view), true);
		LinearLayout ll = findViewById(R.id.ll);
		// Buttons get only their index tag and listener here; their bitmaps come from
		// updateCardButton once a card size exists.
		for (int i = 0; i < Layouts.games.size(); i++) {
			ImageButton button = new ImageButton(this);
			button.setPadding(0, 0, 0, 0);
			button.setBackground(null);
			button.setTag(i);
			button.setOnClickListener(cardClickListener);
			ll.addView(button);
		}
		observeLayout();
	}

	public final void refreshCards() {
		lastCardSet = ActivitySettings.cardSet;
		ImageView card_back = findViewById(R.id.back);
		BitmapDrawable drawable = (BitmapDrawable)card_back.getDrawable();
		if (drawable != null) {
			drawable.getBitmap().recycle();
		}
		// The back image is replaced by a blank square four card sizes wide.
		card_back.setImageBitmap(Bitmap.createBitmap(4 * cardSize, 4 * cardSize, Bitmap.Config.ARGB_4444));
		int suit[] = { 4, 1, 4, 2 };
		int angle[] = { -15, -5, 5, 15 };
		Typeface typeface = null;
		Bitmap alphabet_bitmap = null;
		// card set 3 is drawn with a font, the others with a bitmap
		if (ActivitySettings.cardSet == 3) {
			typeface = Typeface.createFromAsset(getAssets(), "fonts/playing_card-7_.ttf");
		} else {
			int resourceId = getResources().getIdentifier("card_set_" + ActivitySettings.cardSet, "drawable", getPackageName());
			alphabet_bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		}
		// Each of the views card0 to card3 gets a 7 drawn at half card size, then rotates from 0
		// to its angle over five seconds, fanning from -15 to 15 degrees.
		for (int i = 0; i < 4; ++i) {
			ImageView imageView = findViewById(getResources().getIdentifier("card" + i, "id", getPackageName()));
			BitmapDrawable bd = (BitmapDrawable)imageView.getDrawable();
			if (bd != null) {
				bd.getBitmap().recycle();
			}
			imageView.setImageBitmap(AnimatedCard.drawCardFace(alphabet_bitmap, cardSize / 2, 7, suit[i], ActivitySettings.localeRu, typeface));
			// The pivot is six half-card units, three card sizes, down from the top, so with
			// cardSize 100 the face swings around a point 300 pixels down.
			imageView.setPivotY((cardSize / 2) * 6);
			ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0, angle[i]);
			animator.setDuration(5000);
			animator.start();
		}
		// The source alphabet is recycled only after all four faces are drawn from it.
		if (null != alphabet_bitmap)
			alphabet_bitmap.recycle();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// nothing to update before the card size is known
		if (cardSize <= 0)
			return;
		// Game.variant is compared by reference to find the button of the game just played, whose
		// availability flag is then re-read.
		for (int i = 0; i < Layouts.games.size(); i++)
			if (Game.variant == Layouts.games.get(i))
				updateCardButton(i);
		// Cards are redrawn only when the card set setting has changed since the last draw.
		if (lastCardSet != ActivitySettings.cardSet)
			refreshCards();
	}

}
