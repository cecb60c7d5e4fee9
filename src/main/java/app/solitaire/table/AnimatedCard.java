/*
 * Builds card face and back bitmaps and moves one card view through a chain of animators. moveTo
 * arms the move and starts a delay; the delay's end starts the decelerating x/y move; the move's
 * end calls refreshFace. When targetState differs from state, refreshFace shrinks scaleX to 0 and
 * grows it back, swapping the bitmap as the grow begins. cardView must be assigned before any
 * animation or hit test.
 */
package app.solitaire.table;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.velnelin.androidsolitaire_7.R;

import app.lib.core.common.extra.util.GameUtils;

public class AnimatedCard {
    // Состояние масти и достоинства
    public int rank, suit;

    // 1 == лицевая сторона, иначе рубашка
    public int state;

    public Point grabOffset = new Point();

    // виджет, отображающий карту:
    public ImageView cardView;
    // Сгенерированные изображения лицевой стороны и рубашки карты:
    public Bitmap faceBitmap;
    public Bitmap backBitmap;

    /**
     * Applied as the view's Z when a move starts, not when it is armed.
     */
    public int elevation;
    /**
     * Each card has its own wobbler, so wobbles of different cards do not cancel each other.
     */
    public WobbleAnimator wobbler = new WobbleAnimator();

    public AnimatedCard(int suit, int rank, int state) {
        // The interpolator and listener on the set cover both axis animators; moveTo fills in
        // their targets and end values.
        moveSet.setInterpolator(new DecelerateInterpolator());
        moveSet.playTogether(moveX, moveY);
        moveSet.addListener(moveEndListener);

        moveX.setPropertyName("x");
        moveY.setPropertyName("y");

        // A flip is two 300 ms halves, scaleX to 0 then back to 1; with one float value, each half
        // starts from the view's current scale.
        shrinkAnimator.setInterpolator(new DecelerateInterpolator());
        shrinkAnimator.setPropertyName("scaleX");
        shrinkAnimator.setFloatValues(0);
        shrinkAnimator.setDuration(300);
        shrinkAnimator.addListener(shrinkEndListener);

        growAnimator.setInterpolator(new DecelerateInterpolator());
        growAnimator.setPropertyName("scaleX");
        growAnimator.setFloatValues(1);
        growAnimator.setDuration(300);
        growAnimator.addListener(growStartListener);

        // No target or property is set on delayAnimator, so it serves only as a timer whose end
        // starts moveSet.
        delayAnimator.setFloatValues(1);
        delayAnimator.addListener(delayEndListener);

        this.suit = suit;
        this.rank = rank;
        this.state = state;
    }

