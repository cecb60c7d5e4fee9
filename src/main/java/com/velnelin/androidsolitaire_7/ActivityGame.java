/*
 * Runs the solitaire table screen. onCreate adds an ImageView for every pile and card, attaches a
 * TouchHandler that shares the game object, and one second later deals once from the stock.
 * onLayoutChanged places piles and cards using the screen size and card size, and onClick serves
 * the help, settings, hint and undo buttons. Dealing, undo and layout read the static Game.piles,
 * Game.moveHistory and Game.moveCounter, plus the origin, spacing and cardSize held on game. Those
 * three values are written by onLayoutChanged, and card positions from dealing and undo depend on
 * them.
 */
package com.velnelin.androidsolitaire_7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.core.common.extra.util.GameUtils;
import app.solitaire.table.AnimatedCard;
import app.solitaire.table.FullscreenActivity;
import app.solitaire.table.Game;
import app.solitaire.table.Layouts;
import app.solitaire.table.TileMove;
import app.solitaire.table.TileView;
import app.solitaire.table.TouchHandler;
import app.solitaire.table.WobbleAnimator;

import java.util.ArrayList;

public class ActivityGame extends FullscreenActivity {

    /**
     * Holds the layout metrics (origin, spacing, cardSize, screen size, margins) that this
     * activity and its TouchHandler both read.
     */
    public Game game = new Game();

    /**
     * Last right and bottom edges seen by the layout listener. It starts at (0,0), so the first
     * layout with a nonzero size redraws the toolbar buttons.
     */
    public Point layoutSize = new Point();

    /**
     * Recomputes the pile grid from screenSize and cardSize, then snaps every pile and card to its
     * place without animation.
     */
    @Override
    public void onLayoutChanged() {
        // gridSize.x is used below as the number of gaps between columns, with gridSize.x + 1
        // columns of width cardSize * 4.
        Point gridSize = Layouts.getMaxBounds(Game.piles);
        // gap between piles, limited by the card size
        game.spacing = (screenSize.x - (gridSize.x + 1) * (game.cardSize * 4)) / gridSize.x;
        // Example: screen width 1080, gridSize.x 7, cardSize 30 gives (1080 - 8 * 120) / 7 = 17,
        // and the cap of 30 / 8 = 3 brings it down to 3.
        game.spacing = Math.min(game.spacing, game.cardSize / 8);
        // On a screen narrower than the cards the formula goes negative, so spacing is held at 1
        // or more.
        game.spacing = Math.max(1, game.spacing);
        // Centres the grid horizontally. With the numbers above: (1080 - 960 - 21) / 2 = 49 in
        // integer division.
        game.origin.x = (screenSize.x - game.cardSize * 4 * (gridSize.x + 1) - game.spacing * gridSize.x) / 2;
        game.origin.y = game.topMargin;
        game.screenHeight = screenSize.y;
        game.screenWidth = screenSize.x;

        // Each pile image and each card is placed through the pile's own getPileX/Y and
        // getCardX/Y, so pile kinds can differ in how they fan their cards.
        for (TileView pile : Game.piles) {
            pile.imageView.setX(pile.getPileX(game.origin.x, game.spacing, game.cardSize));
            pile.imageView.setY(pile.getPileY(game.origin.y, game.cardSize));
            int i = 0;
            while (i < pile.children.size()) {
                AnimatedCard card = pile.children.get(i);
                // finish running animations before placing the card
                if (card.moveSet.isRunning()) {
                    card.moveSet.end();
                }
                if (card.shrinkAnimator.isRunning()) {
                    card.shrinkAnimator.end();
                }
                // The card's index in the pile feeds the position, so the list order is the visual
                // stacking order.
                int x = pile.getCardX(game.origin.x, game.spacing, game.cardSize, i);
                card.cardView.setX(x);
                int y = pile.getCardY(game.origin.y, game.cardSize, i, Game.piles, screenSize.y);
                card.cardView.setY(y);
                i++;
                // Z is set after the increment, so the bottom card gets 1 and each higher card is
                // one above the card below it.
                card.cardView.setZ(i);
            }
        }
    }

