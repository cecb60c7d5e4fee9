package app.solitaire.table;

import android.graphics.Point;

import com.velnelin.androidsolitaire_7.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Static helpers that build and query a table of piles kept in a caller-owned ArrayList<TileView>.
 * Every lookup scans the list in insertion order, so the order in which setupLayout adds piles
 * decides what getStock, getWaste and findPile return.
 */
public class Layouts {
    /**
     * Pairs a game id with a display name. setupLayout switches on resourceId against R.string ids,
     * so resourceId must hold one of those ids, not an index into games.
     */
    public static class GameType{
        public int resourceId;
        public String name;
        public GameType(int resourceId, String name){
            this.resourceId = resourceId;
            this.name = name;
        }
    }

    /**
     * One static, mutable list shared by every caller. Nothing in this class adds to it.
     */
    public static ArrayList<GameType> games = new ArrayList<>();

    /**
     * Sends every card that is not busy and not already in place toward its target position. Cards
     * that move are staggered by an offset that counts up within each pile.
     */
    public static void animateMoves(Point origin, int spacing, int cardSize, ArrayList<TileView> tiles, int screenHeight) {
        for(TileView tile : tiles){
            // offset restarts at 0 for every pile, so the staggering is per pile, not across the
            // whole table.
            int offset = 0;
            // Walks each pile from its last child to its first, so the last child that needs to
            // move gets offset 0.
            for(int position = tile.children.size() - 1; position >= 0; position--){
                AnimatedCard card = tile.children.get(position);
                // Cards with busy set stay where they are and do not use up an offset.
                if(!card.busy){
                    // Only the y call sees the whole tiles list and screenHeight.
                    int x = tile.getCardX(origin.x, spacing, cardSize, position);
                    int y = tile.getCardY(origin.y, cardSize, position, tiles, screenHeight);
                    // A card already at its target is not moved and does not advance offset. For
                    // example, with five children where only indexes 4 and 2 are off target, they
                    // get offsets 0 and 1.
                    if(x != card.cardView.getX() || y != card.cardView.getY()){
                        // The same 50 and 250 are passed for every card. Only the offset varies.
                        card.moveTo(x, y, offset, 50, 250);
                        offset++;
                    }
                }
            }
        }
    }

    /**
     * Picks one vertical spacing for all tableau piles. For example, with cardSize 100 it starts
     * at 200. With screenHeight 1500, a pile offset of 300 and 13 children, the room is 1500 - 300
     * - 600 = 600, 600 / 12 = 50, and min(200, 50) = 50.
     */
    public static int calcSpacing(ArrayList<TileView> tiles, int cardSize, int screenHeight, int originY){
        int cardSpacing = cardSize * 2;
        for(TileView tile : tiles){
            // Only tableau piles with two or more children count. This also keeps the divisor below
            // at 1 or more.
            if(tile.tableau && tile.children.size() > 1){
                // The room is the screen height, less the pile's offset from getPileY, less six
                // card size units.
                int space = screenHeight - tile.getPileY(originY, cardSize) - cardSize * 6;
                // Integer division truncates. Because the smallest value over all piles wins, the
                // most crowded tableau pile sets the spacing for every pile.
                cardSpacing = Math.min(cardSpacing, space / (tile.children.size() - 1));
            }
        }
        // With no qualifying pile, or an empty list, the result stays at two card size units.
        return cardSpacing;
    }

    /**
     * Takes the largest column and the largest row separately, starting from 0. An empty
     * list gives (0, 0), and the two maxima may come from different piles.
     */
    public static Point getMaxBounds(ArrayList<TileView> tiles){
        Point maxBounds = new Point();
        for(TileView tile : tiles){
            maxBounds.x = Math.max(maxBounds.x, tile.column);
            maxBounds.y = Math.max(maxBounds.y, tile.row);
        }

        return maxBounds;
    }

    /**
     * Appends the new pile to the end of tiles and returns it so the caller can set its flags. The
     * order of these calls is the order of tiles.
     */
    public static TileView addPile(int column, int row, ArrayList<TileView> tiles){
        TileView tile = new TileView(column, row);
        tiles.add(tile);
        return tile;
    }