    // Создание изображения карты
    // size - базовая единица размера (карта size*4 x size*6)
    // suit - масть
    // rank - достоинство
    // localeRu - флаг для подписи достоинства
    public static Bitmap drawCardFace(
            Bitmap suits, int size, int rank, int suit, boolean localeRu, Typeface typeface)
    {
        // Size 40 gives a 160 × 240 card with corner radius 10; integer division makes r 0 below
        // size 4.
        int w = size * 4,
            h = size * 6,
            r = size / 4;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bmp;

        // A sprite sheet, when given, supplies the picture; otherwise the card is drawn from the
        // typeface's glyphs.
        if (suits != null) {
            // графическое изображение с набором карт:
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            int suitOffset;

            // Picks the sheet row for the suit; any suit outside 1 to 4 falls back to row 0, the
            // row of suit 2.
            switch (suit) {
                case 1:
                    suitOffset = 1;
                    break;
                case 2:
                    suitOffset = 0;
                    break;
                case 3:
                    suitOffset = 2;
                    break;
                case 4:
                    suitOffset = 3;
                    break;
                default:
                    suitOffset = 0;
            }

            // отрисовка для подготовки целой карты из спрайта:
            int ofsX = suits.getWidth() / 13;
            int ofsY = suits.getHeight() / 4;

            // The sheet is cut into 13 columns by 4 rows. A 1300 × 800 sheet gives 100 × 200
            // cells, and the copied part is 100 × 150, the card's 4:6 ratio, centred in its cell.
            // So srcY = row·200 + 25, and rank 5 starts at srcX 400.
            int srcX = (rank - 1) * ofsX;
            int srcY = suitOffset * ofsY + ((suits.getHeight() / 4) - (ofsX * 6 / 4)) / 2;

            Canvas canvas = new Canvas(b);
            p.setColor(0xFFFFFFFF);
            p.setStyle(Paint.Style.FILL);
            // A white rounded rect inset by bw (at least 1 px; size 40 gives 1) is the mask. With
            // SRC_IN the scaled sprite survives only where the mask is opaque, so its corners
            // follow the rounded shape.
            int bw = Math.max(1, (int) (size * 0.03f));
            canvas.drawRoundRect(new RectF(bw, bw, w - bw, h - bw), r, r, p);

            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(suits,
                    new Rect(srcX, srcY, srcX + ofsX, srcY + ofsX * 6 / 4),
                    new Rect(0, 0, w, h),
                    p);
            // Without clearing, the later fills with p would also be drawn in SRC_IN mode.
            p.setXfermode(null);

            // рисовка тени
            bmp = Bitmap.createBitmap(w, h + size, Bitmap.Config.ARGB_8888);
            // The result is size taller than the card, leaving room for the shadow cast size/3
            // downward; the same canvas is reused on the new bitmap.
            canvas.setBitmap(bmp);

            // The suit-coloured rect covers the full card; once the masked sprite, inset by bw, is
            // drawn over it, only a bw-wide rim of this colour stays visible.
            p.setColor(GameUtils.suitColor( suit ) == 1 ? 0xFFD00000 : 0xFF000000 );
            p.setShadowLayer(size /3, 0, size /3, 0x40000000);
            canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, p);
            p.clearShadowLayer();
            canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, p);

            canvas.drawBitmap(b, 0, 0, null);

            // Once composited, b is only an intermediate, so its pixels are released at once.
            b.recycle();

