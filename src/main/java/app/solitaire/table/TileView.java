package app.solitaire.table;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import app.lib.core.common.extra.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Visual tile with child cards
 */
public class TileView {
    public Bitmap bitmap;
    public ImageView imageView;
    public List<AnimatedCard> children = new ArrayList<>();
    public int rowCount, columnCount;
    public int spanCount = 1, startValue = -1, startType = -1, endType = -1;
    public boolean stacked;
    public int depth, state = -1, visible;
    public boolean hidden, dragging, animating, linked, pressed, checked, clickable, locked, enabled, expanded, highlighted;
    public int badgeCount;
    public WobbleAnimator animator = new WobbleAnimator();
    public Rect bounds = new Rect(), clipBounds = new Rect();
    public boolean dirty;

    public TileView(int columns, int rows) {
        columnCount = columns;
        rowCount = rows;
    }

    /**
     * Draws a size*4 by size*6 plate (size 40: 160 x 240, 153,600 bytes in ARGB_8888). The old
     * plate leaves imageView before it is recycled, so the early returns leave imageView empty.
     */
    public void renderBitmap(int size, boolean highContrast) {
        if(bitmap != null) {
            imageView.setImageBitmap(null);
            bitmap.recycle();
        }
        // hide this tile
        if(highlighted && state == 0 || state > 0 && badgeCount == 0) {
            imageView.setImageBitmap(null);
            return;
        }
        // no rule statement to show
        if(linked && (startType == -1 || startValue == -1)) {
            return;
        }
        if(locked) {
            return;
        }
        bitmap = Bitmap.createBitmap(size * 4, size * 6, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x30FFFFFF);
        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.5f, 4, 0.03f * size);
        paint.setMaskFilter(embossMaskFilter);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, size / 4, size / 4, paint);
        String rule = GameUtils.rankLabel(startValue, highContrast ? 1 : 0);
        paint.setColor(0x30000000);
        // show the badge count instead
        if(highlighted && badgeCount > 0) {
            rule = "" + badgeCount;
        }
        if(rule.length() > 0) {
            // on left side - higher
            EmbossMaskFilter embossMaskFilter2 = new EmbossMaskFilter(new float[]{-1, -1, 1}, 0.5f, 4, 0.01f * size);
            paint.setMaskFilter(embossMaskFilter2);
            paint.setTypeface(GameUtils.typeface);
            paint.setTextSize(size * 3);
            Rect bounds = new Rect();
            // Height comes from the first character only, so the badge "12" is centred by the
            // height of "1". This needs a non-empty rule, which the check above ensures.
            paint.getTextBounds(rule, 0, 1, bounds);
            paint.setTextAlign(Paint.Align.CENTER);
            float w = bitmap.getWidth() / 2;
            int h = bitmap.getHeight() / 2;
            // The baseline sits at the centre plus half the glyph height: a bitmap height of 240
            // and a glyph of 80 give a baseline of 160.
            GameUtils.drawLabel(canvas, rule, w, h + bounds.height() / 2, paint);
        }
        if(highlighted && state == -1) {
            paint.setMaskFilter(null);
            paint.setStrokeWidth(size / 4);
            paint.setStyle(Paint.Style.STROKE);
            // With size 40, the ring has radius 45 and stroke 10, drawn in the 0x30000000 colour
            // set before the text.
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, size + size / 8, paint);
        }
        imageView.setImageBitmap(bitmap);
    }

    // returns offset
    public int getOffset(int depth, int width) {
        // This equals 7 * rowCount * width + depth: rowCount 2, width 10 and depth 3 give 143,
        // while rowCount -1 gives -60.
        return (rowCount == -1) ? -(width * 6) : rowCount * width + (width * 6 * rowCount + depth);
    }

    // returns horizontal offset
    public int getOffsetX(int depth, int rowCount, int width) {
        // rowCount here is the parameter, which hides the field. columnCount 3, rowCount 2, width
        // 10 and depth 0 give 6 + 120 = 126.
        return (columnCount == -1) ? -(width * 4) : columnCount * rowCount + (width * 4 * columnCount + depth);
    }

    // returns horizontal offset shifted for stacked cards
    public int getOffsetY(int depth, int rowCount, int width, int pos) {
        int x = getOffsetX(depth, rowCount, width);
        if(!stacked || spanCount <= 1) {
            return x;
        }
        int length = children.size();
        if(length < 3) {
            return x + 1 * pos * width;
        } else {
            // With 5 children, pos 4 shifts by 2 * width, pos 3 by one width and the rest not at
            // all. pos is not range-checked.
            return pos == length - 1 ? x + 1 * width * 2 : pos == length - 2 ? x + 1 * width : x;
        }
    }

    public int getLayoutOffset(int depth, int rowCount, int width, ArrayList<TileView> rules, int rulePos) {
        int offsetY = 0;
        // linked takes precedence over highlighted, and rules and rulePos matter only in this
        // branch.
        if(linked) {
            // add line shift for tile
            offsetY = Layouts.calcSpacing(rules, rowCount, rulePos, depth) * width;
        } else if(highlighted) {
            // proportional shift for highlighted tile
            offsetY = Math.round(rowCount / 104.0f * width);
        }
        // The rowCount parameter is passed as getOffset's width, while getOffset reads the field
        // rowCount.
        return getOffset(depth, rowCount) + offsetY;
    }

    public int indexOfChild(AnimatedCard sourceCard) {
        for(int i = 0; i < children.size(); i++) {
            // Matches by identity, not equals.
            if(children.get(i) == sourceCard) {
                return i;
            }
        }
        return -1;
    }

    public AnimatedCard findChild(int cardType) {
        for(AnimatedCard card: children) {
            if(card.rank == cardType) {
                return card;
            }
        }
        return null;
    }

    public void activateLast(ArrayList<TileMove> undoMoves) {
        if(children.size() > 0) {
            AnimatedCard last = children.get(children.size() - 1);
            // Only a top card in state 0 changes. Its undo entry is added before refreshFace, and
            // a null list skips recording.
            if(last.state == 0) {
                last.targetState = 1;
                if(undoMoves != null) {
                    TileMove history = new TileMove();
                    history.card = last;
                    history.pile = this;
                    history.state = 0;
                    undoMoves.add(history);
                }
                last.refreshFace();
            }
        }
    }

    public boolean hasActiveChild() {
        for(int i = 0; i < children.size(); i++) {
            if(children.get(i).busy) {
                return true;
            }
        }
        return false;
    }

    // can append more cards
    public boolean canAppend(AnimatedCard sourceCard) {
        if(locked || highlighted || stacked) {
            return false;
        }
        if(children.size() == 0) {
            // An empty tile takes any card when startValue is 0, otherwise only a rank equal to
            // startValue.
            return startValue == 0 || startValue == sourceCard.rank;
        }
        return canMerge(children.get(children.size() - 1), sourceCard);
    }

    // can add card to tile
    public boolean canMerge(AnimatedCard lastCard, AnimatedCard newCard) {
        boolean valid = false;
        // An unlisted startType or endType, such as the default -1, leaves valid false, so every
        // merge is refused.
        switch(startType) {
            case 0:
                valid = true;
                break;
            case 1:
                // A last rank of 5 accepts 6 here; type 2 accepts 4, and type 3 accepts either.
                valid = lastCard.rank + 1 == newCard.rank;
                break;
            case 2:
                valid = lastCard.rank == newCard.rank + 1;
                break;
            case 3:
                valid = lastCard.rank + 1 == newCard.rank || lastCard.rank == newCard.rank + 1;
                break;
        }
        if(!valid) {
            return false;
        }
        valid = false;
        switch(endType) {
            case 0:
                valid = true;
                break;
            case 1:
                valid = lastCard.suit == newCard.suit;
                break;
            case 2:
                valid = GameUtils.suitColor(lastCard.suit) != GameUtils.suitColor(newCard.suit);
                break;
            case 3:
                valid = GameUtils.suitColor(lastCard.suit) == GameUtils.suitColor(newCard.suit);
                break;
            case 4:
                valid = lastCard.suit != newCard.suit;
                break;
        }
        if(!valid) {
            return false;
        }
        // This rejects the merge if either card has state 0, whatever the type checks allowed.
        return lastCard.state != 0 && newCard.state != 0;
    }

    public void setFocused(boolean enable) {
        if(children.size() > 0) {
            AnimatedCard child = children.get(children.size() - 1);
            child.wobbler.startWobble(child.cardView, enable);
        } else {
            // With no children, the tile's own image wobbles instead.
            animator.startWobble(imageView, enable);
        }
    }
}
