/*
 * Holds the table-wide game state and two jobs that use it: rescaling every card bitmap when the
 * screen size changes, and the win sequence. The static fields piles, moveHistory, moveCounter and
 * inputEnabled are shared with TouchHandler. TouchHandler checks inputEnabled before handling a
 * touch, adds one list to moveHistory per action and calls celebrateWin after each drop. resize
 * reads origin, so origin must be set before it runs.
 */
package app.solitaire.table;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.velnelin.androidsolitaire_7.ActivitySettings;
import com.velnelin.androidsolitaire_7.R;

import java.util.ArrayList;
import java.util.Random;

public class Game {
    public static boolean optionEnabled;
    public static boolean undoUsed;
    public static boolean dealt;
    public static Layouts.GameType variant;
    /**
     * Grows by one each time a card is raised, and its value becomes that card's elevation or Z,
     * so later moves stack on top.
     */
    public static int moveCounter;
    public static boolean inputEnabled;
    public static ArrayList<TileView> piles = new ArrayList<>();
    /**
     * Holds one inner list per user action, with a TileMove for each card that action moved.
     */
    public static ArrayList<ArrayList<TileMove>> moveHistory = new ArrayList<>();
    public Bitmap cardBitmap;
    public int spacing;
    /**
     * Sets the layout unit: a card is drawn cardSize * 4 wide and cardSize * 6 tall.
     */
    public int cardSize;
    public int screenHeight;
    public TextView titleView;
    public Point origin = new Point();
    public int score;
    public int screenWidth;
    /**
     * The largest finger travel on each axis for which a release still counts as a tap.
     */
    public int touchSlop;
    public int topMargin;

    public void resize(Context context, Point size) {
        Point maxBounds = Layouts.getMaxBounds(piles);
        // Takes the smaller of a width fit and a height fit; for example, size 1080 x 1920,
        // origin.y 100 and maxBounds 6 x 3 give min(1074 / 28, 1820 / 37) = min(38, 49) = 38.
        int w = Math.min((size.x - maxBounds.x) / ((maxBounds.x + 1) * 4), (size.y - origin.y) / ((maxBounds.y + 2) * 6 + maxBounds.y + 4));
        // Bitmaps are rebuilt only when the unit changes.
        if (w != cardSize) {
            cardSize = w;
            // Every card's back points at this one shared bitmap, so it is recycled once here and
            // the new one is handed to each card below.
            if (cardBitmap != null) {
                cardBitmap.recycle();
            }
            cardBitmap = AnimatedCard.drawCardBack(context, cardSize, ActivitySettings.backColor, ActivitySettings.backStyle);

            Typeface iconFont = null;
            Bitmap symbolImage = null;
            // Card set 3 draws symbols from a font and any other set from a drawable, so only one
            // of these two is non-null.
            if (ActivitySettings.cardSet == 3) {
                iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/playing_card-7_.ttf");
            } else {
                int symbolId = context.getResources().getIdentifier("card_set_" + ActivitySettings.cardSet, "drawable", context.getPackageName());
                symbolImage = BitmapFactory.decodeResource(context.getResources(), symbolId);
            }

            // redraw pile and card bitmaps at the new size
            for (TileView pile : piles) {
                pile.renderBitmap(cardSize, ActivitySettings.localeRu);
                for (AnimatedCard card : pile.children) {
                    if (card.faceBitmap != null) {
                        card.faceBitmap.recycle();
                    }
                    card.faceBitmap = AnimatedCard.drawCardFace(symbolImage, cardSize, card.rank, card.suit, ActivitySettings.localeRu, iconFont);
                    card.backBitmap = cardBitmap;
                    // State 1 shows the face, and any other state shows the back.
                    card.cardView.setImageBitmap(card.state == 1 ? card.faceBitmap : card.backBitmap);
                }
            }
            // The symbol image is needed only while the faces are drawn.
            if (symbolImage != null) {
                symbolImage.recycle();
            }
        }
    }

    public static void celebrateWin(Game game) {
        // Nothing happens until Layouts reports the deal complete, and after that input stays off.
        if (Layouts.isDealComplete(piles)) {
            inputEnabled = false;

            // remember that this game type was won
            String relname = game.titleView.getContext().getResources().getResourceName(variant.resourceId);
            // The key is the resource name of the variant's resource id.
            PreferenceManager.getDefaultSharedPreferences(game.titleView.getContext()).edit().putBoolean(relname, true).apply();

            // A radius of 1.5 times the larger screen side sends each card past the screen edge.
            int r = (int) (Math.max(game.screenWidth, game.screenHeight) * 1.5f);
            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            for (TileView tileView : piles) {
                for (AnimatedCard card : tileView.children) {
                    // Picks an angle from 0 to 179 degrees; at 90, x is 0 and y is r.
                    int randomValue = rnd.nextInt(180);
                    int y = (int) (r * Math.sin(Math.toRadians(randomValue)));
                    int x = (int) (r * Math.cos(Math.toRadians(randomValue)));

                    ObjectAnimator animX = ObjectAnimator.ofFloat(card.cardView, "x", x);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(card.cardView, "y", y);
                    ObjectAnimator animRot = ObjectAnimator.ofFloat(card.cardView, "rotation", rnd.nextBoolean() ? 360.0f : -360.0f);
                    animRot.setDuration(10000 + rnd.nextInt(10000));
                    animRot.setRepeatMode(ObjectAnimator.RESTART);

                    AnimatorSet animSetXY = new AnimatorSet();
                    animSetXY.playTogether(animX, animY, animRot);
                    animSetXY.setDuration(15000 + rnd.nextInt(10000));
                    // The fly-out starts after 2 seconds and lasts 15 to 25 seconds.
                    animSetXY.setStartDelay(2000);
                    animSetXY.setInterpolator(new DecelerateInterpolator());
                    animSetXY.start();
                }
            }

            // The bonus is granted on every win while undoUsed is false, because this method
            // never sets it.
            if (!undoUsed) {
                // grant the bonus and show a message
                PreferenceManager.getDefaultSharedPreferences(game.titleView.getContext()).edit().putBoolean("ads_bonus", true).apply();
                Toast.makeText(game.titleView.getContext(), R.string.ads_bonus, Toast.LENGTH_LONG).show();
            }
        }
    }
}
