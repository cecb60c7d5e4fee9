package com.velnelin.androidsolitaire_7;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.BannerAdView;

import app.lib.core.common.extra.util.GameUtils;
import app.solitaire.table.AnimatedCard;
import app.solitaire.table.FullscreenActivity;
import app.solitaire.table.Game;
import app.solitaire.table.Layouts;
import app.solitaire.table.TileView;

import java.util.Random;

/**
 * Help screen for the current game: draws sample card runs and shows or hides rule sections based
 * on flags on Game.piles.
 */
public class ActivityHelp extends FullscreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        BannerAdView adContainer = findViewById(R.id.yandex_view);
        GameUtils.setupBanner(adContainer, false);
        LinearLayout ll = findViewById(R.id.ll);
        // applyTypeface reads GameUtils.typeface, which ApplicationsMy.onCreate assigns;
        // Application.onCreate runs before any activity is created, so it is already set here.
        applyTypeface(ll);
        TextView titleTextView = findViewById(R.id.title);
        titleTextView.setText(Game.variant.name);
        observeLayout();
        
    }

    /**
     * Draws a column of 13 overlapping cards showing how tv builds. Each card sits stepV = 1.5 *
     * width below the one before. For width 40, stepV is 60 and the bitmap is 160 x 960; the last
     * card starts at y 720, leaving 6 * width below it.
     */
    public Bitmap createPreviewBitmap(int width, TileView tv) {
        final int count = 7;

        Random random = new Random();
        // With a fixed seed, the same pile always gets the same sample run, so the preview does
        // not change between redraws.
        random.setSeed(count);
        int stepV = width + width / 2;
        int height = stepV * 12 + width * 6;
        int initialRank = 0;
        // The start rank fits the direction: 13 for down, 1 for up, and 7 for up/down so either
        // step is possible. Any other rankRule leaves rank at 0, and the loop never changes it.
        switch (tv.rankRule) {
            case 2:
                initialRank = 13;
                break;
            case 1:
                initialRank = 1;
                break;
            case 3:
                initialRank = 7;
                break;
        }

        Bitmap image = null;
        Typeface symbols = null;
        // Card set 3 draws faces from a font and every other set from a drawable sheet, so exactly
        // one of image and symbols is non-null.
        if (ActivitySettings.cardSet == 3) {
            symbols = Typeface.createFromAsset(getAssets(), "fonts/playing_card-7_.ttf");
        }
        else {
            int resId = getResources().getIdentifier("card_set_" + ActivitySettings.cardSet, "drawable", getPackageName());
            image = BitmapFactory.decodeResource(getResources(), resId);
        }
        int previewWidth = width * 4;
        Bitmap preview = Bitmap.createBitmap(previewWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        int rank = initialRank;
        // The suit only changes after a card is drawn, so the first card always has suit 3.
        int suit = 3;
        int y = 0;

        cards:
        for (int i = 0; i < 13; i++) {
            int oldSuit = suit;
            Bitmap bitmap = AnimatedCard.drawCardFace(image, width, rank, suit, ActivitySettings.localeRu, symbols);
            canvas.drawBitmap(bitmap, 0, y, null);
            // The pixels are already copied into preview, so each card bitmap is freed right away
            // rather than holding 13 at once.
            bitmap.recycle();
            y += stepV;

            switch (tv.rankRule) {
                case 1:
                    rank++;
                    break;
                case 2:
                    rank--;
                    break;
                case 3:

                    // Keeps rank within 1..13: at either end it turns back, and otherwise it moves
                    // up or down by one at random.
                    switch (rank) {
                        case 1:
                            rank++;
                            break;
                        case 13:
                            rank--;
                            break;
                        default:
                            rank += random.nextBoolean() ? 1 : -1;
                    }
                    break;
            }

            // when no fitting suit is drawn, the previous suit is kept
            switch (tv.suitRule) {
                // These suitRule codes match buildRuleText: 0 any suit, 1 same suit, 2 and 3
                // compare GameUtils.suitColor of the old and new suit, 4 a different suit.
                case 0:
                    suit = 1 + random.nextInt(4);
                    break;
                case 1:
                    break;
                case 2:
                    // Tries up to 100 draws. On a hit, continue cards keeps the new suit and skips
                    // the fallback below.
                    for (int j = 0; j < 100; j++) {
                        suit = 1 + random.nextInt(4);
                        if (GameUtils.suitColor(oldSuit) != GameUtils.suitColor(suit)) {
                            continue cards;
                        }
                    }
                    suit = oldSuit;
                    break;
                case 3:
                    for (int j = 0; j < 100; j++) {
                        suit = 1 + random.nextInt(4);
                        if (GameUtils.suitColor(oldSuit) == GameUtils.suitColor(suit)) {
                            continue cards;
                        }
                    }
                    suit = oldSuit;
                    break;
                case 4:
                    for (int j = 0; j < 100; j++) {
                        suit = 1 + random.nextInt(4);
                        if (oldSuit != suit) {
                            continue cards;
                        }
                    }
                    suit = oldSuit;
                    break;
            }
        }
        // image is shared by all 13 draws, so it is recycled only after the loop.
        if (image != null) {
            image.recycle();
        }
        return preview;
    }

    public String buildRuleText(TileView of) {
        // A rankRule other than 1 or 2 gives build_up_down. A suitRule outside 0..4 adds no suit
        // text, leaving only the direction and a period.
        String buildRule = this.getString(of.rankRule == 2 ? R.string.build_down : (of.rankRule == 1 ? R.string.build_up : R.string.build_up_down)) + " ";
        switch (of.suitRule) {
            case 4:
                buildRule += this.getString(R.string.not_same_suite);
                break;
            case 1:
                buildRule += this.getString(R.string.same_suite);
                break;
            case 3:
                buildRule += this.getString(R.string.same_color);
                break;
            case 2:
                buildRule += this.getString(R.string.alt_color);
                break;
            case 0:
                buildRule += this.getString(R.string.any_suite);
                break;
        }
        return buildRule + ".";
    }

    public void applyTypeface(ViewGroup container) {
        // Recurses into nested groups, so every TextView at any depth gets GameUtils.typeface.
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(GameUtils.typeface);

            } else if (v instanceof ViewGroup) {
                applyTypeface((ViewGroup) v);
            }
        }
    }

    @Override
    public void onCardSizeChanged() {
        // Only the first foundation pile describes the foundation. If there is none, this stays
        // false and top_card stays visible.
        boolean groupOnly = false;

        for (TileView tv : Game.piles) {
            if (!tv.foundation) {
                continue;
            }


            groupOnly |= tv.spider;
            ImageView iv = findViewById(R.id.iv_foundation);
            iv.setImageBitmap(createPreviewBitmap(cardSize / 2, tv));
            TextView tv2 = findViewById(R.id.foundation_build);
            tv2.setText(buildRuleText(tv));

            break;
        }
        findViewById(R.id.top_card).setVisibility(groupOnly ? View.GONE : View.VISIBLE);
        findViewById(R.id.group_only).setVisibility(!groupOnly ? View.GONE : View.VISIBLE);

        // Taken from the first tableau pile and read by the stock loop below, so this loop must run
        // before that one.
        boolean movesToEmptyPile = false;
        for (TileView tv : Game.piles) {
            if (!tv.tableau) {
                continue;
            }



            movesToEmptyPile = tv.dealOnEmpty;
            ImageView iv = findViewById(R.id.iv_tableau);
            iv.setImageBitmap(createPreviewBitmap(cardSize / 2, tv));
            TextView tv2 = findViewById(R.id.tableau_build_rule);
            tv2.setText(buildRuleText(tv));

            if (tv.singleMoves) {
                findViewById(R.id.tableau_group_move).setVisibility(View.GONE);
            } else {
                // Precedence: groupOpen, then spider, then spread, else sorting.
                if (tv.groupOpen) {
                    ((TextView) findViewById(R.id.tableau_group_move)).setText(R.string.group_open);
                } else if (tv.spider) {
                    ((TextView) findViewById(R.id.tableau_group_move)).setText(R.string.group_spider);
                } else if (tv.spread) {
                    ((TextView) findViewById(R.id.tableau_group_move)).setText(R.string.group_take_empty);
                } else {
                    ((TextView) findViewById(R.id.tableau_group_move)).setText(R.string.group_sorting);
                }
            }

            if (tv.startCard == 13) {
                ((TextView) findViewById(R.id.tableau_empty)).setText(R.string.put_king_on_empty);
            } else if (tv.startCard == 1) {
                ((TextView) findViewById(R.id.tableau_empty)).setText(R.string.put_ace_on_empty);
            } else if (tv.startCard == -1) {
                ((TextView) findViewById(R.id.tableau_empty)).setText(R.string.empty_pile_disabled);
            } else {
                ((TextView) findViewById(R.id.tableau_empty)).setText(R.string.put_any_card_on_empty);
            }

            break;
        }

        // freeCell and reserve are checked on every pile before the stock filter, so cell and
        // reserve show if any pile has them. This loop only turns views visible and never hides
        // them.
        for (TileView tv : Game.piles) {
            if (tv.freeCell) {
                findViewById(R.id.cell).setVisibility(View.VISIBLE);
            }
            if (tv.reserve) {
                findViewById(R.id.reserve).setVisibility(View.VISIBLE);
            }
            if (!tv.stock) {
                continue;
            }
            if (tv.spider) {
                findViewById(R.id.stock).setVisibility(View.VISIBLE);
                findViewById(R.id.stock_rule).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.stock_rule)).setText(R.string.stock_spider);

                if (!movesToEmptyPile) {
                    findViewById(R.id.stock_no_empty).setVisibility(View.VISIBLE);
                }
            } else {
                TileView waste = Layouts.getWaste(Game.piles);
                if (waste != null) {
                    findViewById(R.id.waste).setVisibility(View.VISIBLE);
                    findViewById(R.id.stock).setVisibility(View.VISIBLE);
                    findViewById(R.id.stock_rule).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.stock_rule)).setText(waste.drawCount == 1 ? R.string.stock_waste_1 : R.string.stock_waste_3);

                    findViewById(R.id.stock_redial).setVisibility(View.VISIBLE);
                    // Uses redeals of the stock pile, not of waste: 0 means no redial, -1
                    // means redial with no count, and any other value appends the count, so 2 ends
                    // the text with " 2.".
                    if (tv.redeals == 0) {
                        ((TextView) findViewById(R.id.stock_redial)).setText(R.string.stock_no_redial);
                    } else if (tv.redeals == -1) {
                        ((TextView) findViewById(R.id.stock_redial)).setText(R.string.stock_redial);
                    } else {
                        ((TextView) findViewById(R.id.stock_redial)).setText(getString(R.string.stock_redial) + " " + getString(R.string.redial_amount) + " " + tv.redeals + ".");
                    }
                }
            }
        }
    }

}
