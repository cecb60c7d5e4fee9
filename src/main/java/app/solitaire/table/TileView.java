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
    public int row, column;
    public int drawCount = 1, startCard = -1, rankRule = -1, suitRule = -1;
    public boolean waste;
    public int faceUpCount, redeals = -1, dealCount;
    public boolean freeCell, alternating, singleMoves, tableau, foundation, groupOpen, spider, reserve, dealStartCard, dealOnEmpty, stock;
    public int redealsLeft;
    public WobbleAnimator animator = new WobbleAnimator();
    public Rect slotBounds = new Rect(), dragBounds = new Rect();
    public boolean spread;

    public TileView(int columns, int rows) {
        column = columns;
        row = rows;
    }

    /**
     * Draws a size*4 by size*6 plate (size 40: 160 x 240, 153,600 bytes in ARGB_8888). The old
     * plate leaves imageView before it is recycled, so the early returns leave imageView empty.
     */
    public void renderBitmap(int size, boolean localeRu) {
        if(bitmap != null) {
            imageView.setImageBitmap(null);
            bitmap.recycle();
        }
        // hide this tile
        if(stock && redeals == 0 || redeals > 0 && redealsLeft == 0) {
            imageView.setImageBitmap(null);
            return;
        }
        // no rule statement to show
        if(tableau && (rankRule == -1 || startCard == -1)) {
            return;
        }
        if(reserve) {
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
        String rule = GameUtils.rankLabel(startCard, localeRu ? 1 : 0);
        paint.setColor(0x30000000);
        // show the badge count instead
        if(stock && redealsLeft > 0) {
            rule = "" + redealsLeft;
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
        if(stock && redeals == -1) {
            paint.setMaskFilter(null);
            paint.setStrokeWidth(size / 4);
            paint.setStyle(Paint.Style.STROKE);
            // With size 40, the ring has radius 45 and stroke 10, drawn in the 0x30000000 colour
            // set before the text.
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, size + size / 8, paint);
        }
        imageView.setImageBitmap(bitmap);
    }

    // returns the pile's top edge
    public int getPileY(int originY, int cardSize) {
        // This equals 7 * row * cardSize + originY: row 2, cardSize 10 and originY 3 give 143,
        // while row -1 gives -60.
        return (row == -1) ? -(cardSize * 6) : row * cardSize + (cardSize * 6 * row + originY);
    }

    // returns the pile's left edge
    public int getPileX(int originX, int spacing, int cardSize) {
        // column 3, spacing 2, cardSize 10 and originX 0 give 6 + 120 = 126.
        return (column == -1) ? -(cardSize * 4) : column * spacing + (cardSize * 4 * column + originX);
    }

    // returns a card's left edge, shifted for the fanned cards of a waste pile
    public int getCardX(int originX, int spacing, int cardSize, int index) {
        int x = getPileX(originX, spacing, cardSize);
        if(!waste || drawCount <= 1) {
            return x;
        }
        int length = children.size();
        if(length < 3) {
            return x + index * cardSize;
        } else {
            // With 5 children, index 4 shifts by 2 * cardSize, index 3 by one cardSize and the rest
            // not at all. index is not range-checked.
            return index == length - 1 ? x + cardSize * 2 : index == length - 2 ? x + cardSize : x;
        }
    }

    // returns a card's top edge
    public int getCardY(int originY, int cardSize, int index, ArrayList<TileView> piles, int screenHeight) {
        int offsetY = 0;
        // tableau takes precedence over stock, and piles and screenHeight matter only in this
        // branch.
        if(tableau) {
            // add line shift for tile
            offsetY = Layouts.calcSpacing(piles, cardSize, screenHeight, originY) * index;
        } else if(stock) {
            // proportional shift for the stock
            offsetY = Math.round(cardSize / 104.0f * index);
        }
        return getPileY(originY, cardSize) + offsetY;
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

    public AnimatedCard getCard(int rank) {
        for(AnimatedCard card: children) {
            if(card.rank == rank) {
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
        if(reserve || stock || waste) {
            return false;
        }
        if(children.size() == 0) {
            // An empty tile takes any card when startCard is 0, otherwise only a rank equal to
            // startCard.
            return startCard == 0 || startCard == sourceCard.rank;
        }
        return canMerge(children.get(children.size() - 1), sourceCard);
    }

    // can add card to tile
    public boolean canMerge(AnimatedCard lastCard, AnimatedCard newCard) {
        boolean valid = false;
        // An unlisted rankRule or suitRule, such as the default -1, leaves valid false, so every
        // merge is refused.
        switch(rankRule) {
            case 0:
                valid = true;
                break;
            case 1:
                // A last rank of 5 accepts 6 here; rule 2 accepts 4, and rule 3 accepts either.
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
        switch(suitRule) {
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
        // This rejects the merge if either card has state 0, whatever the rule checks allowed.
        return lastCard.state != 0 && newCard.state != 0;
    }

    public void setFocused(boolean initial) {
        if(children.size() > 0) {
            children.get(children.size() - 1).wobble(initial);
        } else {
            // With no children, the tile's own image wobbles instead.
            animator.startWobble(imageView, initial);
        }
    }
}
