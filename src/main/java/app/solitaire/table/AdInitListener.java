package app.solitaire.table;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

import app.lib.core.common.extra.util.GameUtils;

// Класс слушателя для инициализации рекламы на старте приложения:
public final class AdInitListener implements InitializationListener {
    public final Context context;

    public AdInitListener(Context context) {
        this.context = context;
    }

    /**
     * Loading waits for the SDK to report that it is ready. One ad is requested per completion.
     */
    @Override
    public void onInitializationCompleted() {
        // после инициализации рекламы загружаем объявление:
        GameUtils.loadAd(context);
    }
}
