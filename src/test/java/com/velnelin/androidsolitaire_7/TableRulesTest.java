/*
 * Checks TileView and Layouts without a screen: canMerge, canAppend, every GameType's deal, and
 * isDealComplete. The helpers build face-up cards (state 1) and bare piles at 0,0 with a chosen
 * rankRule and suitRule. Suits follow GameUtils' order, so 1 and 2 are red and 3 and 4 black.
 */
package com.velnelin.androidsolitaire_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

import app.solitaire.table.AnimatedCard;
import app.solitaire.table.Layouts;
import app.solitaire.table.TileView;

/** The rules the table's jobs rest on. */
public class TableRulesTest extends TableTest {

    static AnimatedCard face(int value, int suit) {
        return new AnimatedCard(suit, value, 1);
    }

    static TileView pile(int rankRule, int suitRule) {
        TileView pile = new TileView(0, 0);
        pile.rankRule = rankRule;
        pile.suitRule = suitRule;
        return pile;
    }

    @Test
    public void directionFollowsRankRule() {
        // canMerge(five, x) asks whether x may go on the five. Rule 1 wants a 6, rule 2 a 4, rule
        // 3 either, rule 0 any rank (9 passes), and -1 none.
        AnimatedCard five = face(5, 3);
        assertTrue(pile(0, 0).canMerge(five, face(9, 1)));
        assertTrue(pile(1, 0).canMerge(five, face(6, 1)));
        assertFalse(pile(1, 0).canMerge(five, face(4, 1)));
        assertTrue(pile(2, 0).canMerge(five, face(4, 1)));
        assertFalse(pile(2, 0).canMerge(five, face(6, 1)));
        assertTrue(pile(3, 0).canMerge(five, face(6, 1)));
        assertTrue(pile(3, 0).canMerge(five, face(4, 1)));
        assertFalse(pile(3, 0).canMerge(five, face(7, 1)));
        assertFalse(pile(-1, 0).canMerge(five, face(6, 1)));
    }

    @Test
    public void suitFollowsSuitRule() {
        // The five of spades is tried against a heart, a club and another spade. Rule 1 wants the
        // same suit, 2 alternating colours, 3 the same colour, 4 a different suit, and -1 allows
        // nothing.
        AnimatedCard spade = face(5, 3);
        AnimatedCard heart = face(6, 2), club = face(6, 4), otherSpade = face(6, 3);
        assertTrue(pile(0, 0).canMerge(spade, heart));
        assertTrue(pile(0, 1).canMerge(spade, otherSpade));
        assertFalse(pile(0, 1).canMerge(spade, club));
        assertTrue(pile(0, 2).canMerge(spade, heart));
        assertFalse(pile(0, 2).canMerge(spade, club));
        assertTrue(pile(0, 3).canMerge(spade, club));
        assertFalse(pile(0, 3).canMerge(spade, heart));
        assertTrue(pile(0, 4).canMerge(spade, club));
        assertFalse(pile(0, 4).canMerge(spade, otherSpade));
        assertFalse(pile(0, -1).canMerge(spade, heart));
        // A face-down card, state 0, merges with nothing even under the loosest rules.
        assertFalse(pile(0, 0).canMerge(new AnimatedCard(3, 5, 0), heart));
    }

    @Test
    public void emptyPileTakesWhatStartCardAllows() {
        // startCard 0 lets an empty pile take any rank and 13 only kings; marking the pile as
        // waste makes it refuse even a king.
        TileView any = pile(2, 2), kings = pile(2, 2);
        any.startCard = 0;
        kings.startCard = 13;
        assertTrue(any.canAppend(face(7, 1)));
        assertTrue(kings.canAppend(face(13, 1)));
        assertFalse(kings.canAppend(face(12, 1)));
        kings.waste = true;
        assertFalse(kings.canAppend(face(13, 1)));

        // a free cell holds one card
        TileView cell = pile(-1, -1);
        cell.startCard = 0;
        cell.freeCell = true;
        assertTrue(cell.canAppend(face(7, 1)));
        cell.children.add(face(7, 1));
        assertFalse(cell.canAppend(face(6, 3)));
    }

    @Test
    public void everyGameHasItsDecksFoundationsAndDeal() {
        assertEquals(100, Layouts.games.size());
        ArrayList<TileView> piles = new ArrayList<>();
        for (Layouts.GameType type : Layouts.games) {
            // The one piles list is passed to setupLayout for every type.
            Layouts.setupLayout(type, piles);
            TileView deck = Layouts.getStock(piles);
            assertNotNull(type.name, deck);
            int cards = deck.children.size(), foundations = 0, dealt = 0;
            // Each game has one or two full decks; it needs one foundation per 13 cards, 4 or 8.
            // Its dealt cards, start cards included, can't exceed the deck.
            assertTrue(type.name, cards == 52 || cards == 104);
            for (TileView pile : piles) {
                foundations += pile.foundation ? 1 : 0;
                dealt += pile.stock ? 0 : pile.dealCount + (pile.dealStartCard ? 1 : 0);
                if (pile.dealStartCard) {
                    // A pile dealt a start card needs a card of that rank waiting in the deck.
                    assertNotNull(type.name, deck.getCard(pile.startCard));
                }
            }
            assertEquals(type.name, cards / 13, foundations);
            assertTrue(type.name, dealt <= cards);
        }
    }

    @Test
    public void dealIsCompleteWhenOnlyFoundationsHoldCards() {
        ArrayList<TileView> piles = new ArrayList<>();
        // Two piles in one list, only the first marked as a foundation.
        TileView foundation = Layouts.addPile(0, 0, piles), tableau = Layouts.addPile(0, 1, piles);
        foundation.foundation = true;
        // The deal counts as complete with every pile empty or cards only on foundations; one card
        // on the other pile makes it incomplete.
        assertTrue(Layouts.isDealComplete(piles));
        foundation.children.add(face(1, 1));
        assertTrue(Layouts.isDealComplete(piles));
        tableau.children.add(face(2, 1));
        assertFalse(Layouts.isDealComplete(piles));
    }
}
