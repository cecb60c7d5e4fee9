package com.velnelin.androidsolitaire_7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.solitaire.table.Layouts;

/**
 * The app's launcher in its host: starts ApplicationsMy and Main on a phone-sized screen, writes
 * target/screens/main.png, presses the button of the game named by -Dgame (default: the first in
 * the list), lets the deal finish and writes target/screens/game.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        screenshot(main, "main.png");

        String game = System.getProperty("game", "");
        int index = 0;
        for (int i = 0; i < Layouts.games.size(); i++) {
            if (Layouts.games.get(i).name.equals(game)) {
                index = i;
            }
        }
        ((LinearLayout) main.findViewById(R.id.ll)).getChildAt(index).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(ActivityGame.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screenshot(activity, "game.png");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
