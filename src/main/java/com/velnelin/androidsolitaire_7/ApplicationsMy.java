/*
 * Sets up process-wide state once, when the app process starts and before any activity runs. It
 * first gives the mobile ads SDK user consent and starts ad initialization. It then fills the
 * shared Layouts.games list with every selectable game type and sorts it with NameComparator.
 * Last, it loads ActivitySettings and creates the two Typeface objects that other code reads from
 * GameUtils statics. Activities such as ActivityHelp rely on this work being finished before their
 * own onCreate runs.
 */
package com.velnelin.androidsolitaire_7;

import android.app.Application;
import android.graphics.Typeface;

import com.yandex.mobile.ads.common.MobileAds;

import app.lib.core.common.extra.util.GameUtils;
import app.solitaire.table.AdInitListener;
import app.solitaire.table.Layouts;
import app.solitaire.table.NameComparator;

import java.util.Collections;

/**
 * The Android framework creates one instance of this class per process. Its onCreate finishes
 * before any activity is created, so static fields filled here are ready for every screen.
 */
public class ApplicationsMy extends Application {
        /**
         * Runs once per process, so each Layouts.games entry below is added once. After the
         * process is killed and restarted, the statics start empty and the whole setup runs again.
         */
        @Override
        public void onCreate() {
        super.onCreate();
            // Consent is set before initialize is called, so the SDK already has consent when
            // initialization starts.
            MobileAds.setUserConsent(true);
            // Initialization runs asynchronously and reports back to an AdInitListener that holds
            // this Application as its context. Setup below goes on without waiting for it.
            MobileAds.initialize(this, new AdInitListener(this));
        
            // Each GameType pairs a string resource id with that string in the locale active at
            // startup. If the locale changes while the process lives, these names stay in the old
            // language. The adds only append to the list, so their order here does not decide the
            // order shown, because the sort below reorders the whole list.
            Layouts.games.add(new Layouts.GameType(R.string.yukon_2, this.getString(R.string.yukon_2)));
            Layouts.games.add(new Layouts.GameType(R.string.single_rail, this.getString(R.string.single_rail)));
            Layouts.games.add(new Layouts.GameType(R.string.sesame, this.getString(R.string.sesame)));
            Layouts.games.add(new Layouts.GameType(R.string.perseverance, this.getString(R.string.perseverance)));
            Layouts.games.add(new Layouts.GameType(R.string.pas_seul, this.getString(R.string.pas_seul)));
            Layouts.games.add(new Layouts.GameType(R.string.open_yukon, this.getString(R.string.open_yukon)));
            Layouts.games.add(new Layouts.GameType(R.string.old_crow, this.getString(R.string.old_crow)));
            Layouts.games.add(new Layouts.GameType(R.string.norwegian_patience, this.getString(R.string.norwegian_patience)));
            Layouts.games.add(new Layouts.GameType(R.string.lanes, this.getString(R.string.lanes)));
            Layouts.games.add(new Layouts.GameType(R.string.eight_sphinxes, this.getString(R.string.eight_sphinxes)));
            Layouts.games.add(new Layouts.GameType(R.string.russian_solitare_2, this.getString(R.string.russian_solitare_2)));
            Layouts.games.add(new Layouts.GameType(R.string.double_easthaven, this.getString(R.string.double_easthaven)));
            Layouts.games.add(new Layouts.GameType(R.string.cornfield, this.getString(R.string.cornfield)));
            Layouts.games.add(new Layouts.GameType(R.string.complicated, this.getString(R.string.complicated)));
            Layouts.games.add(new Layouts.GameType(R.string.chinese_solitaire, this.getString(R.string.chinese_solitaire)));
            Layouts.games.add(new Layouts.GameType(R.string.castles_in_spain, this.getString(R.string.castles_in_spain)));
            Layouts.games.add(new Layouts.GameType(R.string.canister, this.getString(R.string.canister)));
            Layouts.games.add(new Layouts.GameType(R.string.beetle, this.getString(R.string.beetle)));
            Layouts.games.add(new Layouts.GameType(R.string.batsford, this.getString(R.string.batsford)));
            Layouts.games.add(new Layouts.GameType(R.string.aunt_mary, this.getString(R.string.aunt_mary)));
            Layouts.games.add(new Layouts.GameType(R.string.arizona, this.getString(R.string.arizona)));
            Layouts.games.add(new Layouts.GameType(R.string.ali_baba, this.getString(R.string.ali_baba)));
            Layouts.games.add(new Layouts.GameType(R.string.stonewall, this.getString(R.string.stonewall)));
            Layouts.games.add(new Layouts.GameType(R.string.brigade, this.getString(R.string.brigade)));
            Layouts.games.add(new Layouts.GameType(R.string.flower_garden, this.getString(R.string.flower_garden)));
            Layouts.games.add(new Layouts.GameType(R.string.masked_twelve, this.getString(R.string.masked_twelve)));
            Layouts.games.add(new Layouts.GameType(R.string.diplomat, this.getString(R.string.diplomat)));
            Layouts.games.add(new Layouts.GameType(R.string.thieves_of_egypt, this.getString(R.string.thieves_of_egypt)));
            Layouts.games.add(new Layouts.GameType(R.string.wasp, this.getString(R.string.wasp)));
            Layouts.games.add(new Layouts.GameType(R.string.simple_simon, this.getString(R.string.simple_simon)));
            Layouts.games.add(new Layouts.GameType(R.string.open_scorpion, this.getString(R.string.open_scorpion)));
            Layouts.games.add(new Layouts.GameType(R.string.three_blind_mice, this.getString(R.string.three_blind_mice)));
            Layouts.games.add(new Layouts.GameType(R.string.free_cells_2, this.getString(R.string.free_cells_2)));
            Layouts.games.add(new Layouts.GameType(R.string.eight_off, this.getString(R.string.eight_off)));
            Layouts.games.add(new Layouts.GameType(R.string.castle, this.getString(R.string.castle)));
            Layouts.games.add(new Layouts.GameType(R.string.big_forty, this.getString(R.string.big_forty)));
            Layouts.games.add(new Layouts.GameType(R.string.baker_s_game, this.getString(R.string.baker_s_game)));
            Layouts.games.add(new Layouts.GameType(R.string.seahaven_towers, this.getString(R.string.seahaven_towers)));
            Layouts.games.add(new Layouts.GameType(R.string.steps, this.getString(R.string.steps)));
            Layouts.games.add(new Layouts.GameType(R.string.blind_alleys, this.getString(R.string.blind_alleys)));
            Layouts.games.add(new Layouts.GameType(R.string.seven_in_a_row, this.getString(R.string.seven_in_a_row)));
            Layouts.games.add(new Layouts.GameType(R.string.saratoga, this.getString(R.string.saratoga)));
            Layouts.games.add(new Layouts.GameType(R.string.thumb_and_pouch, this.getString(R.string.thumb_and_pouch)));
            Layouts.games.add(new Layouts.GameType(R.string.milligan_harp, this.getString(R.string.milligan_harp)));
            Layouts.games.add(new Layouts.GameType(R.string.kingsley_3, this.getString(R.string.kingsley_3)));
            Layouts.games.add(new Layouts.GameType(R.string.kingsley, this.getString(R.string.kingsley)));
            Layouts.games.add(new Layouts.GameType(R.string.east_haven, this.getString(R.string.east_haven)));
            Layouts.games.add(new Layouts.GameType(R.string.victoria, this.getString(R.string.victoria)));
            Layouts.games.add(new Layouts.GameType(R.string.westcliff, this.getString(R.string.westcliff)));
            Layouts.games.add(new Layouts.GameType(R.string.harp, this.getString(R.string.harp)));
            Layouts.games.add(new Layouts.GameType(R.string.free_cells, this.getString(R.string.free_cells)));
            Layouts.games.add(new Layouts.GameType(R.string.carlton, this.getString(R.string.carlton)));
            Layouts.games.add(new Layouts.GameType(R.string.downhill, this.getString(R.string.downhill)));
            Layouts.games.add(new Layouts.GameType(R.string.whitehead, this.getString(R.string.whitehead)));
            Layouts.games.add(new Layouts.GameType(R.string.scarf_easy, this.getString(R.string.scarf_easy)));
            Layouts.games.add(new Layouts.GameType(R.string.scarf, this.getString(R.string.scarf)));
            Layouts.games.add(new Layouts.GameType(R.string.spider_cells_2, this.getString(R.string.spider_cells_2)));
            Layouts.games.add(new Layouts.GameType(R.string.spider_cells, this.getString(R.string.spider_cells)));
            // Two GameType entries built from the same string id would add two entries, so each id
            // needs its own add.
            Layouts.games.add(new Layouts.GameType(R.string.classic_klondike_2, this.getString(R.string.classic_klondike_2)));
            Layouts.games.add(new Layouts.GameType(R.string.spiderette_one_suit, this.getString(R.string.spiderette_one_suit)));
            Layouts.games.add(new Layouts.GameType(R.string.spiderette_two_suit, this.getString(R.string.spiderette_two_suit)));
            Layouts.games.add(new Layouts.GameType(R.string.spiderette, this.getString(R.string.spiderette)));
            Layouts.games.add(new Layouts.GameType(R.string.baby_spiderette, this.getString(R.string.baby_spiderette)));
            Layouts.games.add(new Layouts.GameType(R.string.king_albert, this.getString(R.string.king_albert)));
            Layouts.games.add(new Layouts.GameType(R.string.white_scarf, this.getString(R.string.white_scarf)));
            Layouts.games.add(new Layouts.GameType(R.string.australian_patience, this.getString(R.string.australian_patience)));
            Layouts.games.add(new Layouts.GameType(R.string.russian_solitaire, this.getString(R.string.russian_solitaire)));
            Layouts.games.add(new Layouts.GameType(R.string.agnes, this.getString(R.string.agnes)));
            Layouts.games.add(new Layouts.GameType(R.string.scorpion, this.getString(R.string.scorpion)));
            Layouts.games.add(new Layouts.GameType(R.string.yukon, this.getString(R.string.yukon)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike_strict, this.getString(R.string.klondike_strict)));
            Layouts.games.add(new Layouts.GameType(R.string.raglan, this.getString(R.string.raglan)));
            Layouts.games.add(new Layouts.GameType(R.string.somerset, this.getString(R.string.somerset)));
            Layouts.games.add(new Layouts.GameType(R.string.alternations, this.getString(R.string.alternations)));
            Layouts.games.add(new Layouts.GameType(R.string.red_and_black, this.getString(R.string.red_and_black)));
            Layouts.games.add(new Layouts.GameType(R.string.streets, this.getString(R.string.streets)));
            Layouts.games.add(new Layouts.GameType(R.string.midshipman, this.getString(R.string.midshipman)));
            Layouts.games.add(new Layouts.GameType(R.string.black_widow, this.getString(R.string.black_widow)));
            Layouts.games.add(new Layouts.GameType(R.string.emperor, this.getString(R.string.emperor)));
            Layouts.games.add(new Layouts.GameType(R.string.indian, this.getString(R.string.indian)));
            Layouts.games.add(new Layouts.GameType(R.string.rank_and_file, this.getString(R.string.rank_and_file)));
            Layouts.games.add(new Layouts.GameType(R.string.lucas, this.getString(R.string.lucas)));
            Layouts.games.add(new Layouts.GameType(R.string.number_ten, this.getString(R.string.number_ten)));
            Layouts.games.add(new Layouts.GameType(R.string.maria, this.getString(R.string.maria)));
            Layouts.games.add(new Layouts.GameType(R.string.forty_thieves, this.getString(R.string.forty_thieves)));
            Layouts.games.add(new Layouts.GameType(R.string.free_cells_easy, this.getString(R.string.free_cells_easy)));
            Layouts.games.add(new Layouts.GameType(R.string.free_cells_open, this.getString(R.string.free_cells_open)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike7_3, this.getString(R.string.klondike7_3)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike7, this.getString(R.string.klondike7)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike_2_3, this.getString(R.string.klondike_2_3)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike_2, this.getString(R.string.klondike_2)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike_3_open, this.getString(R.string.klondike_3_open)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike_open, this.getString(R.string.klondike_open)));
            Layouts.games.add(new Layouts.GameType(R.string.spider_open, this.getString(R.string.spider_open)));
            Layouts.games.add(new Layouts.GameType(R.string.spider2, this.getString(R.string.spider2)));
            Layouts.games.add(new Layouts.GameType(R.string.spider4, this.getString(R.string.spider4)));
            Layouts.games.add(new Layouts.GameType(R.string.spider1, this.getString(R.string.spider1)));
            Layouts.games.add(new Layouts.GameType(R.string.alaska, this.getString(R.string.alaska)));
            Layouts.games.add(new Layouts.GameType(R.string.klondike, this.getString(R.string.klondike)));
            // A new game needs its own add anywhere in this block, before the sort runs.
            Layouts.games.add(new Layouts.GameType(R.string.klondike_3, this.getString(R.string.klondike_3)));
        
            // Sorts the whole list in place, so any code reading Layouts.games after startup gets
            // NameComparator order. Collections.sort is stable, so entries the comparator ranks as
            // equal keep the order in which they were added above.
            Collections.sort(Layouts.games, new NameComparator());
            // Runs here with the application context, once and before any activity exists. So
            // activities that read ActivitySettings fields, such as the cardSet and localeRu
            // values used by ActivityHelp's preview, do not run ahead of this call.
            ActivitySettings.load(this);
            // ActivityHelp.applyTypeface reads GameUtils.typeface. Assigning it here guarantees it
            // is set before any activity's onCreate, and every screen shares one instance.
            GameUtils.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/gogh_extra_bold.ttf");
            // Typeface.createFromAsset throws at startup if the named asset can't be loaded, so a
            // missing font file stops the app before any screen opens. This symbols font is
            // separate from the playing-card font that ActivityHelp loads on its own when cardSet
            // is 3.
            GameUtils.symbols = Typeface.createFromAsset(this.getAssets(), "fonts/symbols.ttf");
    }
}
