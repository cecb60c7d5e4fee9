/*
 * Drives the game screen under Robolectric with TableTest's helpers. Each test opens a game by
 * name, arranges cards with put and putAll, calls layOut, then acts by tap, drag, touch or a
 * button click. It then checks pile contents, faces (state 1 is up, 0 is down) and view positions
 * against what TileView's getCardX and getCardY compute. Game.piles, Game.moveHistory and
 * Game.inputEnabled are static, so checks read the open screen's table through them. A test that
 * opens a second game calls game.finish() first.
 */
package com.velnelin.androidsolitaire_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.solitaire.table.AnimatedCard;
import app.solitaire.table.Game;
import app.solitaire.table.Layouts;
import app.solitaire.table.TileView;

/** The game screen's jobs. Klondike's piles: 0 deck, 1 waste, 2-5 foundations, 6-12 tableau. */
public class GameScreenTest extends TableTest {

    @Test
    public void dealsEveryPileItsCardsFacesAndPlaces() {
        // Three games are checked in turn, each finished at the end of its pass before the next
        // open.
        for (String name : new String[] {"Klondike", "Red and Black", "Alternations"}) {
            open(name);
            assertEquals(name, ((TextView) game.findViewById(R.id.name)).getText().toString());
            Game g = game.game;
            // The stock is skipped, as TableRulesTest also leaves it out of the dealt cards.
            for (TileView pile : Game.piles) {
                if (pile.stock) {
                    continue;
                }
                // A pile with dealStartCard gets one extra card at index 0, the card of rank
                // startCard, before its dealCount cards; start is that offset.
                int start = pile.dealStartCard ? 1 : 0;
                assertEquals(name, pile.dealCount + start, pile.children.size());
                if (pile.dealStartCard) {
                    assertEquals(pile.startCard, pile.children.get(0).rank);
                }
                for (int i = 0; i < pile.children.size(); i++) {
                    AnimatedCard card = pile.children.get(i);
                    // Expected face: the start card and the dealt cards from index dealCount -
                    // faceUpCount on are up. Example: dealCount 4, faceUpCount 1 and no start card
                    // give down, down, down, up for i 0..3.
                    int face = i < start || i >= pile.dealCount - pile.faceUpCount ? 1 : 0;
                    // Alternating tableaus override that by counting from the top card: with 5
                    // cards, indexes 4, 2 and 0 are up and 3 and 1 are down.
                    if (pile.tableau && pile.alternating) {
                        face = (pile.children.size() - 1 - i) % 2 == 0 ? 1 : 0;
                    }
                    assertEquals(name, face, card.state);
                    // Positions must match what the pile computes from the game's origin, spacing
                    // and card size, with delta 0.
                    assertEquals(pile.getCardX(g.origin.x, g.spacing, g.cardSize, i), card.cardView.getX(), 0);
                    assertEquals(pile.getCardY(g.origin.y, g.cardSize, i, Game.piles, g.screenHeight), card.cardView.getY(), 0);
                }
            }
            game.finish();
        }
    }

    /** Tableau pile 7 holds 2 clubs face down under 6 diamonds; pile 8 ends in 7 spades. */
    AnimatedCard[] arrangeSixOnSeven() {
        open("Klondike");
        TileView from = pile(7), to = pile(8);
        // putAll(from, to, state) moves every card of its first pile onto the second with that
        // face. This empties pile 7 into the deck face down, so the two cards put next are its
        // only cards.
        putAll(from, pile(0), 0);
        AnimatedCard under = put(card(2, 4), from, 0);
        AnimatedCard six = put(card(6, 1), from, 1);
        AnimatedCard seven = put(card(7, 3), to, 1);
        layOut();
        return new AnimatedCard[] {under, six, seven};
    }