    /**
     * Matches by reference, not by suit and rank, so an identical card from a second deck is not
     * confused with this one. Returns the first pile that holds the card, or null when none does.
     */
    public static TileView findPile(ArrayList<TileView> tiles, AnimatedCard card){
        for(TileView tile : tiles){
            for(AnimatedCard animatedCard : tile.children){
                if(animatedCard == card){
                    return tile;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds tiles for gameType from scratch. It clears the list, adds that game's piles, builds
     * deckCount decks into the stock pile, shuffles them, then moves the start cards of
     * dealStartCard piles to the end of that pile. gameType.resourceId must match one of the cases. Otherwise
     * tiles stays empty, getStock returns null and the deal below has no pile to fill.
     */
    public static void setupLayout(GameType gameType, ArrayList<TileView> tiles){
        // Clearing first keeps piles from a previous game out of the new list. Without it,
        // getStock could return the previous game's stock pile.
        tiles.clear();
        // Two-deck cases raise this to 2, giving 104 cards instead of 52.
        int deckCount = 1;
        // 0: all four suits, 1: a single suit, 2: two suits
        int suitOffset = 0;
        // Case labels are R.string ids, so gameType.resourceId has to hold one of those ids. A value
        // that matches none adds no piles.
        switch (gameType.resourceId){
            // One deck and no waste pile. The seven tableau piles take dealCount 1 to 7, totalling
            // 28.
            case R.string.agnes:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i + 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.suitRule = 3;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.dealOnEmpty = true;
                }
                break;
            }
            // Same 1-to-7 tableau row as agnes (28), plus a waste pile with drawCount 3. That
            // pushes the foundation piles to columns 3 to 6.
            case R.string.alaska:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 3;

                for(int i = 0; i < 4; i++) {
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i + 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 3;
                }
                break;
            }
            // Ten tableau piles of dealCount 4 total 40. The waste pile added here gets no
            // drawCount assignment.
            case R.string.ali_baba:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                }
                break;
            }
            case R.string.alternations:
            case R.string.red_and_black:{
                // Two decks. The waste pile sits at (0, 1), under the stock pile, so both
                // rows start at column 1.
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;

                TileView waste = addPile(0, 1, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    // Only red_and_black marks these eight foundation piles dealStartCard. So only it pulls
                    // eight startCard-1 cards out of the 104 and moves them to the end of the
                    // stock pile.
                    pile.dealStartCard = gameType.resourceId == R.string.red_and_black;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // red_and_black uses eight piles of dealCount 1 (8). alternations uses eight
                    // piles of dealCount 7 (56), sets alternating and leaves faceUpCount unassigned.
                    if(gameType.resourceId == R.string.red_and_black){
                        pile.dealCount = 1;
                        pile.faceUpCount = 1;
                    }else{
                        pile.dealCount = 7;
                        pile.alternating = true;
                    }
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            // dealCount 7 on the first four piles and 6 on the other four: 28 + 24 = 52.
            case R.string.canister:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i < 4 ? 7 : 6;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                }
                break;
            }
            case R.string.king_albert:
            case R.string.white_scarf:{
                // The stock pile is at column 6, to the right of the foundation piles at
                // columns 2 to 5.
                TileView stock = addPile(6, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Seven reserve piles of dealCount 1 in row 1, plus nine tableau piles in row 2 with
                // dealCount 9 down to 1: 7 + 45 = 52.
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.tableau = true;
                    pile.dealCount = 9 - i;
                    pile.faceUpCount = pile.dealCount;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    // Only king_albert sets singleMoves on these piles.
                    pile.singleMoves = gameType.resourceId == R.string.king_albert;
                }
                break;
            }
            case R.string.kingsley:
            case R.string.kingsley_3:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // Here the foundation piles use startCard 13 with rankRule 2, and the tableau piles
                // use startCard 1 with rankRule 1, the reverse of most cases.
                stock.redeals = 3;
                stock.redealsLeft = 3;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                // kingsley_3 uses drawCount 3 and kingsley uses 1.
                waste.drawCount = gameType.resourceId == R.string.kingsley_3 ? 3 : 1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount runs 7 down to 1 (28), with faceUpCount 1 on every pile.
                    pile.dealCount = 7 - i;
                    pile.faceUpCount = 1;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.klondike:
            case R.string.klondike7:
            case R.string.klondike7_3:
            case R.string.klondike_3:
            case R.string.klondike_3_open:
            case R.string.klondike_open:
            case R.string.klondike_strict:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // Only klondike_strict sets redeals on the stock pile.
                if(gameType.resourceId == R.string.klondike_strict){
                    stock.redeals = 0;
                }
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                // drawCount is 1 for klondike, klondike_open, klondike7 and klondike_strict, and 3
                // for klondike_3, klondike_3_open and klondike7_3.
                waste.drawCount = gameType.resourceId != R.string.klondike
                        && gameType.resourceId != R.string.klondike_open
                        && gameType.resourceId != R.string.klondike7
                        && gameType.resourceId != R.string.klondike_strict ? 3 : 1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 1 to 7 totals 28.
                    pile.dealCount = i + 1;
                    // The two open variants set faceUpCount equal to dealCount (1 to 7). All others use
                    // faceUpCount 1.
                    pile.faceUpCount = gameType.resourceId != R.string.klondike_open && gameType.resourceId != R.string.klondike_3_open ? 1 : pile.dealCount;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    // Only klondike7 and klondike7_3 set alternating.
                    if(gameType.resourceId == R.string.klondike7 || gameType.resourceId == R.string.klondike7_3){
                        pile.alternating = true;
                    }
                }
                break;
            }
            case R.string.klondike_2:
            case R.string.klondike_2_3:{
                deckCount = 2;
                // klondike_2 puts the stock pile at (0, 0) and the waste pile at (1, 0).
                // klondike_2_3 puts the waste pile at (0, 0) with the stock pile under it at (0,
                // 1). Either way, the stock pile is added first.
                TileView stock = gameType.resourceId == R.string.klondike_2 ? addPile(0, 0, tiles) : addPile(0, 1, tiles);
                stock.stock = true;
                TileView waste = gameType.resourceId == R.string.klondike_2 ? addPile(1, 0, tiles) : addPile(0, 0, tiles);
                waste.waste = true;
                waste.drawCount = gameType.resourceId == R.string.klondike_2 ? 1 : 3;
                // Only this case sets redeals on a waste pile.
                waste.redeals = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Nine piles of dealCount 1 to 9 total 45 of the 104.
                    pile.dealCount = i + 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            // The four dealStartCard foundation piles send four startCard-1 cards to the end of the
            // stock pile. The tableau piles are six of dealCount 3, totalling 18.
            case R.string.lanes:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    pile.dealStartCard = true;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 3;
                    pile.faceUpCount = 3;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            // Two decks. The eight dealStartCard foundation piles at columns 4 to 11 pull eight
            // startCard-1 cards. The thirteen tableau piles of dealCount 3 (39) span columns 0 to
            // 12, tied with castles_in_spain for the widest row.
            case R.string.lucas:{
                deckCount = 2;
                TileView stock = addPile(1, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(2, 0, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    pile.dealStartCard = true;
                }
                for(int i = 0; i < 13; i++){
                    TileView pile = addPile( i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 3;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.singleMoves = true;
                }
                break;
            }
            // Nine piles of dealCount 4 total 36 of the 104.
            case R.string.maria:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount =  1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.masked_twelve:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 3;
                stock.redealsLeft = 3;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // dealCount 1, 3, 5, 7, 7, 5, 3, 1 totals 32, and faceUpCount matches on each pile. The
                // array needs exactly 8 entries for the loop below.
                int[] stackNums = new int[]{1, 3, 5, 7, 7, 5, 3, 1};
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = stackNums[i];
                    pile.faceUpCount = pile.dealCount;
                    pile.alternating = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            // Nine piles of dealCount 4 (36 of 104), each with faceUpCount 2.
            case R.string.midshipman:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = 2;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.milligan_harp:
            case R.string.victoria:
            case R.string.downhill:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    // downhill shifts the foundation piles one column right, to columns 2 to 9. The
                    // others use columns 1 to 8.
                    TileView pile = addPile((gameType.resourceId == R.string.downhill ? 2 : 1) + i, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }

                // milligan_harp uses eight piles at columns 1 to 8 with dealCount 1 to 8 (36).
                // victoria uses nine with dealCount 1 to 9 (45). downhill uses ten with dealCount 1 to
                // 10 (55).
                if(gameType.resourceId == R.string.milligan_harp){
                    for(int i = 0; i < 8; i++){
                        TileView pile = addPile( 1 + i, 1, tiles);
                        pile.tableau = true;
                        pile.dealCount = 1 + i;
                        pile.faceUpCount = 1;
                        pile.startCard = 0;
                        pile.rankRule = 2;
                        pile.suitRule = 2;
                        pile.dealOnEmpty = true;
                    }
                }else {
                    for (int i = 0; i < (gameType.resourceId == R.string.victoria ? 9 : 10); i++) {
                        TileView pile = addPile(i, 1, tiles);
                        pile.tableau = true;
                        pile.dealCount = 1 + i;
                        // Only victoria sets faceUpCount to dealCount and startCard to 0. downhill uses
                        // faceUpCount 1 and startCard 13.
                        pile.faceUpCount = gameType.resourceId == R.string.victoria ? pile.dealCount : 1;
                        pile.startCard = gameType.resourceId == R.string.victoria ? 0 : 13;
                        pile.rankRule = 2;
                        pile.suitRule = 2;
                        pile.dealOnEmpty = true;
                    }
                }
                break;
            }
            case R.string.norwegian_patience:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 6 on piles 0 to 3 and 7 on piles 4 to 7 gives 24 + 28 = 52. faceUpCount is
                    // 6 on the first four and 1 on the rest.
                    pile.dealCount = i < 4 ? 6 : 7;
                    pile.faceUpCount = i < 4 ? 6 : 1;
                    pile.suitRule = 2;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.russian_solitaire:
            case R.string.yukon:
            case R.string.open_yukon:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // numVisible is 1 for pile 0 and 5 + i after it: 1, 6, 7, 8, 9, 10, 11,
                    // totalling 52.
                    int numVisible = 1 + (i > 0 ? 4 + i : 0);
                    pile.dealCount = numVisible;
                    // For russian_solitaire and yukon, i + 1 is at least 1 on every pile, so faceUpCount
                    // becomes 5 on each. open_yukon keeps faceUpCount equal to dealCount.
                    if(gameType.resourceId != R.string.open_yukon){
                        numVisible = i + 1 > 0 ? 5 : 0;
                    }
                    pile.faceUpCount = numVisible;
                    // suitRule is 1 for russian_solitaire and 2 for both yukon variants.
                    pile.suitRule = gameType.resourceId == R.string.russian_solitaire ? 1 : 2;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.russian_solitare_2:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 4 on pile 0 and i + 8 after it (4, 9, 10, ..., 16), totalling 104,
                    // both decks.
                    pile.dealCount = i == 0 ? 4 : i + 8;
                    pile.faceUpCount = i == 0 ? 4 : 8;
                    pile.suitRule = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.saratoga:
            case R.string.thumb_and_pouch:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // Only thumb_and_pouch sets redeals on the stock pile.
                if(gameType.resourceId == R.string.thumb_and_pouch){
                    stock.redeals = 0;
                }
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i + 1;
                    // saratoga gives faceUpCount 1 to 7, matching dealCount, and startCard 13.
                    // thumb_and_pouch gives faceUpCount 1 and startCard 0.
                    if(gameType.resourceId == R.string.saratoga){
                        pile.faceUpCount = i + 1;
                        pile.startCard = 13;
                    }else{
                        pile.faceUpCount = 1;
                        pile.startCard = 0;
                    }
                    pile.rankRule = 2;
                    pile.suitRule = 4;
                }
                break;
            }
            case R.string.scarf:
            case R.string.scarf_easy:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // scarf_easy sets redeals and redealsLeft to 1 and uses drawCount 1. scarf leaves
                // those unset and uses drawCount 3.
                if(gameType.resourceId == R.string.scarf_easy){
                    stock.redeals = 1;
                    stock.redealsLeft = 1;
                }
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = gameType.resourceId == R.string.scarf_easy ? 1 : 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Six piles at columns 1 to 6 with dealCount 6 down to 1, totalling 21.
                    pile.dealCount = 6 - i;
                    pile.faceUpCount = 1;
                    pile.startCard = gameType.resourceId == R.string.scarf_easy ? 0 : 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.scorpion:
            case R.string.east_haven:
            case R.string.open_scorpion:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    // east_haven's foundation piles use startCard 1. scorpion and open_scorpion use
                    // 13 with rankRule 2 and also set spider.
                    if(gameType.resourceId != R.string.scorpion && gameType.resourceId != R.string.open_scorpion) {
                        pile.startCard = 1;
                        pile.rankRule = 1;
                        pile.suitRule =  1;
                    }else {
                        pile.startCard = 13;
                        pile.rankRule = 2;
                        pile.suitRule = 1;
                        pile.spider = true;
                    }
                }

                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // east_haven uses seven piles of dealCount 3 (21). The scorpion variants use
                    // seven of dealCount 7 (49).
                    if(gameType.resourceId != R.string.scorpion && gameType.resourceId != R.string.open_scorpion){
                        pile.dealCount = 3;
                        pile.faceUpCount = 1;
                        pile.suitRule = 2;
                    }else{
                        pile.dealCount = 7;
                        // open_scorpion gives faceUpCount 7 on every pile. scorpion gives faceUpCount 4 on
                        // piles 0 to 3 and 7 on piles 4 to 6.
                        if(gameType.resourceId == R.string.open_scorpion){
                            pile.faceUpCount = 7;
                        }else{
                            pile.faceUpCount = i < 4 ? 4 : 7;
                        }
                        pile.suitRule = 1;
                        pile.groupOpen = true;
                    }
                    pile.dealOnEmpty = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.seahaven_towers:{
                TileView stock =  addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 5, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Four free cells at columns 1 to 4, between the stock pile and the foundation
                // piles at 5 to 8. Only the first two get dealCount 1.
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.freeCell = true;
                    pile.dealCount = i < 2 ? 1 : 0;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = -1;
                }
                // Ten piles of dealCount 5 (50) plus the two free cells with dealCount 1 total 52.
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 5;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.sesame:{
                addPile(0, 0, tiles).stock = true;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Seven piles of dealCount 4, totalling 28.
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = 4;
                    pile.suitRule = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.seven_in_a_row:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // redeals, redealsLeft and drawCount are all 3. The seven tableau piles have dealCount
                // 1.
                stock.redeals = 3;
                stock.redealsLeft = 3;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 4;
                }
                break;
            }
            case R.string.simple_simon:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 8 on piles 0 to 2, then 10 - i: 8, 8, 8, 7, 6, 5, 4, 3, 2, 1,
                    // totalling 52.
                    pile.dealCount = i < 3 ? 8 : 10 - i;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                    pile.spider = true;
                }
                break;
            }
            case R.string.single_rail:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 4; i++){
                    // The four tableau piles sit in row 1 at columns 2 to 5, directly under the
                    // foundation piles.
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.suitRule = 0;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.somerset:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Math.min caps dealCount at 8: 1, 2, ..., 8, 8, 8, totalling 52.
                    pile.dealCount = Math.min(i + 1, 8);
                    pile.faceUpCount = 1;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.spider1:
            case R.string.spider2:
            case R.string.spider4:
            case R.string.spider_open:
            case R.string.beetle:
            case R.string.black_widow:{
                deckCount = 2;
                // spider1 uses one suit and spider2 two. spider4, spider_open, beetle and
                // black_widow use all four.
                suitOffset = gameType.resourceId == R.string.spider1 ? 1 : (gameType.resourceId == R.string.spider2 ? 2 : 0);
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // beetle uses 5 on piles 0 to 3 and 4 after (44 of 104). The others use 6 then
                    // 5 (54 of 104).
                    pile.dealCount = gameType.resourceId == R.string.beetle ? (i < 4 ? 5 : 4) : (i < 4 ? 6 : 5);
                    // Only spider_open and beetle set faceUpCount to dealCount. The rest use 1.
                    pile.faceUpCount = gameType.resourceId == R.string.spider_open || gameType.resourceId == R.string.beetle ? pile.dealCount : 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                    // Every variant except black_widow makes these piles spider.
                    pile.spider = gameType.resourceId != R.string.black_widow;
                }
                break;
            }
            case R.string.spider_cells:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.freeCell = true;
                    pile.startCard = 0;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 4; i++){
                    // Unlike the other spider cases, these foundation piles use suitRule 2.
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.spider = true;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 7 on the first four piles and 6 after, totalling 52.
                    pile.dealCount = i < 4 ? 7 : 6;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.spider_cells_2:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 6; i++){
                    // Six free cells in row 1 at columns 2 to 7. The tableau row moves down to row
                    // 2.
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.freeCell = true;
                    pile.startCard = 0;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.spider = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.tableau = true;
                    // dealCount 11 on the first four piles and 10 on the other six: 44 + 60 = 104.
                    pile.dealCount = i < 4 ? 11 : 10;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.spiderette:
            case R.string.spiderette_one_suit:
            case R.string.spiderette_two_suit:
            case R.string.baby_spiderette:{
                // One deck, so the one-suit variant gives 52 cards, all of suit 3. baby_spiderette
                // keeps all four suits.
                suitOffset = gameType.resourceId == R.string.spiderette_two_suit ? 2 : (gameType.resourceId == R.string.spiderette_one_suit ? 1 : 0);
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.spider = true;
                stock.redeals = 0;
                for (int i = 0; i < 4; i++) {
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                }
                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i,  1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 1 + i;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                    // baby_spiderette is the only variant whose tableau piles are not spider.
                    if(gameType.resourceId == R.string.spiderette || gameType.resourceId == R.string.spiderette_one_suit || gameType.resourceId == R.string.spiderette_two_suit){
                        pile.spider = true;
                    }
                }
                break;
            }
            case R.string.steps:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 1;
                stock.redealsLeft = 1;
                // The waste pile sits under the stock pile at (0, 1). The seven piles of
                // dealCount 1 to 7 use columns 2 to 8.
                addPile(0, 1, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i + 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.stonewall:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    // Two rows of eight reserve piles (16) plus six tableau piles of dealCount 6 (36)
                    // total 52. The reserve piles set rankRule -1 and leave startCard unassigned.
                    TileView cardStack = addPile(i, 1, tiles);
                    cardStack.reserve = true;
                    cardStack.dealCount = 1;
                    cardStack.faceUpCount = 1;
                    cardStack.rankRule = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView cardStack = addPile(i, 2, tiles);
                    cardStack.reserve = true;
                    cardStack.dealCount = 1;
                    cardStack.faceUpCount = 1;
                    cardStack.rankRule = -1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 3, tiles);
                    pile.tableau = true;
                    pile.dealCount = 6;
                    pile.faceUpCount = 6;
                    pile.alternating = true;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.streets:
            case R.string.forty_thieves:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = 4;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    // forty_thieves uses suitRule 1 and streets uses 2. Both use ten piles of
                    // dealCount 4, totalling 40 of 104.
                    if(gameType.resourceId == R.string.forty_thieves){
                        pile.suitRule = 1;
                    }else{
                        pile.suitRule = 2;
                    }
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.thieves_of_egypt:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 1;
                stock.redealsLeft = 1;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // dealCount 1, 3, 5, 7, 9, 10, 8, 6, 4, 2 totals 55 of 104. The loop reads exactly
                // ten entries.
                int[] stackNums = new int[]{1, 3, 5, 7, 9, 10, 8, 6, 4, 2};
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = stackNums[i];
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.three_blind_mice: {
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                }
                for(int i = 0; i < 2; i++){
                    // Two reserve piles at columns 8 and 9 of row 0, with startCard -1. Together
                    // with ten tableau piles of dealCount 5 they total 52.
                    TileView pile = addPile(i + 8, 0, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = -1;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 5;
                    // faceUpCount is 5 on piles 0 to 6 and 2 on piles 7 to 9.
                    pile.faceUpCount = i < 7 ? 5 : 2;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.wasp:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 7;
                    // Seven piles of dealCount 7 total 49. faceUpCount is 4 on the first four and 7 on the
                    // last three.
                    pile.faceUpCount = i < 4 ? 4 : 7;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.spider = true;
                    pile.groupOpen = true;
                    pile.dealOnEmpty = true;
                }
                break;
            }
            case R.string.westcliff:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Ten piles of dealCount 3, totalling 30.
                    pile.dealCount = 3;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.whitehead:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount =  1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 7 down to 1, totalling 28.
                    pile.dealCount = 7 - i;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 3;
                }
                break;
            }
            case R.string.yukon_2:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 4 on pile 0 and i + 8 after it: 4 + 9 + ... + 16 = 104. faceUpCount is 3
                    // on pile 0 and 7 after.
                    pile.dealCount = i > 0 ? i + 8 : 4;
                    pile.faceUpCount = i > 0 ? 7 : 3;
                    pile.suitRule = 2;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.arizona:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Same grid as stonewall: reserve piles in rows 1 and 2 (16) and six tableau piles
                // of 6 in row 3 (36), totalling 52. Here the tableau piles use suitRule 0 and no
                // alternating.
                for(int cardStackRows = 0; cardStackRows < 2; cardStackRows++){
                    for(int i = 0; i < 8; i++){
                        TileView cardStack = addPile(i, cardStackRows + 1, tiles);
                        cardStack.reserve = true;
                        cardStack.dealCount = 1;
                        cardStack.faceUpCount = 1;
                        cardStack.rankRule = -1;
                    }
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 3, tiles);
                    pile.tableau = true;
                    pile.dealCount = 6;
                    pile.faceUpCount = 6;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                }
                break;
            }
            case R.string.aunt_mary: {
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 6;
                    // Six piles of dealCount 6 total 36. faceUpCount runs 6 down to 1.
                    pile.faceUpCount = 6 - i;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.australian_patience:{
                // No redeals on the stock pile. Seven piles of dealCount 4 total 28.
                addPile(0, 0, tiles).stock = true;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = 4;
                    pile.suitRule = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.baker_s_game:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    // Foundation piles at columns 4 to 7 and free cells at 0 to 3. The eight tableau
                    // piles of 7, 7, 7, 7, 6, 6, 6, 6 total 52.
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.freeCell = true;
                    pile.startCard = 0;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = i < 4 ? 7 : 6;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.batsford:
            case R.string.classic_klondike_2:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                // Only batsford sets redeals and redealsLeft to 1.
                if(gameType.resourceId == R.string.batsford){
                    stock.redeals = 1;
                    stock.redealsLeft = 1;
                }
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Ten piles of dealCount 1 to 10 total 55 of 104.
                    pile.dealCount = i + 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.big_forty:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // One deck and ten piles of dealCount 4, totalling 40.
                    pile.dealCount = 4;
                    pile.faceUpCount = 4;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                }
                break;
            }
            case R.string.blind_alleys:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 1;
                stock.redealsLeft = 1;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Six piles of dealCount 3, totalling 18.
                    pile.dealCount = 3;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.brigade:{
                TileView stock = addPile(4, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 5, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    // The four dealStartCard foundation piles at columns 5 to 8 pull four startCard-1
                    // cards. Four reserve piles in row 0 and nine in row 1 (13), plus seven tableau
                    // piles of 5 (35), plus 4 pulled cards total 52.
                    pile.dealStartCard = true;
                }
                for(int i = 0; i < 4; i++){
                    TileView cardStack = addPile(i, 0, tiles);
                    cardStack.reserve = true;
                    cardStack.dealCount = 1;
                    cardStack.faceUpCount = 1;
                    cardStack.rankRule = -1;
                }
                for(int i = 0; i < 9; i++){
                    TileView cardStack = addPile(i, 1, tiles);
                    cardStack.reserve = true;
                    cardStack.dealCount = 1;
                    cardStack.faceUpCount = 1;
                    cardStack.rankRule = -1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 1, 2, tiles);
                    pile.tableau = true;
                    pile.dealCount = 5;
                    pile.faceUpCount = 5;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.carlton:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Eight piles of dealCount 1 to 8 total 36 of 104.
                    pile.dealCount = i + 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.dealOnEmpty = true;
                }
                break;
            }
            case R.string.castle:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 5;
                    pile.faceUpCount = 5;
                    pile.startCard = 0;
                    // rankRule 3 on tableau piles appears only in this case.
                    pile.rankRule = 3;
                    pile.suitRule = 1;
                    pile.singleMoves = true;
                }
                for(int i = 0; i < 2; i++){
                    // Ten piles of 5 (50) plus these two reserve piles total 52. These reserve piles
                    // are added last and set no rankRule.
                    TileView cardStack = addPile(i + 8, 0, tiles);
                    cardStack.reserve = true;
                    cardStack.dealCount = 1;
                    cardStack.faceUpCount = 1;
                }
                break;
            }
            case R.string.castles_in_spain:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 13; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Thirteen piles of dealCount 4 total 52.
                    pile.dealCount = 4;
                    pile.faceUpCount = 4;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.chinese_solitaire:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Every pile has dealCount 7 (49 in all). Only faceUpCount varies, taken from this array.
                int[] stackNums = new int[]{7, 7, 7, 4, 3, 2, 1};
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 7;
                    pile.faceUpCount = stackNums[i];
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.dealOnEmpty = true;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.complicated:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Eight piles of dealCount 1, totalling 8 of 104.
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.dealOnEmpty = true;
                }
                break;
            }
            case R.string.cornfield:{
                deckCount = 2;
                // The stock and waste piles sit in row 1 at columns 0 and 1, and the eight
                // foundation piles fill row 0 from column 0.
                TileView stock = addPile(0,  1, tiles);
                stock.stock = true;
                stock.redeals = 3;
                stock.redealsLeft = 3;
                addPile(1, 1, tiles).waste = true;
                for(int i= 0; i < 8; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile( i + 2, 1, tiles);
                    pile.tableau = true;
                    // Six piles of dealCount 8 total 48 of 104. Their rankRule is 1, not 2.
                    pile.dealCount = 8;
                    pile.faceUpCount = 8;
                    pile.startCard = 0;
                    pile.rankRule = 1;
                    pile.suitRule = 0;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.diplomat:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(0, 1, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Eight piles of dealCount 5 total 40 of 104. The waste pile sits at (0, 1).
                    pile.dealCount = 5;
                    pile.faceUpCount = 5;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.double_easthaven:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                stock.spider = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Eight piles of dealCount 3, totalling 24.
                    pile.dealCount = 3;
                    pile.faceUpCount = 1;
                    pile.suitRule = 2;
                    pile.dealOnEmpty = true;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.eight_off:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.freeCell = true;
                    // Eight free cells in row 1, the first four with dealCount 1. With eight tableau
                    // piles of 6 in row 2: 4 + 48 = 52.
                    pile.dealCount = i < 4 ? 1 : 0;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.tableau = true;
                    pile.dealCount = 6;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 1;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.eight_sphinxes:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(0, 1, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Eight piles of dealCount 1, totalling 8 of 104.
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.suitRule = 0;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.indian:
            case R.string.rank_and_file:
            case R.string.emperor:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++) {
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // rank_and_file and emperor use dealCount 4 (40 of 104), faceUpCount 1 and suitRule 2,
                    // with only rank_and_file singleMoves. indian uses dealCount 3 (30), faceUpCount 2 and
                    // suitRule 4.
                    if(gameType.resourceId == R.string.rank_and_file){
                        pile.dealCount = 4;
                        pile.faceUpCount = 1;
                        pile.suitRule = 2;
                        pile.singleMoves = true;
                    }else if(gameType.resourceId == R.string.emperor){
                        pile.dealCount = 4;
                        pile.faceUpCount = 1;
                        pile.suitRule = 2;
                    }else{
                        pile.dealCount = 3;
                        pile.faceUpCount = 2;
                        pile.suitRule = 4;
                    }
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.flower_garden:{
                // The stock pile sits at (0, 2), on the same row as the tableau piles at
                // columns 2 to 7.
                TileView stock = addPile(0,  2, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                // Reserve piles: three at columns 0 to 2 and three at 7 to 9 in row 0, plus ten in
                // row 1, for 16. With 36 in the tableau piles that makes 52.
                for(int i= 0; i < 3; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 3; i++){
                    TileView pile = addPile(i + 7, 0, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                    pile.rankRule = -1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 2, 2, tiles);
                    pile.tableau = true;
                    pile.dealCount = 6;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 0;
                }
                break;
            }
            case R.string.free_cells:
            case R.string.free_cells_easy:
            case R.string.free_cells_open:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView cellStack = addPile(i, 0, tiles);
                    cellStack.freeCell = true;
                    cellStack.startCard = 0;
                    cellStack.rankRule = -1;
                }
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // dealCount 7 on the first four piles and 6 after, totalling 52.
                    pile.dealCount = i < 4 ? 7 : 6;
                    // free_cells uses faceUpCount 1. free_cells_easy and free_cells_open set faceUpCount to
                    // dealCount.
                    pile.faceUpCount = gameType.resourceId == R.string.free_cells ? 1 : pile.dealCount;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    // Only free_cells_easy leaves singleMoves off.
                    pile.singleMoves = gameType.resourceId != R.string.free_cells_easy;
                }
                break;
            }
            case R.string.free_cells_2:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 8; i++){
                    // Eight free cells in row 1 at columns 1 to 8. The tableau row moves down to
                    // row 2.
                    TileView cellStack = addPile(i + 1, 1, tiles);
                    cellStack.freeCell = true;
                    cellStack.startCard = 0;
                    cellStack.rankRule = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.tableau = true;
                    // dealCount 11 on the first four piles and 10 on the rest, totalling 104.
                    pile.dealCount = i < 4 ? 11 : 10;
                    pile.faceUpCount = pile.dealCount;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
            case R.string.harp:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 3;
                stock.redealsLeft = 3;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.tableau = true;
                    // Nine piles at columns 1 to 9 with dealCount 9 down to 1 total 45 of 104.
                    // spread is set only in this case.
                    pile.dealCount = 9 - i;
                    pile.faceUpCount = 1;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                    pile.spread = true;
                }
                break;
            }
            case R.string.number_ten:{
                deckCount = 2;
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                TileView waste = addPile(1, 0, tiles);
                waste.waste = true;
                waste.drawCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Ten piles of dealCount 4 (40 of 104), each with faceUpCount 2.
                    pile.dealCount = 4;
                    pile.faceUpCount = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.suitRule = 2;
                }
                break;
            }
            case R.string.old_crow:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }

                // Three reserve piles at columns 0 to 2 of row 0. With seven tableau piles of 7 (49)
                // that makes 52.
                for(int i = 0; i < 3; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.rankRule = -1;
                }

                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 7;
                    pile.faceUpCount = 7 - i;
                    pile.suitRule = 2;
                    pile.startCard = 13;
                    pile.rankRule = 2;
                    pile.groupOpen = true;
                }
                break;
            }
            case R.string.pas_seul: {
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                addPile(1, 0, tiles).waste = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    // Six piles of dealCount 1, totalling 6.
                    pile.dealCount = 1;
                    pile.faceUpCount = 1;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                }
                break;
            }
            case R.string.perseverance:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    // The four dealStartCard foundation piles pull four startCard-1 cards. Twelve tableau
                    // piles of 4 (48) plus those 4 total 52.
                    pile.dealStartCard = true;
                }
                for(int i = 0; i < 12; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.tableau = true;
                    pile.dealCount = 4;
                    pile.faceUpCount = pile.dealCount;
                    pile.suitRule = 0;
                    pile.startCard = -1;
                    pile.rankRule = 2;
                    pile.spider = true;
                }
                break;
            }
            case R.string.raglan:{
                TileView stock = addPile(0, 0, tiles);
                stock.stock = true;
                stock.redeals = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0 , tiles);
                    pile.foundation = true;
                    pile.startCard = 1;
                    pile.rankRule = 1;
                    pile.suitRule = 1;
                    // The four dealStartCard foundation piles pull four startCard-1 cards.
                    pile.dealStartCard = true;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 1 , tiles);
                    pile.reserve = true;
                    pile.dealCount = 1;
                    pile.faceUpCount = pile.dealCount;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.tableau = true;
                    // dealCount 7, 7, 7, 6, 5, 4, 3, 2, 1 totals 42. With the six reserve piles of 1
                    // and the four pulled cards that makes 52.
                    pile.dealCount = i < 3 ? 7 : 9 - i;
                    pile.faceUpCount = pile.dealCount;
                    pile.suitRule = 2;
                    pile.startCard = 0;
                    pile.rankRule = 2;
                    pile.singleMoves = true;
                }
                break;
            }
        }

        // The cards are built into the stock pile, the one every case adds first.
        TileView stock = getStock(tiles);

        // Builds deckCount × 4 × 13 cards: 52 for one deck, 104 for two. Every case sets deckCount
        // to 1 or 2.
        for(int deckIndex = 0; deckIndex < deckCount; deckIndex++){
            // This loop runs exactly once, so each deck adds exactly 52 cards.
            for(int copyIndex = 0; copyIndex < 1; copyIndex++){
                for(int suitIndex = 0; suitIndex < 4; suitIndex++){
                    for(int rankIndex = 0; rankIndex < 13; rankIndex++){
                        // With suitOffset 1, every card is suit 3. With 2, suit indexes 0 and 1
                        // become suit 3 and indexes 2 and 3 become suit 2, so each suit gets half
                        // the cards. With 0, suits run 1 to 4. Ranks always run 1 to 13. A
                        // two-deck game therefore holds two cards of every suit and rank, told
                        // apart only by reference.
                        AnimatedCard card = suitOffset == 1 ? new AnimatedCard(3, rankIndex + 1, 0) : (suitOffset == 2 ? new AnimatedCard(suitIndex < 2 ? 3 : 2, rankIndex + 1, 0) : new AnimatedCard(suitIndex + 1, rankIndex + 1, 0));
                        stock.children.add(card);
                    }
                }
            }
        }
        // A fresh Random with no seed is made on each call, so deals differ from call to call and
        // cannot be replayed from a seed.
        Collections.shuffle(stock.children, new Random());
        // Piles marked as dealStartCard take their start card out of the deck; those cards go back on top, sorted by rank and suit.
        ArrayList<AnimatedCard> animatedCards = new ArrayList<>();
        // Piles are scanned in list order, so start cards are pulled in the order the dealStartCard
        // piles were added. Only red_and_black, lanes, lucas, brigade, perseverance and raglan
        // mark any pile dealStartCard.
        for(TileView tile : tiles){
            if(tile.dealStartCard){
                // The deck is already shuffled here. A card pulled on an earlier pass has been
                // removed from stock.children, so with two decks a later pass cannot pick the same
                // reference again.
                AnimatedCard card = stock.getCard(tile.startCard);
                animatedCards.add(card);
                stock.children.remove(card);
            }
        }
        // Collections.sort is stable, so two cards of equal suit and rank in a two-deck game keep
        // the order they were pulled in.
        Collections.sort(animatedCards, new Comparator<AnimatedCard>() {
            @Override
            public int compare(AnimatedCard card1, AnimatedCard card2) {
                // Sorts by rank ascending, then suit ascending. For example, rank 1 suit 1 comes
                // before rank 2 suit 1, and rank 2 suit 1 before rank 2 suit 3.
                if(card1.rank == card2.rank){
                    if(card1.suit == card2.suit){
                        return 0;
                    }
                    return card1.suit < card2.suit ? -1 : 1;
                }else{
                    return card1.rank < card2.rank ? -1 : 1;
                }
            }
        });
        // The pulled cards are appended after all the shuffled cards, so they always end up as the
        // last children of the stock pile.
        for(AnimatedCard card : animatedCards){
            stock.children.add(card);
        }
    }

    /**
     * Returns the first pile with stock set, or null when none has it. Every case in
     * setupLayout marks exactly one such pile.
     */
    public static TileView getStock(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(tile.stock){
                return tile;
            }
        }
        return null;
    }


    /**
     * Returns the first waste pile, or null. Agnes, canister, king_albert, norwegian_patience,
     * the yukon and scorpion families, seahaven_towers, simple_simon, the free_cells family and
     * others add no waste pile, so callers get null for them.
     */
    public static TileView getWaste(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(tile.waste){
                return tile;
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any card in any pile has busy set. Returns false for an empty list
     * or when every pile is empty.
     */
    public static boolean hasBusyCards(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            for(AnimatedCard card : tile.children){
                if(card.busy){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Piles with foundation set are ignored. Returns true when every other pile is empty, including
     * when tiles itself is empty. Every case adds four foundation piles per deck: four for one deck,
     * eight for two.
     */
    public static boolean isDealComplete(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(!tile.foundation){
                if(tile.children.size() > 0){
                    return false;
                }
            }
        }
        return true;
    }
}
