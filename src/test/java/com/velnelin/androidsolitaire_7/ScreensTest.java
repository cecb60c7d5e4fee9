/*
 * Runs the menu, help, settings and ads through real activities built by Robolectric, with
 * TableTest's startMain, open, click and idle. Screens that the game starts are built from the
 * Intent its shadow recorded, so each runs with what the app sent. Results come back through
 * receiveResult. Small helpers read an image view's bitmap, a view's text or visibility, a
 * preference dialog, or the first BannerAdView in a view tree.
 */
package com.velnelin.androidsolitaire_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.lib.core.common.extra.util.GameUtils;
import app.solitaire.table.AnimatedCard;
import app.solitaire.table.Game;
import app.solitaire.table.TileView;

/** Menu, help, settings and ads, through the real screens. */
public class ScreensTest extends TableTest {

    /**
     * Works only on an ImageView whose drawable is a BitmapDrawable; any other view throws
     * ClassCastException.
     */
    static Bitmap bitmap(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    @Test
    public void menuDrawsTitleFanAndButtonsAndRedrawsWhatChanged() {
        startMain();
        // idle(6000) lets the menu's timed work run before its bitmaps are read.
        idle(6000);
        assertTrue(bitmap(main.findViewById(R.id.title)).getWidth() > main.cardSize);
        // The four fan cards, ids card0 to card3 found by name, are twice cardSize wide and turned
        // -15, -5, 5 and 15 degrees.
        int[] angles = {-15, -5, 5, 15};
        for (int i = 0; i < 4; i++) {
            View card = main.findViewById(main.getResources().getIdentifier("card" + i, "id", main.getPackageName()));
            assertEquals(main.cardSize * 2, bitmap(card).getWidth());
            assertEquals(angles[i], card.getRotation(), 0);
        }
        View klondike = gameButton("Klondike"), agnes = gameButton("Agnes");
        Object klondikeFace = ((ImageView) klondike).getDrawable(), agnesFace = ((ImageView) agnes).getDrawable();
        Bitmap fan = bitmap(main.findViewById(R.id.card0));

        open("Klondike");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Opening a game must have stored ads_bonus as false; the default true would come back if
        // the key were absent.
        assertFalse(prefs.getBoolean("ads_bonus", true));
        prefs.edit().putBoolean(main.getResources().getResourceName(R.string.klondike), true).apply();
        shadowOf(main).receiveResult(new Intent(main, ActivityGame.class), Activity.RESULT_CANCELED, null);
        // Marking Klondike won and returning from the game redraws only Klondike's face; Agnes's
        // drawable and the fan bitmap stay the same objects.
        assertNotSame(klondikeFace, ((ImageView) klondike).getDrawable());
        assertSame(agnesFace, ((ImageView) agnes).getDrawable());
        assertSame(fan, bitmap(main.findViewById(R.id.card0)));
        // the won mark, a green dot at the button's right end
        Bitmap face = (Bitmap) klondike.getTag(R.id.bm_n);
        // Tag bm_n holds the button's normal bitmap. createButtonBitmap centres the dot at (w -
        // h/2, h/2), so a 200 x 40 face is read at (180, 20).
        assertEquals(0xFF2E7D32, face.getPixel(face.getWidth() - face.getHeight() / 2, face.getHeight() / 2));

        // A new card_set, loaded into ActivitySettings before the next return, must make the fan
        // be drawn again.
        prefs.edit().putInt("card_set", 3).apply();
        ActivitySettings.load(main);
        shadowOf(main).receiveResult(new Intent(main, ActivityGame.class), Activity.RESULT_CANCELED, null);
        assertNotSame(fan, bitmap(main.findViewById(R.id.card0)));
    }

    /**
     * Opens the game, presses help and builds ActivityHelp from the intent the game started, idled
     * so its views are filled.
     */
    Activity help(String name) {
        open(name);
        click(R.id.help);
        Intent intent = shadowOf(game).getNextStartedActivity();
        Activity help = Robolectric.buildActivity(ActivityHelp.class, intent).setup().get();
        idle(100);
        return help;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void helpShowsTheGamesRules() {
        Activity help = help("Klondike");
        assertEquals("Klondike", text(help, R.id.title));
        assertNotNull(((ImageView) help.findViewById(R.id.iv_foundation)).getDrawable());
        assertNotNull(((ImageView) help.findViewById(R.id.iv_tableau)).getDrawable());
        assertEquals("Build up in the same suit.", text(help, R.id.foundation_build));
        assertEquals("Build down in alternating colours.", text(help, R.id.tableau_build_rule));
        assertEquals(help.getString(R.string.group_sorting), text(help, R.id.tableau_group_move));
        assertEquals(help.getString(R.string.put_king_on_empty), text(help, R.id.tableau_empty));
        // top_card is shown and group_only hidden for Klondike, the reverse of Spider below.
        assertTrue(shown(help, R.id.top_card));
        assertFalse(shown(help, R.id.group_only));
        assertTrue(shown(help, R.id.stock) && shown(help, R.id.waste));
        assertEquals(help.getString(R.string.stock_waste_1), text(help, R.id.stock_rule));
        assertEquals(help.getString(R.string.stock_redial), text(help, R.id.stock_redial));
        assertFalse(shown(help, R.id.cell) || shown(help, R.id.reserve) || shown(help, R.id.stock_no_empty));
    }

    @Test
    public void ruleTextNamesDirectionAndSuitRule() {
        ActivityHelp help = (ActivityHelp) help("Klondike");
        // directions is indexed by rankRule: 0 and 3 both read "Build up or down", as in canMerge,
        // where 0 takes any rank and 3 one rank either way. suits is indexed by suitRule 0..4.
        String[] directions = {"Build up or down", "Build up", "Build down", "Build up or down"};
        String[] suits = {"regardless of suit", "in the same suit", "in alternating colours",
                "in the same colour", "in a different suit"};
        for (int rankRule = 0; rankRule < 4; rankRule++) {
            for (int suitRule = 0; suitRule < 5; suitRule++) {
                // The text is direction, a space, the suit phrase and a full stop. For example,
                // rankRule 2 with suitRule 2 gives "Build down in alternating colours.".
                assertEquals(directions[rankRule] + " " + suits[suitRule] + ".",
                        help.buildRuleText(TableRulesTest.pile(rankRule, suitRule)));
            }
        }
        // suitRule -1 leaves the suit phrase empty, so the space before the stop stays.
        assertEquals("Build down .", help.buildRuleText(TableRulesTest.pile(2, -1)));
    }

    @Test
    public void helpShowsOnlyTheSectionsOfTheGamesPiles() {
        // Each game shows only the sections of its own piles: FreeCell its cells, King Albert a
        // reserve, Kingsley and Spider a stock.
        Activity help = help("FreeCell");
        assertTrue(shown(help, R.id.cell));
        assertFalse(shown(help, R.id.reserve) || shown(help, R.id.stock) || shown(help, R.id.waste));
        assertFalse(shown(help, R.id.tableau_group_move));

        help = help("King Albert");
        assertTrue(shown(help, R.id.reserve));
        assertFalse(shown(help, R.id.cell) || shown(help, R.id.stock));

        help = help("Kingsley");
        assertTrue(shown(help, R.id.stock) && shown(help, R.id.waste));
        // Kingsley's redeal line adds redial_amount and the count 3, the same three redeals
        // GameScreenTest uses up.
        assertEquals(help.getString(R.string.stock_redial) + " " + help.getString(R.string.redial_amount) + " 3.",
                text(help, R.id.stock_redial));
        assertEquals(help.getString(R.string.put_ace_on_empty), text(help, R.id.tableau_empty));

        help = help("Spider (4 suits)");
        assertEquals(help.getString(R.string.stock_spider), text(help, R.id.stock_rule));
        // Spider swaps top_card for group_only and hides the waste.
        assertTrue(shown(help, R.id.stock) && shown(help, R.id.stock_no_empty) && shown(help, R.id.group_only));
        assertFalse(shown(help, R.id.waste) || shown(help, R.id.top_card));
        assertEquals(help.getString(R.string.group_spider), text(help, R.id.tableau_group_move));
    }

    /**
     * Clicks the row whose preference has the given key and returns that preference. getChildAt(i)
     * takes the adapter position as the child index, which holds while the list shows from its
     * first row. An unknown key fails with the key as message.
     */
    Preference openPreference(Activity settings, String key) {
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Preference preference = (Preference) list.getAdapter().getItem(i);
            if (key.equals(preference.getKey())) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle(100);
                return preference;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * A preference that is not a DialogPreference throws ClassCastException here.
     */
    static Dialog dialog(Preference preference) {
        return ((DialogPreference) preference).getDialog();
    }

    /**
     * Presses the positive button, then idles so work posted by the click runs before the next
     * step.
     */
    static void ok(Preference preference) {
        ((AlertDialog) dialog(preference)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void settingsAreStoredAndTheGameRedrawsInTheNewLook() {
        open("Klondike");
        click(R.id.settings);
        // Settings is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is reused for receiveResult below.
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        Activity settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
        idle(100);

        Preference cardSet = openPreference(settings, "card_set");
        // The card-set dialog offers 4 choices in RadioGroup rg; index 3 is the value later read
        // back from the preferences.
        RadioGroup sets = dialog(cardSet).findViewById(R.id.rg);
        assertEquals(4, sets.getChildCount());
        sets.getChildAt(3).performClick();
        ok(cardSet);

        Preference back = openPreference(settings, "card_back");
        RadioGroup backs = dialog(back).findViewById(R.id.rg);
        assertEquals(3, backs.getChildCount());
        backs.getChildAt(2).performClick();
        ok(back);

        Preference color = openPreference(settings, "suit_color");
        View dialog = dialog(color).getWindow().getDecorView();
        // the first preset, red, fills the row of shades and moves the bars
        dialog.findViewById(999).performClick();
        idle(1000);
        // The colour dialog's views carry fixed ids: 999 is the preset clicked and 1006 the view
        // whose background must turn opaque red.
        assertEquals(0xFFFF0000, ((ColorDrawable) dialog.findViewById(1006).getBackground()).getColor());
        ok(color);

        // Only opened, with no ok pressed, yet is_locale_ru must read true below.
        openPreference(settings, "is_locale_ru");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(3, prefs.getInt("card_set", 0));
        assertEquals(2, prefs.getInt("card_back", 1));
        assertEquals(0xFFFF0000, prefs.getInt("suit_color", 0));
        assertTrue(prefs.getBoolean("is_locale_ru", false));

        // Klondike deals one deck, so 52 slots. Faces are kept in pile order so the second loop
        // compares card by card.
        Bitmap[] faces = new Bitmap[52];
        int n = 0;
        for (TileView pile : Game.piles) {
            for (AnimatedCard card : pile.children) {
                faces[n++] = card.faceBitmap;
            }
        }
        Bitmap placeholder = pile(2).bitmap;
        settings.finish();
        // Even a RESULT_CANCELED return makes the game redraw: every face, the empty foundation's
        // picture, and backs in the new red.
        shadowOf(game).receiveResult(intent, Activity.RESULT_CANCELED, null);
        idle(100);
        n = 0;
        for (TileView pile : Game.piles) {
            for (AnimatedCard card : pile.children) {
                assertNotSame(faces[n++], card.faceBitmap);
            }
        }
        assertNotSame(placeholder, pile(2).bitmap);
        Bitmap back0 = pile(0).children.get(0).backBitmap;
        // The pixel one tenth in from a back's top-left corner must be the chosen red.
        assertEquals(0xFFFF0000, back0.getPixel(back0.getWidth() / 10, back0.getHeight() / 10));
    }

    /**
     * Depth-first search of the view tree; returns the first BannerAdView met, or null when there
     * is none.
     */
    static BannerAdView banner(View view) {
        if (view instanceof BannerAdView) {
            return (BannerAdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BannerAdView banner = banner(((ViewGroup) view).getChildAt(i));
                if (banner != null) {
                    return banner;
                }
            }
        }
        return null;
    }

    @Test
    public void adsLoadAtStartShowOnLaterGamesAndBannersLoad() {
        startMain();
        // GameUtils.interstitialAd must already hold an ad after start.
        InterstitialAd ad = GameUtils.interstitialAd;
        assertNotNull(ad);
        // Main, help and settings each carry a banner, checked by its text "Ad".
        assertEquals("Ad", banner(main.getWindow().getDecorView()).getText().toString());

        gameButton("Klondike").performClick();
        // The first game press keeps the loaded ad.
        assertSame(ad, GameUtils.interstitialAd);
        // Taking the started activity removes it from the shadow's queue, so the next press is
        // read on its own.
        shadowOf(main).getNextStartedActivityForResult();
        // shown, dismissed and replaced by a new one
        gameButton("Klondike").performClick();
        assertNotSame(ad, GameUtils.interstitialAd);
        assertNotNull(GameUtils.interstitialAd);
        shadowOf(main).getNextStartedActivityForResult();

        Activity help = help("Klondike");
        assertEquals("Ad", banner(help.getWindow().getDecorView()).getText().toString());
        click(R.id.settings);
        Activity settings = Robolectric.buildActivity(ActivitySettings.class,
                shadowOf(game).getNextStartedActivityForResult().intent).setup().get();
        idle(100);
        assertEquals("Ad", banner(settings.getWindow().getDecorView()).getText().toString());
    }
}