    @Test
    public void dragMovesATakenCardAndTurnsTheOneLeftOrSendsItBack() {
        AnimatedCard[] c = arrangeSixOnSeven();
        // The red six goes onto the black seven. The two of clubs left on top of pile 7 must then
        // turn face up.
        drag(c[1], c[2].cardView);
        assertSame(c[1], pile(8).children.get(pile(8).children.size() - 1));
        assertEquals(c[1].cardView.getY(), pile(8).getCardY(game.game.origin.y, game.game.cardSize,
                pile(8).children.size() - 1, Game.piles, game.game.screenHeight), 0);
        assertEquals(1, c[0].state);

        // The two of clubs can't go on the six, so after the drag it must stay in pile 7 at
        // exactly its old x and y.
        float x = c[0].cardView.getX(), y = c[0].cardView.getY();
        drag(c[0], c[1].cardView);
        assertSame(pile(7), Layouts.findPile(Game.piles, c[0]));
        assertEquals(x, c[0].cardView.getX(), 0);
        assertEquals(y, c[0].cardView.getY(), 0);

        // a drag that the system cancels sends the card back and lets it go
        x = c[1].cardView.getX();
        y = c[1].cardView.getY();
        touch(MotionEvent.ACTION_DOWN, x + 2, y + 2);
        // After CANCEL, a further MOVE to 50,50 must not carry the card. idle(3000) lets its way
        // back run out before the position is read.
        touch(MotionEvent.ACTION_MOVE, 5, 5);
        touch(MotionEvent.ACTION_CANCEL, 5, 5);
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        idle(3000);
        assertEquals(x, c[1].cardView.getX(), 0);
        assertEquals(y, c[1].cardView.getY(), 0);
    }

    @Test
    public void tappedCardGoesToTheFoundationThatTakesIt() {
        open("Klondike");
        // A face-up ace of hearts on tableau pile 9. A tap must send it to the empty foundation
        // pile 2 and lay it on that pile's image.
        AnimatedCard ace = put(card(1, 2), pile(9), 1);
        layOut();
        tap(ace.cardView);
        assertSame(pile(2), Layouts.findPile(Game.piles, ace));
        assertEquals(pile(2).imageView.getX(), ace.cardView.getX(), 0);
    }

    @Test
    public void deckTurnsCardsOntoTheWasteAndRedealsIt() {
        open("Klondike");
        TileView deck = pile(0), waste = pile(1);
        // The deck's last child is its top card; tapping it turns it face up onto the waste.
        AnimatedCard first = deck.children.get(deck.children.size() - 1);
        tap(first.cardView);
        assertEquals(1, waste.children.size());
        assertEquals(1, first.state);
        // This empties the deck onto the waste face up, so the tap on the deck's own image
        // redeals. All 24 cards come back face down in reverse order, and the first-turned card,
        // which sat at the waste's bottom, ends at index 23.
        putAll(deck, waste, 1);
        layOut();
        tap(deck.imageView);
        assertEquals(24, deck.children.size());
        assertEquals(0, waste.children.size());
        assertSame(first, deck.children.get(23));
        assertEquals(0, first.state);
    }

    @Test
    public void redealsAreCountedOrNone() {
        // Kingsley allows three redeals. Each pass empties the deck onto the waste and taps it, so
        // redealsLeft goes 2, 1, 0; with none left, a fourth tap leaves the deck at 0 cards.
        open("Kingsley");
        TileView deck = pile(0), waste = pile(1);
        for (int round = 3; round > 0; round--) {
            putAll(deck, waste, 1);
            layOut();
            tap(deck.imageView);
            assertEquals(round - 1, deck.redealsLeft);
            assertEquals(0, waste.children.size());
        }
        putAll(deck, waste, 1);
        tap(deck.imageView);
        assertEquals(0, deck.children.size());
        game.finish();

        // In Klondike Strict the tap on the empty deck leaves all 24 cards on the waste, so it has
        // no redeal at all.
        open("Klondike Strict");
        putAll(pile(0), pile(1), 1);
        tap(pile(0).imageView);
        assertEquals(24, pile(1).children.size());
    }

    @Test
    public void spiderDealsOneCardToEveryPileUnlessOneIsEmpty() {
        // Spider's tableau is piles 9 to 18. One tap on the deck deals ten cards, one face up on
        // the end of each.
        open("Spider (4 suits)");
        TileView deck = pile(0);
        int[] sizes = new int[Game.piles.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = pile(i).children.size();
        }
        tap(top(deck));
        for (int i = 9; i < 19; i++) {
            assertEquals(sizes[i] + 1, pile(i).children.size());
            assertEquals(1, pile(i).children.get(sizes[i]).state);
        }
        assertEquals(sizes[0] - 10, deck.children.size());

        // Emptying pile 9 into pile 10 must make the next tap deal nothing, leaving the deck at
        // its earlier size.
        putAll(pile(9), pile(10), 1);
        layOut();
        tap(top(deck));
        assertEquals(sizes[0] - 10, deck.children.size());
    }

    @Test
    public void undoTakesBackTheLastMovesWithTheirFaces() {
        AnimatedCard[] c = arrangeSixOnSeven();
        drag(c[1], c[2].cardView);
        assertEquals(1, c[0].state);
        // A single undo puts the six back at index 1 of pile 7, turns the two of clubs down again,
        // restores the six's x and empties the history. So the turn-up is undone together with the
        // move.
        click(R.id.undo);
        assertSame(c[1], pile(7).children.get(1));
        assertEquals(0, c[0].state);
        assertEquals(c[0].cardView.getX(), c[1].cardView.getX(), 0);
        assertTrue(Game.moveHistory.isEmpty());
    }

