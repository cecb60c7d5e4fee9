package app.solitaire.table;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.velnelin.androidsolitaire_7.ActivitySettings;

import java.util.ArrayList;

/**
 * Handles the whole gesture on the table. A press deals cards or picks cards up into
 * selectedCards, a move drags them, and a release drops them on a pile that accepts them or sends
 * them back.
 */
public class TouchHandler implements View.OnTouchListener {

    public final Game game;

    public TileView dragPile;
    public ArrayList<AnimatedCard> selectedCards = new ArrayList<>();
    public Point pressPoint = new Point();

    public TouchHandler(Game game) {
        this.game = game;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // While input is off, for example after celebrateWin, the event is returned unconsumed and
        // nothing changes.
        if (!Game.inputEnabled) {
            return false;
        }
        int x = Math.round(e.getX());
        int y = Math.round(e.getY());
        int action = e.getAction();

        // pressPoint is kept so that ACTION_UP can tell a tap from a drag by comparing it with
        // touchSlop.
        if (action == MotionEvent.ACTION_DOWN) {
            pressPoint.x = x;
            pressPoint.y = y;
            // Piles that report an active child are skipped, so a press never acts on them.
            for (TileView pile : Game.piles) {
                // select top-most card or check top card for interactions
                if (!pile.hasActiveChild()) {
                    TileView waste;
                    // This is the top card, or null when the pile is empty.
                    AnimatedCard card = pile.children.size() == 0 ? null : pile.children.get(pile.children.size() - 1);
                    if (pile.stock) {
                        if (pile.spider) {
                            if (card != null && card.containsPoint(x, y)) {
                                // If any tableau pile is empty and not dealOnEmpty, the press is
                                // refused and nothing is dealt.
                                for (TileView target : Game.piles) {
                                    if (target.tableau && target.children.size() == 0 && !target.dealOnEmpty) {
                                        target.setFocused(false);
                                        return false;
                                    }
                                }
                                // All cards dealt by this press form one moveHistory entry.
                                ArrayList<TileMove> history = new ArrayList<>();
                                Game.moveHistory.add(history);
                                // Each tableau pile gets the current top card of this pile until it
                                // runs out. history.add(0, ...) keeps the entry newest first, and
                                // 0 is recorded as the previous state.
                                for (TileView target : Game.piles) {
                                    if (target.tableau && pile.children.size() > 0) {
                                        card = pile.children.get(pile.children.size() - 1);
                                        card.targetState = 1;
                                        // moveCounter only grows, so a card moved later gets a
                                        // higher elevation than earlier ones.
                                        card.elevation = Game.moveCounter++;
                                        pile.children.remove(card);
                                        target.children.add(card);
                                        TileMove t = new TileMove();
                                        t.card = card;
                                        t.state = 0;
                                        t.pile = pile;
                                        history.add(0, t);
                                    }
                                }
                                TileView tableau;
                                for (int i = 0; i < history.size(); i++) {
                                    TileMove move = history.get(i);
                                    tableau = Layouts.findPile(Game.piles, move.card);
                                    int layoutIndex = tableau.indexOfChild(move.card);
                                    int cardX = tableau.getCardX(game.origin.x, game.spacing, game.cardSize, layoutIndex);
                                    int cardY = tableau.getCardY(game.origin.y, game.cardSize, layoutIndex, Game.piles, game.screenHeight);
                                    int duration = move.card.computeDuration(cardX, cardY, game.cardSize);
                                    move.card.moveTo(cardX, cardY, 50, i, duration);
                                }
                                Layouts.animateMoves(game.origin, game.spacing, game.cardSize, Game.piles, game.screenHeight);
                            }
                        } else if ((waste = Layouts.getWaste(Game.piles)) != null && !waste.hasActiveChild()) {
                            if (card != null) {
                                if (card.containsPoint(x, y)) {
                                    // number of cards to move onto the waste
                                    int clickEventCount = Math.min(waste.drawCount, pile.children.size());

                                    ArrayList<TileMove> history = new ArrayList<>();
                                    for (int i = 0; i < clickEventCount; i++) {
                                        // The top card is taken each time, so the cards land on
                                        // the waste in reverse order.
                                        card = pile.children.get(pile.children.size() - 1);

                                        // remember the card's previous state and pile
                                        TileMove t = new TileMove();
                                        t.card = card;
                                        t.state = card.state;
                                        t.pile = pile;
                                        history.add(0, t);

                                        card.elevation = Game.moveCounter++;
                                        card.targetState = 1;
                                        pile.children.remove(card);
                                        waste.children.add(card);
                                    }
                                    Game.moveHistory.add(history);

                                    // animate the moved cards into place
                                    for (int index = clickEventCount - 1; index >= 0; index--) {
                                        int layoutIndex = waste.children.size() - 1 - index;
                                        int cardX = waste.getCardX(game.origin.x, game.spacing, game.cardSize, layoutIndex);
                                        int cardY = waste.getCardY(game.origin.y, game.cardSize, layoutIndex, Game.piles, game.screenHeight);
                                        card = waste.children.get(layoutIndex);
                                        card.moveTo(cardX, cardY, clickEventCount - 1 - index, 200, 200);
                                    }

                                    // move the remaining cards that are out of place
                                    int wasteLayoutIndex = 0;
                                    // Older waste cards at indices 0 to size - clickEventCount - 1
                                    // may have new targets. Only those not already there are
                                    // animated, and wasteLayoutIndex counts just those.
                                    for (int i = 0; i < waste.children.size() - clickEventCount; i++) {
                                        int cardX = waste.getCardX(game.origin.x, game.spacing, game.cardSize, i);
                                        int cardY = waste.getCardY(game.origin.y, game.cardSize, i, Game.piles, game.screenHeight);
                                        card = waste.children.get(i);
                                        if (card.cardView.getX() != cardX || card.cardView.getY() != cardY) {
                                            card.moveTo(cardX, cardY, wasteLayoutIndex++, 100, 250);
                                        }
                                    }
                                }
                            } else if (pile.bitmap != null) {
                                int rectX = (int) pile.imageView.getX();
                                int rectY = (int) pile.imageView.getY();
                                boolean contains = rectX <= x && x < rectX + pile.bitmap.getWidth() && rectY <= y && y < rectY + pile.bitmap.getHeight();
                                if (contains) {
                                    // With redeals 0 nothing happens. A positive redeals spends
                                    // one redeal per use, and a negative one has no limit.
                                    if (pile.redeals != 0) {
                                        if (pile.redeals > 0) {
                                            if (pile.redealsLeft == 0) {
                                                // With no badges left, the press is consumed without
                                                // moving cards.
                                                return true;
                                            }
                                            // decrease the badge count and redraw the pile
                                            pile.redealsLeft--;
                                            pile.renderBitmap(game.cardSize, ActivitySettings.localeRu);
                                        }

                                        // move all waste cards onto this pile
                                        ArrayList<TileMove> history = new ArrayList<>();
                                        // The waste is walked from the top down, so its top card
                                        // ends up lowest on this pile. An empty waste still adds
                                        // an empty history entry.
                                        for (int index = waste.children.size() - 1; index >= 0; index--) {
                                            AnimatedCard selection = waste.children.get(index);
                                            pile.children.add(selection);
                                            TileMove t = new TileMove();
                                            t.card = selection;
                                            t.state = 1;
                                            t.pile = waste;
                                            history.add(0, t);
                                        }
                                        Game.moveHistory.add(history);
                                        // The waste is cleared only after every card has been
                                        // copied and recorded.
                                        waste.children.clear();

                                        // animate the layout move
                                        for (int i = 0; i < pile.children.size(); i++) {
                                            card = pile.children.get(i);
                                            int layoutPositionX = pile.getCardX(game.origin.x, game.spacing, game.cardSize, i);
                                            int layoutPositionY = pile.getCardY(game.origin.y, game.cardSize, i, Game.piles, game.screenHeight);
                                            card.targetState = 0;
                                            card.elevation = Game.moveCounter++;
                                            card.moveTo(layoutPositionX, layoutPositionY, i, 250, 250);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (pile.tableau && !pile.singleMoves) {
                        AnimatedCard pileCard;
                        AnimatedCard lowerCard = null;
                        // The pile is walked from the top down, and lowerCard is the card just
                        // above pileCard. On a groupOpen pile the run stops at a state-0 card.
                        // Otherwise it stops where canMerge fails, or, on a spider pile, where
                        // the suits differ.
                        for (int index = pile.children.size() - 1; index >= 0; index--) {
                            pileCard = pile.children.get(index);

                            // stop at the first card that does not continue the sequence
                            if (lowerCard != null) {
                                if (pile.groupOpen) {
                                    if (pileCard.state == 0) {
                                        break;
                                    }
                                } else if (!pile.canMerge(pileCard, lowerCard) || (pile.spider && pileCard.suit != lowerCard.suit)) {
                                    break;
                                }
                            }

                            // The topmost card that contains the point is hit first, so
                            // overlapping cards resolve to the one drawn above.
                            if (pileCard.containsPoint(x, y)) {
                                // start dragging this card and all cards above it
                                selectedCards.clear();
                                dragPile = pile;
                                for (int i = index; i < pile.children.size(); i++) {
                                    pileCard = pile.children.get(i);
                                    // grabOffset stores the offset from the card's corner so
                                    // the card keeps its place under the finger.
                                    pileCard.grabOffset.x = x - (int) pileCard.cardView.getX();
                                    pileCard.grabOffset.y = y - (int) pileCard.cardView.getY();
                                    pileCard.elevation = Game.moveCounter;
                                    // Increasing Z keeps the run drawn above everything else, in
                                    // stacking order.
                                    pileCard.cardView.setZ(Game.moveCounter++);
                                    selectedCards.add(pileCard);
                                }
                                // On a spread pile, a run of several cards may be lifted only when
                                // its lowest card's rank equals startCard. Otherwise nothing is
                                // selected.
                                if (pile.spread && selectedCards.size() > 1 && selectedCards.get(0).rank != pile.startCard) {
                                    selectedCards.clear();
                                }
                                break;
                            }
                            lowerCard = pileCard;
                        }
                    } else if (card != null && card.containsPoint(x, y)) {
                        // The top card of a spider foundation pile cannot be picked up, and the
                        // event is left unconsumed.
                        if (pile.foundation && pile.spider) {
                            return false;
                        }

                        // start dragging single card
                        selectedCards.clear();
                        selectedCards.add(card);
                        card.grabOffset.x = x - (int) card.cardView.getX();
                        card.grabOffset.y = y - (int) card.cardView.getY();
                        card.elevation = Game.moveCounter;
                        card.cardView.setZ(Game.moveCounter++);
                        dragPile = pile;
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // move selected cards
            if (selectedCards.size() > 0) {
                // Each card follows the finger by its own offset, so a run keeps its spacing.
                for (AnimatedCard selectedCard : selectedCards) {
                    selectedCard.cardView.setX(x - selectedCard.grabOffset.x);
                    selectedCard.cardView.setY(y - selectedCard.grabOffset.y);
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // on end of dragging, drop the cards onto a pile they overlap
            if (selectedCards.size() > 0) {
                // Index 0 is the lowest card of the run, and its offset places the drop rectangle.
                AnimatedCard topSelectedCard = selectedCards.get(0);
                for (TileView pile : Game.piles) {
                    // The source pile is never a drop target.
                    if (pile == dragPile) {
                        // A single card released within touchSlop on both axes counts as a tap. It
                        // goes to the first foundation pile whose canAppend accepts it.
                        if (selectedCards.size() == 1 && !dragPile.foundation && Math.abs(pressPoint.x - x) <= game.touchSlop && Math.abs(pressPoint.y - y) <= game.touchSlop) {
                            // a tap without dragging moves the card to a pile that accepts it
                            for (TileView tile : Game.piles) {
                                if (tile.foundation && tile.canAppend(selectedCards.get(0))) {
                                    AnimatedCard card = selectedCards.get(0);
                                    ArrayList<TileMove> history = new ArrayList<>();
                                    TileMove t = new TileMove();
                                    t.card = card;
                                    t.state = card.state;
                                    t.pile = dragPile;
                                    history.add(t);
                                    tile.children.add(card);
                                    dragPile.children.remove(card);
                                    selectedCards.clear();
                                    card.elevation = Game.moveCounter++;
                                    // The target position always uses layout index 0.
                                    int cardX = tile.getCardX(game.origin.x, game.spacing, game.cardSize, 0);
                                    int cardY = tile.getCardY(game.origin.y, game.cardSize, 0, Game.piles, game.screenHeight);
                                    int duration = card.computeDuration(cardX, cardY, game.cardSize);
                                    dragPile.activateLast(history);
                                    Game.moveHistory.add(history);
                                    card.moveTo(cardX, cardY, 50, 0, duration);
                                    Layouts.animateMoves(game.origin, game.spacing, game.cardSize, Game.piles, game.screenHeight);
                                    Game.celebrateWin(game);
                                    return true;
                                }
                            }
                        }
                        // A tap with no accepting pile falls through to the overlap checks on the
                        // other piles.
                        continue;
                    }

                    // position of the dragged cards at the cursor
                    int positionX = x - topSelectedCard.grabOffset.x;
                    int positionY = y - topSelectedCard.grabOffset.y;

                    boolean intersect = false;
                    if (selectedCards.size() > 0 && (pile.tableau || pile.foundation || pile.freeCell)) {
                        // The slot sits at the pile's top card, or at index 0 when the pile is
                        // empty.
                        int layoutIndex = Math.max(0, pile.children.size() - 1);
                        pile.slotBounds.left = pile.getCardX(game.origin.x, game.spacing, game.cardSize, layoutIndex);
                        pile.slotBounds.right = pile.slotBounds.left + game.cardSize * 4;
                        pile.slotBounds.top = pile.getCardY(game.origin.y, game.cardSize, layoutIndex, Game.piles, game.screenHeight);
                        pile.slotBounds.bottom = pile.slotBounds.top + game.cardSize * 6;
                        // A card box is cardSize*4 by cardSize*6. With cardSize 20 that is 80×120,
                        // so an overlap of at least 4800 px² is needed.
                        pile.dragBounds.set(positionX, positionY, positionX + game.cardSize * 4, positionY + game.cardSize * 6);

                        // slotBounds becomes the overlap, which must cover at least half of the dragged card
                        if (pile.slotBounds.intersect(pile.dragBounds)
                                && pile.slotBounds.width() * pile.slotBounds.height() >= pile.dragBounds.width() * pile.dragBounds.height() / 2) {
                            if (pile.spider && pile.foundation) {
                                // Spider foundation piles accept only a run of exactly 13 cards.
                                intersect = selectedCards.size() == 13;
                            } else if (pile.tableau || selectedCards.size() <= 1) {
                                // Other piles judge the lowest card with canAppend. Runs of more
                                // than one card may drop only on tableau piles.
                                intersect = pile.canAppend(topSelectedCard);
                            }
                        }
                    }
                    if (intersect) {
                        ArrayList<TileMove> history = new ArrayList<>();
                        // Cards move in selection order, so the run keeps its order on the target,
                        // and the drop is one history entry.
                        for (AnimatedCard card : selectedCards) {
                            TileMove t = new TileMove();
                            t.card = card;
                            t.state = card.state;
                            t.pile = dragPile;
                            history.add(t);
                            pile.children.add(card);
                            dragPile.children.remove(card);
                        }
                        Game.moveHistory.add(history);
                        selectedCards.clear();
                        dragPile.activateLast(history);
                        Layouts.animateMoves(game.origin, game.spacing, game.cardSize, Game.piles, game.screenHeight);
                        Game.celebrateWin(game);
                        return true;
                    }
                }

                // move selected cards back to original place
                for (int index = 0; index < selectedCards.size(); index++) {
                    AnimatedCard card = selectedCards.get(index);
                    int layoutIndex = dragPile.indexOfChild(card);
                    int x1 = dragPile.getCardX(game.origin.x, game.spacing, game.cardSize, layoutIndex);
                    int y1 = dragPile.getCardY(game.origin.y, game.cardSize, layoutIndex, Game.piles, game.screenHeight);
                    card.moveTo(x1, y1, 50, index, card.computeDuration(x1, y1, game.cardSize));
                }
                selectedCards.clear();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // a cancelled gesture lets the dragged cards go and sends them back to their pile
            selectedCards.clear();
            Layouts.animateMoves(game.origin, game.spacing, game.cardSize, Game.piles, game.screenHeight);
        }
        // Every other action is consumed.
        return true;
    }
}
