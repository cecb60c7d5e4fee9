/*
 * Hides the title and system bars and derives a card size from the root layout's extent.
 * Subclasses call observeLayout after a content view holding R.id.root is set. Each change of the
 * root's right or bottom edge updates screenSize and recomputes cardSize, calling
 * onCardSizeChanged only if that size changed. It then calls the onLayoutChanged hook.
 */
package app.solitaire.table;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velnelin.androidsolitaire_7.R;

public abstract class FullscreenActivity extends Activity {
    public Point screenSize = new Point();
    public int cardSize;

    public abstract void onCardSizeChanged();

    public void observeLayout()  {
        ViewGroup layout = findViewById(R.id.root);
        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (screenSize.x != right || screenSize.y != bottom) {
                    screenSize.x = right;
                    screenSize.y = bottom;

                    // The card size is an eleventh of the shorter side: 1080 × 2160 gives 98.
                    int min = Math.min(right, bottom);
                    int size = min / 11;

                    if (size != cardSize) {
                        cardSize = size;
                        onCardSizeChanged();
                    }

                    onLayoutChanged();
                }
            }
        });
    }

    public void onLayoutChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set, hence it comes right after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each regain of focus re-applies the same immersive flags as onCreate.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