    /**
     * Handles the toolbar buttons by view id. Other ids do nothing.
     */
    public void onClick(View v) {
    
        switch (v.getId()) {
            case R.id.help:
                Intent intent = new Intent(this, ActivityHelp.class);
                startActivity(intent);
                break;
    
            case R.id.settings:
                // start as sub-activity
                Intent intent2 = new Intent(this, ActivitySettings.class);
                // Request code 1. onActivityResult reloads settings and resizes whatever code or
                // result comes back.
                startActivityForResult(intent2, 1);
                break;
    
            case R.id.hint:
                // Hints are only searched when no card is busy and input is enabled.
                // Otherwise the case falls through to the wobble of the button below.
                if (!Layouts.hasBusyCards(Game.piles) && Game.inputEnabled) {
                    boolean hintGiven = false;

                    // First search: the top card of any non-empty pile that is neither stock nor
                    // free cell, moved onto a non-spider free cell that accepts it.
                    freeCellLoop:
                    for (TileView pile : Game.piles) {
                        // find movable cards
                        if (pile.children.size() > 0 && !pile.stock && !pile.freeCell) {
                            AnimatedCard card = pile.children.get(pile.children.size() - 1);
                            // Only cards in state 1 are offered. The deal gives state 1 to the top
                            // faceUpCount cards of a pile.
                            if (card.state != 1) {
                                continue;
                            }
    
                            for (TileView destPile : Game.piles) {
                                if (!destPile.freeCell || destPile.spider) {
                                    continue;
                                }
    
                                if (destPile.canAppend(card)) {
                                    hintGiven = true;
                                    card.wobble(false);
                                    destPile.setFocused(true);
                                    // Leaves both loops after the first match, so one card wobbles
                                    // and one target is focused.
                                    break freeCellLoop;
                                }
                            }
                        }
                    }

                    TileView waste = null;
                    // The waste is looked up only when the first search fails. The
                    // waste-and-stock step at the end reads it, and that step also runs only
                    // when no hint has been found yet.
                    if (!hintGiven) {
                        // check the top card of the waste
                        waste = Layouts.getWaste(Game.piles);
                        // The label is on an if statement, so break wasteLoop just leaves this if.
                        wasteLoop:
                        if (waste != null && waste.children.size() > 0) {
    
                            // Only the waste's top card is tested, and only tableau piles are
                            // targets.
                            AnimatedCard card = waste.children.get(waste.children.size() - 1);
    
                            for (TileView destPile : Game.piles) {
                                if (destPile.tableau && destPile.canAppend(card)) {
                                    hintGiven = true;
                                    card.wobble(false);
                                    destPile.setFocused(true);
                                    break wasteLoop;
                                }
                            }
                        }
                    }
    
                    if (!hintGiven) {
                        // check for moves from reserve piles
                        reserveLoop:
                        for (TileView source : Game.piles) {
                            // Same pattern for reserve piles: the top card of the first reserve,
                            // in pile order, with an accepting tableau target.
                            if (source.reserve && source.children.size() > 0) {
                                AnimatedCard card = source.children.get(source.children.size() - 1);
                                for (TileView pile : Game.piles) {
                                    if (pile.tableau && pile.canAppend(card)) {
                                        hintGiven = true;
                                        card.wobble(false);
                                        pile.setFocused(true);
                                        break reserveLoop;
                                    }
                                }
                            }
                        }
                    }
    
                    if (!hintGiven) {
                        singleWasteLoop:
                        for (TileView source : Game.piles) {
                            // Only waste piles holding exactly one card qualify.
                            if (!source.waste || source.children.size() != 1) {
                                continue;
                            }
    
                            for (TileView pile : Game.piles) {
                                // A one-card waste pile is hinted by focus alone: the source gets
                                // false, the target gets true, and no card wobbles.
                                if (pile.tableau && pile.canAppend(source.children.get(0))) {
                                    hintGiven = true;
                                    source.setFocused(false);
                                    pile.setFocused(true);
                                    break singleWasteLoop;
                                }
                            }
                        }
    
                    }
    
                    // check for merge moves
                    if (!hintGiven) {
                        mergeLoop:
                        for (TileView pile : Game.piles) {
                            // Each non-empty tableau pile is tried in pile order. If no target
                            // takes its run, the loop moves on to the next pile.
                            if (pile.tableau && pile.children.size() > 0) {
                                // find first mergeable card
                                int i = pile.children.size() - 1;
                                AnimatedCard mergeCard = null;
                                // Walks down from the top card while each lower card can merge
                                // with the one above it. mergeCard ends as the deepest card of
                                // that run. A singleMoves pile only offers its top card.
                                for (; i >= 0; i--) {
                                    AnimatedCard card = pile.children.get(i);
                                    // canMerge is asked whether the lower card can sit under the
                                    // card above it, and the first pass always accepts the top
                                    // card.
                                    if (mergeCard == null || pile.canMerge(card, mergeCard)) {
                                        if (pile.singleMoves) {
                                            mergeCard = card;
                                            break;
                                        }
                                        mergeCard = card;
                                    } else {
                                        // cannot merge with a card above
                                        break;
                                    }
                                }
    
                                // look for target
                                for (TileView destPile : Game.piles) {
                                    if (destPile.tableau && destPile != pile) {
                                        if (destPile.canAppend(mergeCard)) {
                                            // Wobbles from the top down to mergeCard inclusive.
                                            // Example: five cards where indices 4, 3 and 2 form a
                                            // run and 1 breaks it, so mergeCard is index 2 and
                                            // those three cards wobble.
                                            int j = pile.children.size() - 1;
                                            for (; j >= 0; j--) {
                                                AnimatedCard card = pile.children.get(j);
                                                card.wobble(false);
                                                if (card == mergeCard) {
                                                    break;
                                                }
                                            }
                                            hintGiven = true;
                                            destPile.setFocused(true);
                                            break mergeLoop;
                                        }
                                    }
                                }
                            }
                        }
                    }
    
                    // check for move to an empty spot
                    if (!hintGiven) {
                        emptyLoop:
                        for (TileView destPile : Game.piles) {
                            // Looks for an empty waste pile to suggest as a target.
                            if (destPile.waste && destPile.children.size() == 0) {
                                // find the smallest tableau pile
                                int maxCards = 104;
                                for (TileView pile : Game.piles) {
                                    if (pile.tableau && pile.children.size() > 0) {
                                        maxCards = Math.min(maxCards, pile.children.size());
                                    }
                                }
    
                                for (TileView pile : Game.piles) {
                                    if (pile.tableau && pile.children.size() == maxCards) {
                                        hintGiven = true;
                                        destPile.setFocused(true);
                                        pile.setFocused(false);
                                        break emptyLoop;
                                    }
                                }
                            }
                        }
                    }
    
                    // check waste and stock
                    if (!hintGiven) {
                        // Last resort. waste is set here, because the earlier step that looks it
                        // up also runs only while no hint exists.
                        TileView stock = Layouts.getStock(Game.piles);
                        if (stock != null) {
                            if (waste != null) {
                                // If the stock still holds cards the waste is focused. Otherwise
                                // every waste card wobbles. hintGiven stays false here, but the
                                // break below still skips the button wobble.
                                int openCards = stock.children.size();
                                stock.setFocused(false);
                                if (openCards > 0) {
                                    waste.setFocused(true);
                                } else {
                                    for (AnimatedCard card : waste.children) {
                                        card.wobble(true);
                                    }
                                }
                            } else if (stock.spider && stock.children.size() > 0) {
                                for (TileView pile : Game.piles) {
                                    if (pile.tableau && pile.children.size() == 0 && !pile.dealStartCard) {
                                        hintGiven = true;
                                        pile.setFocused(false);
                                        stock.setFocused(true);
                                        break;
                                    }
                                }
                                if (!hintGiven) {
                                    // focus as many tableau piles as the stock has cards
                                    int maxCards = stock.children.size();
                                    // Example: a stock of 3 cards focuses the first 3 tableau
                                    // piles in pile order. maxCards starts above 0 because the
                                    // branch requires a non-empty stock.
                                    for (TileView pile : Game.piles) {
                                        if (pile.tableau) {
                                            pile.setFocused(true);
                                            if (--maxCards == 0) {
                                                break;
                                            }
                                        }
                                    }
                                    stock.setFocused(false);
                                }
                            }
                        }
                    }
                    // Leaving here skips the button wobble. The hint button only wobbles when the
                    // search was refused because a card was busy or input was off.
                    break;
                }
                // wobble!
                WobbleAnimator anim = new WobbleAnimator();
                anim.view = v;
                // Rotation angle for the button wobble, in the units WobbleAnimator uses.
                anim.angle = 10;
                anim.animateRotation(false);
                break;
    
            case R.id.undo:
                // Undo takes the most recent batch of moves and is refused while any card is
                // busy.
                if (Game.moveHistory.size() > 0 && !Layouts.hasBusyCards(Game.piles)) {
                    // Each history entry is one batch of TileMove records, and the last entry is
                    // the newest batch.
                    ArrayList<TileMove> moves = Game.moveHistory.get(Game.moveHistory.size() - 1);
                    Game.moveHistory.remove(moves);
    
                    for (int i = 0; i < moves.size(); i++) {
                        // restore states and re-install if needed
                        TileMove move = moves.get(i);
                        // The card's current pile is found by searching all piles. move.pile is
                        // where the card goes back to.
                        TileView currentPile = Layouts.findPile(Game.piles, move.card);
                        TileView pile = move.pile;
                        AnimatedCard card = move.card;
                        // The state recorded in the move becomes the card's target state again,
                        // even if the card stays on the same pile.
                        card.targetState = move.state;
    
                        if (currentPile != pile) {
                            // re-move the card
                            card.elevation = Game.moveCounter++;
                            currentPile.children.remove(card);
                            // The card is appended to the end of its old pile. Walking the batch
                            // forward rebuilds the pile order in the same sequence the moves were
                            // recorded.
                            pile.children.add(move.card);
                        }
                    }
                    
                    // A second pass runs in reverse, after all list changes, so indexOfChild
                    // reports each card's final index.
                    for (int i = moves.size() - 1; i >= 0; --i) {
                        // now start animation of all cards
                        TileMove move = moves.get(i);
                        TileView pile = move.pile;
                        int index = pile.indexOfChild(move.card);
                        int targetX = pile.getCardX(game.origin.x, game.spacing, game.cardSize, index);
                        int targetY = pile.getCardY(game.origin.y, game.cardSize, index, Game.piles, game.screenHeight);
                        int duration = move.card.computeDuration(targetX, targetY, game.cardSize);
                        // The third argument is 0 for the last move of the batch and rises to size
                        // - 1 for the first.
                        move.card.moveTo(targetX, targetY, moves.size() - 1 - i, 50, duration);
                    }
    
                    // Lays out the remaining cards of all piles after the list changes.
                    Layouts.animateMoves(game.origin, game.spacing, game.cardSize, Game.piles, game.screenHeight);
    
                    // Records that undo was used at least once, as a static flag.
                    Game.undoUsed = true;
                }
                break;
    
            default:
        }
    }

