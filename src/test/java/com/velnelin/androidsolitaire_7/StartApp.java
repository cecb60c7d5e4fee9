package com.velnelin.androidsolitaire_7;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.solitaire.table.Layouts;

/**
 * The app's launcher in its host: starts ApplicationsMy and Main on a phone-sized screen, writes
 * target/screens/main.png, presses the button of the game named by -Dgame (default: the first in
 * the list), lets the deal finish and writes target/screens/game.png.
 */
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class StartApp extends TableTest {

    @Test
    public void start() throws Exception {
        startMain();
        idle(6000);
        screenshot(main, "main.png");
        open(System.getProperty("game", Layouts.games.get(0).name));
        screenshot(game, "game.png");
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
