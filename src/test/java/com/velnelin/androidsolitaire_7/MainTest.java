/*
 * Starts Main on a 640 x 360 dp screen and idles the main looper. LinearLayout ll must then hold
 * one button per entry of Layouts.games, 100 in all. The games must be in name order by
 * String.compareTo, and the first button's tag must be its index 0.
 */
package com.velnelin.androidsolitaire_7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.solitaire.table.Layouts;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp")
public class MainTest {

    @Test
    public void startsWithOneButtonPerGameInNameOrder() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout ll = main.findViewById(R.id.ll);
        assertEquals(100, Layouts.games.size());
        assertEquals(100, ll.getChildCount());
        for (int i = 1; i < Layouts.games.size(); i++) {
            String before = Layouts.games.get(i - 1).name, after = Layouts.games.get(i).name;
            // compareTo is case-sensitive, so this order puts uppercase letters before lowercase
            // ones.
            assertEquals(true, before.compareTo(after) <= 0);
        }
        assertEquals(0, ll.getChildAt(0).getTag());
    }
}
