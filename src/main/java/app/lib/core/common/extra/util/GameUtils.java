package app.lib.core.common.extra.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageButton;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.solitaire.table.InterstitialLoader;

/**
 * Shared helpers: card labels and colours, button faces, and the ads. The typefaces are set once
 * in ApplicationsMy.
 */
public final class GameUtils {
    public static final String INTERSTITIAL_UNIT_ID = "demo-interstitial-yandex";
    public static final String BANNER_UNIT_ID = "demo-banner-yandex";

    private static final String[] RANKS = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" };
    private static final String[] RANKS_RU = { "Т", "2", "3", "4", "5", "6", "7", "8", "9", "10", "В", "Д", "К" };
    private static final String[] SUITS = { "\u2666", "\u2665", "\u2660", "\u2663" };

    public static Typeface typeface;
    public static Typeface symbols;
    public static InterstitialAd interstitialAd;

    // 1 for the red suits 1 and 2, 0 for the black suits 3 and 4
    public static int suitColor(int suit) {
        return suit == 1 || suit == 2 ? 1 : 0;
    }

    // rank 1..13 as a letter or number, Russian letters for locale 1; "" for no rank
    public static String rankLabel(int rank, int locale) {
        if (rank < 1 || rank > 13) {
            return "";
        }
        return (locale == 1 ? RANKS_RU : RANKS)[rank - 1];
    }

    public static String suitSymbol(int suit) {
        return SUITS[suit - 1];
    }

    public static void drawLabel(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    /**
     * A w x h button face with the text centred in typeface, or in symbols where that flag is
     * set. Pressed faces are darker, and a won game gets a green dot at the right end.
     */
    public static Bitmap createButtonBitmap(int w, int h, String text, boolean normal, boolean symbols, boolean won) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(normal ? 0xFFFFE082 : 0xFFFFB300);
        canvas.drawRoundRect(new RectF(1, 1, w - 1, h - 1), h / 4f, h / 4f, paint);
        if (won) {
            paint.setColor(0xFF2E7D32);
            canvas.drawCircle(w - h / 2f, h / 2f, h / 4f, paint);
        }
        paint.setColor(0xFF000000);
        paint.setTypeface(symbols ? GameUtils.symbols : typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h * 0.6f);
        // long names are shrunk to keep clear of the ends
        float room = Math.max(w - 2 * h, w * 0.8f);
        float width = paint.measureText(text);
        if (width > room) {
            paint.setTextSize(paint.getTextSize() * room / width);
        }
        drawLabel(canvas, text, w / 2f, h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }

    public static void setButtonBitmaps(Resources res, ImageButton button, Bitmap normal, Bitmap pressed) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(res, pressed));
        states.addState(new int[0], new BitmapDrawable(res, normal));
        button.setImageDrawable(states);
    }

    // the game screen's toolbar button, its glyph drawn in symbols
    public static void setupToolButton(Activity activity, ImageButton button, int w, int h, String glyph) {
        setButtonBitmaps(activity.getResources(), button,
                createButtonBitmap(w, h, glyph, true, true, false),
                createButtonBitmap(w, h, glyph, false, true, false));
    }

    // asks for one interstitial; InterstitialLoader keeps it in interstitialAd
    public static void loadAd(Context context) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context);
        loader.setAdLoadListener(new InterstitialLoader(context));
        loader.loadAd(new AdRequestConfiguration.Builder(INTERSTITIAL_UNIT_ID).build());
    }

    // wide: the main screen's banner, as wide as the screen; otherwise a 320 dp banner
    public static void setupBanner(BannerAdView view, boolean wide) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int width = wide ? Math.round(dm.widthPixels / dm.density) : 320;
        view.setAdUnitId(BANNER_UNIT_ID);
        view.setAdSize(BannerAdSize.stickySize(view.getContext(), width));
        view.loadAd(new AdRequest.Builder().build());
    }
}