    // paused frames run one an idle call
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            idle(10);
        }
    }

    @Test
    public void hintWobblesACardAndItsTargetOrElseTheButton() {
        open("Klondike");
        // A six of diamonds on the waste and a seven of spades on pile 8 give the hint a move to
        // show.
        AnimatedCard six = put(card(6, 1), pile(1), 1);
        AnimatedCard seven = put(card(7, 3), pile(8), 1);
        layOut();
        // frames now come only as the clock moves, so a swing can be seen halfway
        ShadowChoreographer.setPaused(true);
        game.findViewById(R.id.hint).performClick();
        // Six frames in, only the six is tilted; the seven tilts only after the later idle(400),
        // so the two wobble one after the other.
        frames(6);
        assertNotEquals(0, six.cardView.getRotation(), 0);
        assertEquals(0, seven.cardView.getRotation(), 0);
        idle(400);
        assertNotEquals(0, seven.cardView.getRotation(), 0);
        // idle(3000) lets both wobbles end before the restart is checked.
        idle(3000);

        // a second hint during the first restarts the wobble for its whole length
        game.findViewById(R.id.hint).performClick();
        frames(30);
        game.findViewById(R.id.hint).performClick();
        frames(60);
        // Ninety frames after the first click the six's wobbler angle is still not zero. A hundred
        // frames more bring its rotation back to 0.
        assertNotEquals(0, six.wobbler.angle);
        frames(100);
        assertEquals(0, six.cardView.getRotation(), 0);

        // With a touch left down on the deck's top card, the hint must rotate the hint button
        // itself instead of a card.
        touch(android.view.MotionEvent.ACTION_DOWN, top(pile(0)).getX() + 2, top(pile(0)).getY() + 2);
        game.findViewById(R.id.hint).performClick();
        frames(6);
        assertNotEquals(0, game.findViewById(R.id.hint).getRotation(), 0);
    }

    @Test
    public void winningFliesTheCardsOffAndStoresTheWin() {
        open("Klondike");
        // Foundations 2 to 5 get their suit from ace to king face up, so spades are on pile 4. The
        // spade king then goes on tableau pile 6, and one tap on it must end the game.
        for (int suit = 1; suit <= 4; suit++) {
            for (int value = 1; value <= 13; value++) {
                put(card(value, suit), pile(suit + 1), 1);
            }
        }
        AnimatedCard king = put(card(13, 3), pile(6), 1);
        layOut();
        tap(king.cardView);
        assertSame(pile(4), Layouts.findPile(Game.piles, king));
        // A win turns input off and stores true under the game's resource name in the default
        // preferences. It also shows the ads_bonus toast, and after idle(30000) the king has moved
        // off the foundation.
        assertFalse(Game.inputEnabled);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(game)
                .getBoolean(game.getResources().getResourceName(R.string.klondike), false));
        assertEquals(game.getString(R.string.ads_bonus), ShadowToast.getTextOfLatestToast());
        idle(30000);
        assertNotEquals(pile(4).imageView.getY(), king.cardView.getY(), 0);
    }

    @Test
    public void newScreenSizeRedrawsAndReLaysEveryCard() {
        open("Klondike");
        int size = game.game.cardSize;
        // An 800 x 480 dp screen replaces the test's own. After the configuration change, game is
        // read back from the controller, and cardSize must have grown.
        RuntimeEnvironment.setQualifiers("w800dp-h480dp");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        game = controller.get();
        idle(100);
        controller.visible();
        idle(100);
        Game g = game.game;
        assertTrue(g.cardSize > size);
        for (TileView pile : Game.piles) {
            for (int i = 0; i < pile.children.size(); i++) {
                AnimatedCard card = pile.children.get(i);
                // Each face bitmap is redrawn 4 x cardSize wide, each card view hangs on the new
                // root, and each sits where its pile now computes.
                assertEquals(g.cardSize * 4, card.faceBitmap.getWidth());
                assertSame(game.findViewById(R.id.root), card.cardView.getParent());
                assertEquals(pile.getCardX(g.origin.x, g.spacing, g.cardSize, i), card.cardView.getX(), 0);
                assertEquals(pile.getCardY(g.origin.y, g.cardSize, i, Game.piles, g.screenHeight), card.cardView.getY(), 0);
            }
        }
    }
}