            return bmp;
        } else {
            // рисуем с помощью символов шрифта, мастей и достоинств карты:

            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(typeface);
            Canvas c = new Canvas();

            // Like the sprite result, this bitmap is h + size tall to hold the shadow.
            Bitmap b = Bitmap.createBitmap(w, h + size, Bitmap.Config.ARGB_8888);
            c.setBitmap(b);

            // тень карты:
            p.setShadowLayer(size / 3, 0, size / 3, 0x40000000);
            // This shadow pass uses the paint's default black; the suit-coloured fill drawn next
            // covers it inside the card outline.
            c.drawRoundRect(new RectF(0, 0, w, h), r, r, p);
            p.clearShadowLayer();

            // фон
            p.setColor(GameUtils.suitColor( suit ) == 1 ? 0xFFD00000 : 0xFF000000 );
            c.drawRoundRect(new RectF(0, 0, w, h), r, r, p);

            // четверть ширины карты:
            int l = w / 4;
            // основная белая фоновая область
            int m = Math.max(1, (int) (0.05f * l));
            p.setColor( 0xFFFFFFFF );
            c.drawRoundRect(new RectF(m, m, w - m, h - m), r, r, p);

            // подпись достоинства
            p.setTextSize(w / 2);
            p.setColor(GameUtils.suitColor( suit ) == 1 ? 0xFFD00000 : 0xFF000000 );
            GameUtils.drawLabel( c,
                    GameUtils.rankLabel( rank, localeRu ? 1 : 0 ),
                    l,
                    w/2,
                    p);

            // символ масти на 3/4 ширины карты:
            GameUtils.drawLabel( c, GameUtils.suitSymbol( suit ), size *3* 4 /4, w/2, p);

            // Туз, Валет, Дама и Король:
            float fontSize = 0;
            String fontName = "";
            float off = 0;

            // Ranks 1, 11, 12 and 13 draw one glyph of the typeface, picked by rank and suit,
            // centred at baseline off; a suit outside 1 to 4 leaves fontName empty, so nothing is
            // drawn. For h 240 the ace glyph is 168 px at baseline 216; the other three use 0.575h
            // or 0.6h at baseline 228.
            if (rank == 1) { // Туз
                fontSize = h * 0.7f;
                p.setTextSize(fontSize);
                off = h * 0.9f;
                switch (suit) {
                    case 1:
                        fontName = "i";
                        break;
                    case 2:
                        fontName = "j";
                        break;
                    case 3:
                        fontName = "k";
                        break;
                    case 4:
                        fontName = "l";
                        break;
                }
            } else if (rank == 11) { // Валет
                fontSize = h * 0.575f;
                p.setTextSize(fontSize);
                off = h * 0.95f;
                switch (suit) {
                    case 1:
                        fontName = "m";
                        break;
                    case 2:
                        fontName = "p";
                        break;
                    case 3:
                        fontName = "s";
                        break;
                    case 4:
                        fontName = "v";
                        break;
                }
            } else if (rank == 12) { // Дама
                fontSize = h * 0.6f;
                p.setTextSize(fontSize);
                off = h * 0.95f;
                switch (suit) {
                    case 1:
                        fontName = "n";
                        break;
                    case 2:
                        fontName = "q";
                        break;
                    case 3:
                        fontName = "t";
                        break;
                    case 4:
                        fontName = "w";
                        break;
                }
            } else if (rank == 13) { // Король
                fontSize = h * 0.6f;
                p.setTextSize(fontSize);
                off = h * 0.95f;
                switch (suit) {
                    case 1:
                        fontName = "o";
                        break;
                    case 2:
                        fontName = "r";
                        break;
                    case 3:
                        fontName = "u";
                        break;
                    case 4:
                        fontName = "x";
                        break;
                }
            } else {
                // Any other rank gets one suit symbol sized 3/4 of the width, baseline at 5·size:
                // 120 px at y 200 for size 40.
                p.setTextSize(w * 3 / 4);
                c.drawText( GameUtils.suitSymbol( suit ), w/2, size * 5 * 4 / 4, p);

                return b;
            }

            c.drawText( fontName, w/2, off, p);

            return b;
        }
    }

    /**
     * The back is three nested rounded rects: background, then a white frame bw = w/50 in, then
     * background again 3·bw in, with radii r, 3r/4 and r/2. Size 40 gives bw 3 and radii 10, 7 and
     * 5; unlike the faces, the back has no shadow or extra height.
     */
    public static Bitmap drawCardBack(Context context, int size, int background, int pattern) {
        int w = size * 4;
        int h = size * 6;
        int r = size / 4;

        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        p.setColor(background);
        c.drawRoundRect(new RectF(0, 0, w, h), r, r, p);

        int bw = w / 50;
        p.setColor(0xFFFFFFFF);
        c.drawRoundRect(new RectF(bw, bw, w - bw, h - bw), r * 3 / 4, r * 3 / 4, p);

        p.setColor(background);
        c.drawRoundRect(new RectF(bw * 3, bw * 3, w - bw * 3, h - bw * 3), r / 2, r / 2, p);

        // pattern 1 selects ic_back_0, any other positive value ic_back_1, and zero or less draws
        // none; the vector fills the area inside the outer rim.
        if (pattern > 0) {
            VectorDrawable d = (VectorDrawable) context.getResources().getDrawable(pattern == 1 ? R.drawable.ic_back_0 : R.drawable.ic_back_1);
            int m = bw;
            d.setBounds(m, m, w - m, h - m);
            d.draw(c);
        }

        return b;
    }

    // Свойства анимации:
    public AnimatorSet moveSet = new AnimatorSet();
    public ObjectAnimator moveX = new ObjectAnimator();
    public ObjectAnimator moveY = new ObjectAnimator();
    public ObjectAnimator shrinkAnimator = new ObjectAnimator();
    public ObjectAnimator growAnimator = new ObjectAnimator();
    public ObjectAnimator delayAnimator = new ObjectAnimator();

    public int computeDuration(float toX, float toY, int speed) {
        return computeDuration(toX, toY, speed, 200);
    }

    /**
     * The duration in ms is distance × scale / (speed × 6), measured from the view's current
     * position. Distance 600, speed 10 and scale 200 give 2000. The scale multiplies the result and
     * does not cap it; speed must be positive.
     */
    public int computeDuration(float toX, float toY, int speed, int scale) {
        // Distances are truncated to whole pixels before the hypotenuse is taken.
        int dx = (int) Math.abs(toX - cardView.getX());
        int dy = (int) Math.abs(toY - cardView.getY());
        return (int) Math.round(Math.sqrt(dx * dx + dy * dy) * scale / (speed * 6));
    }

    /**
     * Runs at the end of every move. It starts a flip only when the wanted side differs from the
     * shown one, and otherwise just clears busy; a flip leaves busy as it was.
     */
    public void refreshFace() {
        if (targetState != state) {
            shrinkAnimator.setTarget(cardView);
            shrinkAnimator.start();
        } else {
            busy = false;
        }
    }

    /**
     * The side to show after the next move, 1 for the face; refreshFace compares it with state,
     * and it is copied into state when the grow half starts.
     */
    public int targetState;
    /**
     * Raised when the delay or the move starts and cleared when each ends, or by refreshFace when
     * no flip follows.
     */
    public boolean busy;

    /**
     * Only arms the move, setting targets each call so cardView may be assigned after
     * construction. The move waits for delayAnimator's delay × seq ms: delay 50 with seq 3 starts
     * it after 150 ms, so cards with rising seq set off one delay apart.
     */
    public void moveTo(int x, int y, int delay, int seq, int duration) {
        moveX.setTarget(cardView);
        moveY.setTarget(cardView);
        moveX.setFloatValues(x);
        moveY.setFloatValues(y);

        moveSet.setDuration(duration);

        delayAnimator.setDuration(delay * seq);
        delayAnimator.start();
    }

    public void wobble(boolean initial) {
        wobbler.startWobble(cardView, initial);
    }

    public AnimatorListener shrinkEndListener = new AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) { }

        // The grow half starts only once the card has shrunk to zero width.
        @Override
        public void onAnimationEnd(Animator animation) {
            growAnimator.setTarget(cardView);
            growAnimator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    };

    public AnimatorListener growStartListener = new AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // State and bitmap change while scaleX is still 0, so the swap is never seen.
            state = targetState;
            cardView.setImageBitmap(state == 1 ? faceBitmap : backBitmap);
        }

        @Override
        public void onAnimationEnd(Animator animation) { }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    };

    public AnimatorListener moveEndListener = new AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            busy = true;
            cardView.setZ(elevation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // busy is cleared before refreshFace, since a flip starts without raising it again.
            busy = false;
            refreshFace();
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    };

    public AnimatorListener delayEndListener = new AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // busy drops briefly here and is raised again by moveEndListener as moveSet starts.
            busy = false;
            moveSet.start();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            busy = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationRepeat(Animator animation) { }
    };

    /**
     * Tests against the view's top-left corner and the face bitmap's size, which includes the
     * shadow margin under the card, with right and bottom edges exclusive; returns false until
     * faceBitmap is assigned.
     */
    public boolean containsPoint(int x, int y) {
        if (faceBitmap == null) {
            return false;
        }

        int xf = (int) cardView.getX();
        int yf = (int) cardView.getY();

        return x >= xf &&
                x < xf + faceBitmap.getWidth() &&
                y >= yf &&
                y < yf + faceBitmap.getHeight();
    }

}
