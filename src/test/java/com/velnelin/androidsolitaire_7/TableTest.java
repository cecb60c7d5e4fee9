package com.velnelin.androidsolitaire_7;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.solitaire.table.AnimatedCard;
import app.solitaire.table.Game;
import app.solitaire.table.Layouts;
import app.solitaire.table.TileView;

/**
 * Drives the app as a user does: Main's buttons, the game's toolbar and touches on the table.
 * The deal is unseeded, so a test arranges the cards it needs itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp")
public abstract class TableTest {
    Main main;
    ActivityController<ActivityGame> controller;
    ActivityGame game;

    // ApplicationsMy fills the static list once per process; each test here is a new start.
    @After
    public void resetProcess() {
        Layouts.games.clear();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Main startMain() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle(100);
        return main;
    }

    View gameButton(String name) {
        LinearLayout ll = main.findViewById(R.id.ll);
        for (int i = 0; i < Layouts.games.size(); i++) {
            if (Layouts.games.get(i).name.equals(name)) {
                return ll.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /** Presses the game's button in Main, opens the game screen and lets the deal finish. */
    ActivityGame open(String name) {
        if (main == null) {
            startMain();
        }
        gameButton(name).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(ActivityGame.class, intent).setup();
        game = controller.get();
        idle(10000);
        return game;
    }

    TileView pile(int index) {
        return Game.piles.get(index);
    }

    static AnimatedCard card(int value, int suit) {
        for (TileView pile : Game.piles) {
            for (AnimatedCard card : pile.children) {
                if (card.rank == value && card.suit == suit) {
                    return card;
                }
            }
        }
        throw new AssertionError(value + "/" + suit);
    }

    /** Moves the card onto the pile with the given side up; layOut() puts the views in place. */
    static AnimatedCard put(AnimatedCard card, TileView to, int state) {
        Layouts.findPile(Game.piles, card).children.remove(card);
        to.children.add(card);
        card.state = card.targetState = state;
        card.cardView.setImageBitmap(state == 1 ? card.faceBitmap : card.backBitmap);
        return card;
    }

    static void putAll(TileView from, TileView to, int state) {
        while (!from.children.isEmpty()) {
            put(from.children.get(0), to, state);
        }
    }

    void layOut() {
        game.onLayoutChanged();
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.findViewById(R.id.root).dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(View view) {
        touch(MotionEvent.ACTION_DOWN, view.getX() + 2, view.getY() + 2);
        touch(MotionEvent.ACTION_UP, view.getX() + 2, view.getY() + 2);
        idle(3000);
    }

    /** Drags the card by its corner until its corner lies on the target view's corner. */
    void drag(AnimatedCard card, View target) {
        float x = target.getX() + 2, y = target.getY() + 2;
        touch(MotionEvent.ACTION_DOWN, card.cardView.getX() + 2, card.cardView.getY() + 2);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(3000);
    }

    View top(TileView pile) {
        return pile.children.isEmpty() ? pile.imageView : pile.children.get(pile.children.size() - 1).cardView;
    }

    void click(int id) {
        game.findViewById(id).performClick();
        idle(3000);
    }
}