    /**
     * Builds the views for the existing Game.piles state, wires touch and layout handling, and
     * schedules the one-time deal.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.game);

        RelativeLayout root = findViewById(R.id.root);
        Context context = root.getContext();
        for (TileView pile : Game.piles) {
            // The new ImageView is stored on the pile and added to root in one step. Earlier views
            // are replaced, not reused.
            root.addView(pile.imageView = new ImageView(context));
            int i = 0;
            while (i < pile.children.size()) {
                AnimatedCard card = pile.children.get(i);
                // Cards get z 1, 2, 3… in list order, as onLayoutChanged does.
                root.addView(card.cardView = new ImageView(context));
                i++;
                card.cardView.setZ(i);
            }
        }
        // Pixel sizes from dimension resources. topMargin also becomes origin.y in
        // onLayoutChanged.
        game.touchSlop = root.getContext().getResources().getDimensionPixelSize(R.dimen.tap_size);
        game.topMargin = root.getContext().getResources().getDimensionPixelSize(R.dimen.top_margin);
        // title text size in pixels
        game.titleView = root.findViewById(R.id.name);
        // A 100 px top margin gives an 80 px title.
        game.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, game.topMargin * 0.8F);
        game.titleView.setText(Game.variant.name);
        game.titleView.setTypeface(GameUtils.typeface);
        // Touch input goes through TouchHandler, which shares the same game object.
        root.setOnTouchListener(new TouchHandler(game));

        observeLayout();

        // deal a new game after a short delay
        findViewById(R.id.root).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Game.dealt is static, so a recreated activity finds it already true and does not
                // deal again.
                if (!Game.dealt) {
                    Game.dealt = true;
                    Game.inputEnabled = true;
                    TileView deck = Layouts.getStock(Game.piles);

                    // put the start cards on their piles
                    for (TileView pile : Game.piles) {
                        // Start cards go onto dealStartCard piles face up before the deal. Each one
                        // occupies position 0 of its pile.
                        if (pile.dealStartCard) {
                            // Each dealStartCard pile takes its named startCard out of the stock,
                            // face up, at position 0. That card counts toward the pile's
                            // dealCount.
                            AnimatedCard card = deck.getCard(pile.startCard);
                            deck.children.remove(card);
                            pile.children.add(card);
                            card.elevation = Game.moveCounter++;
                            card.targetState = 1;
                        }
                    }

                    // index is declared here and only used by the placement loop below, which
                    // starts from 0.
                    int index = 0;
                    // deal round by round until every pile has its count
                    for (int round = 0; round < 104; round++) {
                        for (TileView pile : Game.piles) {
                            if (pile.children.size() < pile.dealCount) {
                                int last = deck.children.size() - 1;
                                AnimatedCard card = deck.children.get(last);
                                deck.children.remove(last);
                                pile.children.add(card);
                                int position = pile.children.size() - 1;
                                card.elevation = Game.moveCounter++;
                                // Example: dealCount 5 with faceUpCount 1 makes position 4 state 1
                                // and positions 0 to 3 state 0.
                                card.targetState = position >= pile.dealCount - pile.faceUpCount ? 1 : 0;
                            }
                        }
                    }

                    // alternate face states from the top down
                    for (TileView pile : Game.piles) {
                        // For alternating tableau piles this overrides the dealt states: top card
                        // 1, the next 0, and so on downwards.
                        if (pile.tableau && pile.alternating) {
                            // Example: four cards get states 1, 0, 1, 0 from index 3 down to index
                            // 0.
                            int state = 1;
                            for (int i = pile.children.size() - 1; i >= 0; i--) {
                                pile.children.get(i).targetState = state;
                                if (state == 1) {
                                    state = 0;
                                } else {
                                    state = 1;
                                }
                            }
                        }
                    }

                    // move the dealt cards into place
                    for (; index < 104; index++) {
                        for (TileView pile : Game.piles) {
                            if (!pile.stock && pile.children.size() > index) {
                                AnimatedCard card = pile.children.get(index);
                                int x = pile.getCardX(game.origin.x, game.spacing, game.cardSize, index);
                                int y = pile.getCardY(game.origin.y, game.cardSize, index, Game.piles, game.screenHeight);
                                card.moveTo(x, y, 0, 0, card.computeDuration(x, y, game.cardSize, 500));
                            }
                        }
                    }
                }
            }
        }, 1000);

        // watch for layout size change
        ((ViewGroup) findViewById(R.id.ll)).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // The buttons are only redrawn when the right or bottom edge actually changes.
                // Other layout passes are ignored.
                if (layoutSize.x != right || layoutSize.y != bottom) {
                    layoutSize.x = right;
                    layoutSize.y = bottom;
    
                    // refresh the toolbar buttons
                    ImageButton button = findViewById(R.id.undo);
                    // Each tool button is redrawn at its current width and height with its own
                    // label string.
                    GameUtils.setupToolButton(ActivityGame.this, button, button.getWidth(), button.getHeight(), "B");
    
                    button = findViewById(R.id.help);
                    GameUtils.setupToolButton(ActivityGame.this, button, button.getWidth(), button.getHeight(), "D");
    
                    button = findViewById(R.id.settings);
                    GameUtils.setupToolButton(ActivityGame.this, button, button.getWidth(), button.getHeight(), "C");
    
                    button = findViewById(R.id.hint);
                    GameUtils.setupToolButton(ActivityGame.this, button, button.getWidth(), button.getHeight(), "E");
                }
            }
        });
    }

    /**
     * A card size change hands the screen size to game.resize.
     */
    @Override
    public void onCardSizeChanged() {
        game.resize(this, screenSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivitySettings.load(this);
        // After the settings activity returns, settings are reloaded and cardSize is set to 1
        // before resize, whatever the requestCode and resultCode were.
        game.cardSize = 1;
        game.resize(this, screenSize);
    }
}
