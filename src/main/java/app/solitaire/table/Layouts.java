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
 * decides what getFoundation, getStock and findPile return.
 */
public class Layouts {
    /**
     * Pairs a game id with a display name. setupLayout switches on type against R.string ids, so
     * type must hold one of those ids, not an index into games.
     */
    public static class GameType{
        public int type;
        public String name;
        public GameType(int type, String name){
            this.type = type;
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
    public static void animateMoves(Point groupLayout, int columnWidth, int rowHeight, ArrayList<TileView> tiles, int cardSpacing) {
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
                    // The value from getOffsetY is used as the x target and the one from
                    // getLayoutOffset as the y target. Only the y call sees the whole tiles list
                    // and cardSpacing.
                    int x = tile.getOffsetY(groupLayout.x, columnWidth, rowHeight, position);
                    int y = tile.getLayoutOffset(groupLayout.y, rowHeight, position, tiles, cardSpacing);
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
     * Picks one vertical spacing for all linked piles. For example, with cardHeight 100 it starts
     * at 200. With layoutHeight 1500, a pile offset of 300 and 13 children, the room is 1500 - 300
     * - 600 = 600, 600 / 12 = 50, and min(200, 50) = 50.
     */
    public static int calcSpacing(ArrayList<TileView> tiles, int cardHeight, int layoutHeight, int groupHeight){
        int cardSpacing = cardHeight * 2;
        for(TileView tile : tiles){
            // Only linked piles with two or more children count. This also keeps the divisor below
            // at 1 or more.
            if(tile.linked && tile.children.size() > 1){
                // The room is the layout height, less the pile's offset from getOffset, less six
                // card heights.
                int space = layoutHeight - tile.getOffset(groupHeight, cardHeight) - cardHeight * 6;
                if(tile.children.size() > 1) {
                    // Integer division truncates. Because the smallest value over all piles wins,
                    // the most crowded linked pile sets the spacing for every pile.
                    cardSpacing = Math.min(cardSpacing, space / (tile.children.size() - 1));
                }
            }
        }
        // With no qualifying pile, or an empty list, the result stays at two card heights.
        return cardSpacing;
    }

    /**
     * Takes the largest columnCount and the largest rowCount separately, starting from 0. An empty
     * list gives (0, 0), and the two maxima may come from different piles.
     */
    public static Point getMaxBounds(ArrayList<TileView> tiles){
        Point maxBounds = new Point();
        for(TileView tile : tiles){
            maxBounds.x = Math.max(maxBounds.x, tile.columnCount);
            maxBounds.y = Math.max(maxBounds.y, tile.rowCount);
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
     * deckCount decks into the highlighted pile, shuffles them, then moves the start cards of
     * enabled piles to the end of that pile. gameType.type must match one of the cases. Otherwise
     * tiles stays empty, getFoundation returns null and the deal below has no pile to fill.
     */
    public static void setupLayout(GameType gameType, ArrayList<TileView> tiles){
        // Clearing first keeps piles from a previous game out of the new list. Without it,
        // getFoundation could return the previous game's highlighted pile.
        tiles.clear();
        // Two-deck cases raise this to 2, giving 104 cards instead of 52.
        int deckCount = 1;
        // 0: all four suits, 1: a single suit, 2: two suits
        int suitOffset = 0;
        // Case labels are R.string ids, so gameType.type has to hold one of those ids. A value
        // that matches none adds no piles.
        switch (gameType.type){
            // One deck and no stacked pile. The seven linked piles take visible 1 to 7, totalling
            // 28.
            case R.string.agnes:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = i + 1;
                    pile.depth = pile.visible;
                    pile.endType = 3;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.expanded = true;
                }
                break;
            }
            // Same 1-to-7 linked row as agnes (28), plus a stacked pile with spanCount 3. That
            // pushes the pressed piles to columns 3 to 6.
            case R.string.alaska:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 3;

                for(int i = 0; i < 4; i++) {
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = i + 1;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 3;
                }
                break;
            }
            // Ten linked piles of visible 4 total 40. The stacked pile added here gets no
            // spanCount assignment.
            case R.string.ali_baba:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                }
                break;
            }
            case R.string.alternations:
            case R.string.red_and_black:{
                // Two decks. The stacked pile sits at (0, 1), under the highlighted pile, so both
                // rows start at column 1.
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;

                TileView stock = addPile(0, 1, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    // Only red_and_black marks these eight pressed piles enabled. So only it pulls
                    // eight startValue-1 cards out of the 104 and moves them to the end of the
                    // highlighted pile.
                    pile.enabled = gameType.type == R.string.red_and_black;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // red_and_black uses eight piles of visible 1 (8). alternations uses eight
                    // piles of visible 7 (56), sets dragging and leaves depth unassigned.
                    if(gameType.type == R.string.red_and_black){
                        pile.visible = 1;
                        pile.depth = 1;
                    }else{
                        pile.visible = 7;
                        pile.dragging = true;
                    }
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            // Visible 7 on the first four piles and 6 on the other four: 28 + 24 = 52.
            case R.string.canister:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = i < 4 ? 7 : 6;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                }
                break;
            }
            case R.string.king_albert:
            case R.string.white_scarf:{
                // The highlighted pile is at column 6, to the right of the pressed piles at
                // columns 2 to 5.
                TileView foundation = addPile(6, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Seven locked piles of visible 1 in row 1, plus nine linked piles in row 2 with
                // visible 9 down to 1: 7 + 45 = 52.
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.linked = true;
                    pile.visible = 9 - i;
                    pile.depth = pile.visible;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    // Only king_albert sets animating on these piles.
                    pile.animating = gameType.type == R.string.king_albert;
                }
                break;
            }
            case R.string.kingsley:
            case R.string.kingsley_3:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // Here the pressed piles use startValue 13 with startType 2, and the linked piles
                // use startValue 1 with startType 1, the reverse of most cases.
                foundation.state = 3;
                foundation.badgeCount = 3;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                // kingsley_3 uses spanCount 3 and kingsley uses 1.
                stock.spanCount = gameType.type == R.string.kingsley_3 ? 3 : 1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible runs 7 down to 1 (28), with depth 1 on every pile.
                    pile.visible = 7 - i;
                    pile.depth = 1;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 2;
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
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // Only klondike_strict sets state on the highlighted pile.
                if(gameType.type == R.string.klondike_strict){
                    foundation.state = 0;
                }
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                // spanCount is 1 for klondike, klondike_open, klondike7 and klondike_strict, and 3
                // for klondike_3, klondike_3_open and klondike7_3.
                stock.spanCount = gameType.type != R.string.klondike
                        && gameType.type != R.string.klondike_open
                        && gameType.type != R.string.klondike7
                        && gameType.type != R.string.klondike_strict ? 3 : 1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 1 to 7 totals 28.
                    pile.visible = i + 1;
                    // The two open variants set depth equal to visible (1 to 7). All others use
                    // depth 1.
                    pile.depth = gameType.type != R.string.klondike_open && gameType.type != R.string.klondike_3_open ? 1 : pile.visible;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    // Only klondike7 and klondike7_3 set dragging.
                    if(gameType.type == R.string.klondike7 || gameType.type == R.string.klondike7_3){
                        pile.dragging = true;
                    }
                }
                break;
            }
            case R.string.klondike_2:
            case R.string.klondike_2_3:{
                deckCount = 2;
                // klondike_2 puts the highlighted pile at (0, 0) and the stack at (1, 0).
                // klondike_2_3 puts the stack at (0, 0) with the highlighted pile under it at (0,
                // 1). Either way, the highlighted pile is added first.
                TileView foundation = gameType.type == R.string.klondike_2 ? addPile(0, 0, tiles) : addPile(0, 1, tiles);
                foundation.highlighted = true;
                TileView stock = gameType.type == R.string.klondike_2 ? addPile(1, 0, tiles) : addPile(0, 0, tiles);
                stock.stacked = true;
                stock.spanCount = gameType.type == R.string.klondike_2 ? 1 : 3;
                // Only this case sets state on a stacked pile.
                stock.state = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Nine piles of visible 1 to 9 total 45 of the 104.
                    pile.visible = i + 1;
                    pile.depth = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            // The four enabled pressed piles send four startValue-1 cards to the end of the
            // highlighted pile. The linked piles are six of visible 3, totalling 18.
            case R.string.lanes:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    pile.enabled = true;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 3;
                    pile.depth = 3;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.animating = true;
                }
                break;
            }
            // Two decks. The eight enabled pressed piles at columns 4 to 11 pull eight
            // startValue-1 cards. The thirteen linked piles of visible 3 (39) span columns 0 to
            // 12, tied with castles_in_spain for the widest row.
            case R.string.lucas:{
                deckCount = 2;
                TileView foundation = addPile(1, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(2, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    pile.enabled = true;
                }
                for(int i = 0; i < 13; i++){
                    TileView pile = addPile( i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 3;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.animating = true;
                }
                break;
            }
            // Nine piles of visible 4 total 36 of the 104.
            case R.string.maria:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount =  1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.animating = true;
                }
                break;
            }
            case R.string.masked_twelve:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 3;
                foundation.badgeCount = 3;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Visible 1, 3, 5, 7, 7, 5, 3, 1 totals 32, and depth matches on each pile. The
                // array needs exactly 8 entries for the loop below.
                int[] stackNums = new int[]{1, 3, 5, 7, 7, 5, 3, 1};
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = stackNums[i];
                    pile.depth = pile.visible;
                    pile.dragging = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            // Nine piles of visible 4 (36 of 104), each with depth 2.
            case R.string.midshipman:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = 2;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.animating = true;
                }
                break;
            }
            case R.string.milligan_harp:
            case R.string.victoria:
            case R.string.downhill:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    // downhill shifts the pressed piles one column right, to columns 2 to 9. The
                    // others use columns 1 to 8.
                    TileView pile = addPile((gameType.type == R.string.downhill ? 2 : 1) + i, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }

                // milligan_harp uses eight piles at columns 1 to 8 with visible 1 to 8 (36).
                // victoria uses nine with visible 1 to 9 (45). downhill uses ten with visible 1 to
                // 10 (55).
                if(gameType.type == R.string.milligan_harp){
                    for(int i = 0; i < 8; i++){
                        TileView pile = addPile( 1 + i, 1, tiles);
                        pile.linked = true;
                        pile.visible = 1 + i;
                        pile.depth = 1;
                        pile.startValue = 0;
                        pile.startType = 2;
                        pile.endType = 2;
                        pile.expanded = true;
                    }
                }else {
                    for (int i = 0; i < (gameType.type == R.string.victoria ? 9 : 10); i++) {
                        TileView pile = addPile(i, 1, tiles);
                        pile.linked = true;
                        pile.visible = 1 + i;
                        // Only victoria sets depth to visible and startValue to 0. downhill uses
                        // depth 1 and startValue 13.
                        pile.depth = gameType.type == R.string.victoria ? pile.visible : 1;
                        pile.startValue = gameType.type == R.string.victoria ? 0 : 13;
                        pile.startType = 2;
                        pile.endType = 2;
                        pile.expanded = true;
                    }
                }
                break;
            }
            case R.string.norwegian_patience:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 6 on piles 0 to 3 and 7 on piles 4 to 7 gives 24 + 28 = 52. Depth is
                    // 6 on the first four and 1 on the rest.
                    pile.visible = i < 4 ? 6 : 7;
                    pile.depth = i < 4 ? 6 : 1;
                    pile.endType = 2;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.russian_solitaire:
            case R.string.yukon:
            case R.string.open_yukon:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // numVisible is 1 for pile 0 and 5 + i after it: 1, 6, 7, 8, 9, 10, 11,
                    // totalling 52.
                    int numVisible = 1 + (i > 0 ? 4 + i : 0);
                    pile.visible = numVisible;
                    // For russian_solitaire and yukon, i + 1 is at least 1 on every pile, so depth
                    // becomes 5 on each. open_yukon keeps depth equal to visible.
                    if(gameType.type != R.string.open_yukon){
                        numVisible = i + 1 > 0 ? 5 : 0;
                    }
                    pile.depth = numVisible;
                    // endType is 1 for russian_solitaire and 2 for both yukon variants.
                    pile.endType = gameType.type == R.string.russian_solitaire ? 1 : 2;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.russian_solitare_2:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 4 on pile 0 and i + 8 after it (4, 9, 10, ..., 16), totalling 104,
                    // both decks.
                    pile.visible = i == 0 ? 4 : i + 8;
                    pile.depth = i == 0 ? 4 : 8;
                    pile.endType = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.saratoga:
            case R.string.thumb_and_pouch:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // Only thumb_and_pouch sets state on the highlighted pile.
                if(gameType.type == R.string.thumb_and_pouch){
                    foundation.state = 0;
                }
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = i + 1;
                    // saratoga gives depth 1 to 7, matching visible, and startValue 13.
                    // thumb_and_pouch gives depth 1 and startValue 0.
                    if(gameType.type == R.string.saratoga){
                        pile.depth = i + 1;
                        pile.startValue = 13;
                    }else{
                        pile.depth = 1;
                        pile.startValue = 0;
                    }
                    pile.startType = 2;
                    pile.endType = 4;
                }
                break;
            }
            case R.string.scarf:
            case R.string.scarf_easy:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // scarf_easy sets state and badgeCount to 1 and uses spanCount 1. scarf leaves
                // those unset and uses spanCount 3.
                if(gameType.type == R.string.scarf_easy){
                    foundation.state = 1;
                    foundation.badgeCount = 1;
                }
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = gameType.type == R.string.scarf_easy ? 1 : 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Six piles at columns 1 to 6 with visible 6 down to 1, totalling 21.
                    pile.visible = 6 - i;
                    pile.depth = 1;
                    pile.startValue = gameType.type == R.string.scarf_easy ? 0 : 13;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.scorpion:
            case R.string.east_haven:
            case R.string.open_scorpion:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    // east_haven's pressed piles use startValue 1. scorpion and open_scorpion use
                    // 13 with startType 2 and also set clickable.
                    if(gameType.type != R.string.scorpion && gameType.type != R.string.open_scorpion) {
                        pile.startValue = 1;
                        pile.startType = 1;
                        pile.endType =  1;
                    }else {
                        pile.startValue = 13;
                        pile.startType = 2;
                        pile.endType = 1;
                        pile.clickable = true;
                    }
                }

                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // east_haven uses seven piles of visible 3 (21). The scorpion variants use
                    // seven of visible 7 (49).
                    if(gameType.type != R.string.scorpion && gameType.type != R.string.open_scorpion){
                        pile.visible = 3;
                        pile.depth = 1;
                        pile.endType = 2;
                    }else{
                        pile.visible = 7;
                        // open_scorpion gives depth 7 on every pile. scorpion gives depth 4 on
                        // piles 0 to 3 and 7 on piles 4 to 6.
                        if(gameType.type == R.string.open_scorpion){
                            pile.depth = 7;
                        }else{
                            pile.depth = i < 4 ? 4 : 7;
                        }
                        pile.endType = 1;
                        pile.checked = true;
                    }
                    pile.expanded = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.seahaven_towers:{
                TileView foundation =  addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 5, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Four free cells at columns 1 to 4, between the highlighted pile and the pressed
                // piles at 5 to 8. Only the first two get visible 1.
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.hidden = true;
                    pile.visible = i < 2 ? 1 : 0;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = -1;
                }
                // Ten piles of visible 5 (50) plus the two free cells with visible 1 total 52.
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 5;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.animating = true;
                }
                break;
            }
            case R.string.sesame:{
                addPile(0, 0, tiles).highlighted = true;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Seven piles of visible 4, totalling 28.
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = 4;
                    pile.endType = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.seven_in_a_row:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // state, badgeCount and spanCount are all 3. The seven linked piles have visible
                // 1.
                foundation.state = 3;
                foundation.badgeCount = 3;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 4;
                }
                break;
            }
            case R.string.simple_simon:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 8 on piles 0 to 2, then 10 - i: 8, 8, 8, 7, 6, 5, 4, 3, 2, 1,
                    // totalling 52.
                    pile.visible = i < 3 ? 8 : 10 - i;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                    pile.clickable = true;
                }
                break;
            }
            case R.string.single_rail:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 4; i++){
                    // The four linked piles sit in row 1 at columns 2 to 5, directly under the
                    // pressed piles.
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.linked = true;
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.endType = 0;
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.somerset:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Math.min caps visible at 8: 1, 2, ..., 8, 8, 8, totalling 52.
                    pile.visible = Math.min(i + 1, 8);
                    pile.depth = 1;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.animating = true;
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
                suitOffset = gameType.type == R.string.spider1 ? 1 : (gameType.type == R.string.spider2 ? 2 : 0);
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // beetle uses 5 on piles 0 to 3 and 4 after (44 of 104). The others use 6 then
                    // 5 (54 of 104).
                    pile.visible = gameType.type == R.string.beetle ? (i < 4 ? 5 : 4) : (i < 4 ? 6 : 5);
                    // Only spider_open and beetle set depth to visible. The rest use 1.
                    pile.depth = gameType.type == R.string.spider_open || gameType.type == R.string.beetle ? pile.visible : 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                    // Every variant except black_widow makes these piles clickable.
                    pile.clickable = gameType.type != R.string.black_widow;
                }
                break;
            }
            case R.string.spider_cells:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.hidden = true;
                    pile.startValue = 0;
                    pile.startType = -1;
                }
                for(int i = 0; i < 4; i++){
                    // Unlike the other spider cases, these pressed piles use endType 2.
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.clickable = true;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 7 on the first four piles and 6 after, totalling 52.
                    pile.visible = i < 4 ? 7 : 6;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.spider_cells_2:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 6; i++){
                    // Six free cells in row 1 at columns 2 to 7. The linked row moves down to row
                    // 2.
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.hidden = true;
                    pile.startValue = 0;
                    pile.startType = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.clickable = true;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.linked = true;
                    // Visible 11 on the first four piles and 10 on the other six: 44 + 60 = 104.
                    pile.visible = i < 4 ? 11 : 10;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.spiderette:
            case R.string.spiderette_one_suit:
            case R.string.spiderette_two_suit:
            case R.string.baby_spiderette:{
                // One deck, so the one-suit variant gives 52 cards, all of suit 3. baby_spiderette
                // keeps all four suits.
                suitOffset = gameType.type == R.string.spiderette_two_suit ? 2 : (gameType.type == R.string.spiderette_one_suit ? 1 : 0);
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.clickable = true;
                foundation.state = 0;
                for (int i = 0; i < 4; i++) {
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                }
                for (int i = 0; i < 7; i++) {
                    TileView pile = addPile(i,  1, tiles);
                    pile.linked = true;
                    pile.visible = 1 + i;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                    // baby_spiderette is the only variant whose linked piles are not clickable.
                    if(gameType.type == R.string.spiderette || gameType.type == R.string.spiderette_one_suit || gameType.type == R.string.spiderette_two_suit){
                        pile.clickable = true;
                    }
                }
                break;
            }
            case R.string.steps:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 1;
                foundation.badgeCount = 1;
                // The stacked pile sits under the highlighted pile at (0, 1). The seven piles of
                // visible 1 to 7 use columns 2 to 8.
                addPile(0, 1, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 2, 1, tiles);
                    pile.linked = true;
                    pile.visible = i + 1;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.stonewall:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    // Two rows of eight locked piles (16) plus six linked piles of visible 6 (36)
                    // total 52. The locked piles set startType -1 and leave startValue unassigned.
                    TileView cardStack = addPile(i, 1, tiles);
                    cardStack.locked = true;
                    cardStack.visible = 1;
                    cardStack.depth = 1;
                    cardStack.startType = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView cardStack = addPile(i, 2, tiles);
                    cardStack.locked = true;
                    cardStack.visible = 1;
                    cardStack.depth = 1;
                    cardStack.startType = -1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 3, tiles);
                    pile.linked = true;
                    pile.visible = 6;
                    pile.depth = 6;
                    pile.dragging = true;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.streets:
            case R.string.forty_thieves:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = 4;
                    pile.startValue = 0;
                    pile.startType = 2;
                    // forty_thieves uses endType 1 and streets uses 2. Both use ten piles of
                    // visible 4, totalling 40 of 104.
                    if(gameType.type == R.string.forty_thieves){
                        pile.endType = 1;
                    }else{
                        pile.endType = 2;
                    }
                    pile.animating = true;
                }
                break;
            }
            case R.string.thieves_of_egypt:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 1;
                foundation.badgeCount = 1;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Visible 1, 3, 5, 7, 9, 10, 8, 6, 4, 2 totals 55 of 104. The loop reads exactly
                // ten entries.
                int[] stackNums = new int[]{1, 3, 5, 7, 9, 10, 8, 6, 4, 2};
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = stackNums[i];
                    pile.depth = pile.visible;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.three_blind_mice: {
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                }
                for(int i = 0; i < 2; i++){
                    // Two locked piles at columns 8 and 9 of row 0, with startValue -1. Together
                    // with ten linked piles of visible 5 they total 52.
                    TileView pile = addPile(i + 8, 0, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                    pile.startValue = -1;
                    pile.startType = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 5;
                    // Depth is 5 on piles 0 to 6 and 2 on piles 7 to 9.
                    pile.depth = i < 7 ? 5 : 2;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.checked = true;
                }
                break;
            }
            case R.string.wasp:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 7;
                    // Seven piles of visible 7 total 49. Depth is 4 on the first four and 7 on the
                    // last three.
                    pile.depth = i < 4 ? 4 : 7;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.clickable = true;
                    pile.checked = true;
                    pile.expanded = true;
                }
                break;
            }
            case R.string.westcliff:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Ten piles of visible 3, totalling 30.
                    pile.visible = 3;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.whitehead:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount =  1;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 7 down to 1, totalling 28.
                    pile.visible = 7 - i;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 3;
                }
                break;
            }
            case R.string.yukon_2:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 4 on pile 0 and i + 8 after it: 4 + 9 + ... + 16 = 104. Depth is 3
                    // on pile 0 and 7 after.
                    pile.visible = i > 0 ? i + 8 : 4;
                    pile.depth = i > 0 ? 7 : 3;
                    pile.endType = 2;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.arizona:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Same grid as stonewall: locked piles in rows 1 and 2 (16) and six linked piles
                // of 6 in row 3 (36), totalling 52. Here the linked piles use endType 0 and no
                // dragging.
                for(int cardStackRows = 0; cardStackRows < 2; cardStackRows++){
                    for(int i = 0; i < 8; i++){
                        TileView cardStack = addPile(i, cardStackRows + 1, tiles);
                        cardStack.locked = true;
                        cardStack.visible = 1;
                        cardStack.depth = 1;
                        cardStack.startType = -1;
                    }
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 3, tiles);
                    pile.linked = true;
                    pile.visible = 6;
                    pile.depth = 6;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                }
                break;
            }
            case R.string.aunt_mary: {
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 6;
                    // Six piles of visible 6 total 36. Depth runs 6 down to 1.
                    pile.depth = 6 - i;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.australian_patience:{
                // No state on the highlighted pile. Seven piles of visible 4 total 28.
                addPile(0, 0, tiles).highlighted = true;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 3;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = 4;
                    pile.endType = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.baker_s_game:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    // Pressed piles at columns 4 to 7 and free cells at 0 to 3. The eight linked
                    // piles of 7, 7, 7, 7, 6, 6, 6, 6 total 52.
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.hidden = true;
                    pile.startValue = 0;
                    pile.startType = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = i < 4 ? 7 : 6;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.animating = true;
                }
                break;
            }
            case R.string.batsford:
            case R.string.classic_klondike_2:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                // Only batsford sets state and badgeCount to 1.
                if(gameType.type == R.string.batsford){
                    foundation.state = 1;
                    foundation.badgeCount = 1;
                }
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Ten piles of visible 1 to 10 total 55 of 104.
                    pile.visible = i + 1;
                    pile.depth = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.big_forty:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // One deck and ten piles of visible 4, totalling 40.
                    pile.visible = 4;
                    pile.depth = 4;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                }
                break;
            }
            case R.string.blind_alleys:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 1;
                foundation.badgeCount = 1;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Six piles of visible 3, totalling 18.
                    pile.visible = 3;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.brigade:{
                TileView foundation = addPile(4, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 5, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    // The four enabled pressed piles at columns 5 to 8 pull four startValue-1
                    // cards. Four locked piles in row 0 and nine in row 1 (13), plus seven linked
                    // piles of 5 (35), plus 4 pulled cards total 52.
                    pile.enabled = true;
                }
                for(int i = 0; i < 4; i++){
                    TileView cardStack = addPile(i, 0, tiles);
                    cardStack.locked = true;
                    cardStack.visible = 1;
                    cardStack.depth = 1;
                    cardStack.startType = -1;
                }
                for(int i = 0; i < 9; i++){
                    TileView cardStack = addPile(i, 1, tiles);
                    cardStack.locked = true;
                    cardStack.visible = 1;
                    cardStack.depth = 1;
                    cardStack.startType = -1;
                }
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i + 1, 2, tiles);
                    pile.linked = true;
                    pile.visible = 5;
                    pile.depth = 5;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                    pile.animating = true;
                }
                break;
            }
            case R.string.carlton:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Eight piles of visible 1 to 8 total 36 of 104.
                    pile.visible = i + 1;
                    pile.depth = 1;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.expanded = true;
                }
                break;
            }
            case R.string.castle:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 5;
                    pile.depth = 5;
                    pile.startValue = 0;
                    // startType 3 on linked piles appears only in this case.
                    pile.startType = 3;
                    pile.endType = 1;
                    pile.animating = true;
                }
                for(int i = 0; i < 2; i++){
                    // Ten piles of 5 (50) plus these two locked piles total 52. These locked piles
                    // are added last and set no startType.
                    TileView cardStack = addPile(i + 8, 0, tiles);
                    cardStack.locked = true;
                    cardStack.visible = 1;
                    cardStack.depth = 1;
                }
                break;
            }
            case R.string.castles_in_spain:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 13; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Thirteen piles of visible 4 total 52.
                    pile.visible = 4;
                    pile.depth = 4;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.animating = true;
                }
                break;
            }
            case R.string.chinese_solitaire:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Every pile has visible 7 (49 in all). Only depth varies, taken from this array.
                int[] stackNums = new int[]{7, 7, 7, 4, 3, 2, 1};
                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 7;
                    pile.depth = stackNums[i];
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.expanded = true;
                    pile.checked = true;
                }
                break;
            }
            case R.string.complicated:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Eight piles of visible 1, totalling 8 of 104.
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.expanded = true;
                }
                break;
            }
            case R.string.cornfield:{
                deckCount = 2;
                // The highlighted and stacked piles sit in row 1 at columns 0 and 1, and the eight
                // pressed piles fill row 0 from column 0.
                TileView foundation = addPile(0,  1, tiles);
                foundation.highlighted = true;
                foundation.state = 3;
                foundation.badgeCount = 3;
                addPile(1, 1, tiles).stacked = true;
                for(int i= 0; i < 8; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile( i + 2, 1, tiles);
                    pile.linked = true;
                    // Six piles of visible 8 total 48 of 104. Their startType is 1, not 2.
                    pile.visible = 8;
                    pile.depth = 8;
                    pile.startValue = 0;
                    pile.startType = 1;
                    pile.endType = 0;
                    pile.animating = true;
                }
                break;
            }
            case R.string.diplomat:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(0, 1, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Eight piles of visible 5 total 40 of 104. The stacked pile sits at (0, 1).
                    pile.visible = 5;
                    pile.depth = 5;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 0;
                    pile.animating = true;
                }
                break;
            }
            case R.string.double_easthaven:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                foundation.clickable = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Eight piles of visible 3, totalling 24.
                    pile.visible = 3;
                    pile.depth = 1;
                    pile.endType = 2;
                    pile.expanded = true;
                    pile.startValue = 13;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.eight_off:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.hidden = true;
                    // Eight free cells in row 1, the first four with visible 1. With eight linked
                    // piles of 6 in row 2: 4 + 48 = 52.
                    pile.visible = i < 4 ? 1 : 0;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = -1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.linked = true;
                    pile.visible = 6;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 1;
                    pile.animating = true;
                }
                break;
            }
            case R.string.eight_sphinxes:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(0, 1, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Eight piles of visible 1, totalling 8 of 104.
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.endType = 0;
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.indian:
            case R.string.rank_and_file:
            case R.string.emperor:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++) {
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // rank_and_file and emperor use visible 4 (40 of 104), depth 1 and endType 2,
                    // with only rank_and_file animating. indian uses visible 3 (30), depth 2 and
                    // endType 4.
                    if(gameType.type == R.string.rank_and_file){
                        pile.visible = 4;
                        pile.depth = 1;
                        pile.endType = 2;
                        pile.animating = true;
                    }else if(gameType.type == R.string.emperor){
                        pile.visible = 4;
                        pile.depth = 1;
                        pile.endType = 2;
                    }else{
                        pile.visible = 3;
                        pile.depth = 2;
                        pile.endType = 4;
                    }
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.flower_garden:{
                // The highlighted pile sits at (0, 2), on the same row as the linked piles at
                // columns 2 to 7.
                TileView foundation = addPile(0,  2, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                // Locked piles: three at columns 0 to 2 and three at 7 to 9 in row 0, plus ten in
                // row 1, for 16. With 36 in the linked piles that makes 52.
                for(int i= 0; i < 3; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                    pile.startType = -1;
                }
                for(int i = 0; i < 3; i++){
                    TileView pile = addPile(i + 7, 0, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                    pile.startType = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                    pile.startType = -1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 2, 2, tiles);
                    pile.linked = true;
                    pile.visible = 6;
                    pile.depth = pile.visible;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 0;
                }
                break;
            }
            case R.string.free_cells:
            case R.string.free_cells_easy:
            case R.string.free_cells_open:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView cellStack = addPile(i, 0, tiles);
                    cellStack.hidden = true;
                    cellStack.startValue = 0;
                    cellStack.startType = -1;
                }
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Visible 7 on the first four piles and 6 after, totalling 52.
                    pile.visible = i < 4 ? 7 : 6;
                    // free_cells uses depth 1. free_cells_easy and free_cells_open set depth to
                    // visible.
                    pile.depth = gameType.type == R.string.free_cells ? 1 : pile.visible;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    // Only free_cells_easy leaves animating off.
                    pile.animating = gameType.type != R.string.free_cells_easy;
                }
                break;
            }
            case R.string.free_cells_2:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 1, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 8; i++){
                    // Eight free cells in row 1 at columns 1 to 8. The linked row moves down to
                    // row 2.
                    TileView cellStack = addPile(i + 1, 1, tiles);
                    cellStack.hidden = true;
                    cellStack.startValue = 0;
                    cellStack.startType = -1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.linked = true;
                    // Visible 11 on the first four piles and 10 on the rest, totalling 104.
                    pile.visible = i < 4 ? 11 : 10;
                    pile.depth = pile.visible;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.animating = true;
                }
                break;
            }
            case R.string.harp:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 3;
                foundation.badgeCount = 3;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i + 1, 1, tiles);
                    pile.linked = true;
                    // Nine piles at columns 1 to 9 with visible 9 down to 1 total 45 of 104.
                    // dirty is set only in this case.
                    pile.visible = 9 - i;
                    pile.depth = 1;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.endType = 2;
                    pile.dirty = true;
                }
                break;
            }
            case R.string.number_ten:{
                deckCount = 2;
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                TileView stock = addPile(1, 0, tiles);
                stock.stacked = true;
                stock.spanCount = 1;
                for(int i = 0; i < 8; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 10; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Ten piles of visible 4 (40 of 104), each with depth 2.
                    pile.visible = 4;
                    pile.depth = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.endType = 2;
                }
                break;
            }
            case R.string.old_crow:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 3, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }

                // Three locked piles at columns 0 to 2 of row 0. With seven linked piles of 7 (49)
                // that makes 52.
                for(int i = 0; i < 3; i++){
                    TileView pile = addPile(i, 0, tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.startType = -1;
                }

                for(int i = 0; i < 7; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 7;
                    pile.depth = 7 - i;
                    pile.endType = 2;
                    pile.startValue = 13;
                    pile.startType = 2;
                    pile.checked = true;
                }
                break;
            }
            case R.string.pas_seul: {
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                addPile(1, 0, tiles).stacked = true;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    // Six piles of visible 1, totalling 6.
                    pile.visible = 1;
                    pile.depth = 1;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                }
                break;
            }
            case R.string.perseverance:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 4, 0, tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    // The four enabled pressed piles pull four startValue-1 cards. Twelve linked
                    // piles of 4 (48) plus those 4 total 52.
                    pile.enabled = true;
                }
                for(int i = 0; i < 12; i++){
                    TileView pile = addPile(i, 1, tiles);
                    pile.linked = true;
                    pile.visible = 4;
                    pile.depth = pile.visible;
                    pile.endType = 0;
                    pile.startValue = -1;
                    pile.startType = 2;
                    pile.clickable = true;
                }
                break;
            }
            case R.string.raglan:{
                TileView foundation = addPile(0, 0, tiles);
                foundation.highlighted = true;
                foundation.state = 0;
                for(int i = 0; i < 4; i++){
                    TileView pile = addPile(i + 2, 0 , tiles);
                    pile.pressed = true;
                    pile.startValue = 1;
                    pile.startType = 1;
                    pile.endType = 1;
                    // The four enabled pressed piles pull four startValue-1 cards.
                    pile.enabled = true;
                }
                for(int i = 0; i < 6; i++){
                    TileView pile = addPile(i + 1, 1 , tiles);
                    pile.locked = true;
                    pile.visible = 1;
                    pile.depth = pile.visible;
                }
                for(int i = 0; i < 9; i++){
                    TileView pile = addPile(i, 2, tiles);
                    pile.linked = true;
                    // Visible 7, 7, 7, 6, 5, 4, 3, 2, 1 totals 42. With the six locked piles of 1
                    // and the four pulled cards that makes 52.
                    pile.visible = i < 3 ? 7 : 9 - i;
                    pile.depth = pile.visible;
                    pile.endType = 2;
                    pile.startValue = 0;
                    pile.startType = 2;
                    pile.animating = true;
                }
                break;
            }
        }

        // The cards are built into the first highlighted pile, the one every case adds first, not
        // into the stacked pile. The local name stock refers to that highlighted pile.
        TileView stock = getFoundation(tiles);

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
        // Piles marked as enabled take their start card out of the deck; those cards go back on top, sorted by rank and suit.
        ArrayList<AnimatedCard> animatedCards = new ArrayList<>();
        // Piles are scanned in list order, so start cards are pulled in the order the enabled
        // piles were added. Only red_and_black, lanes, lucas, brigade, perseverance and raglan
        // mark any pile enabled.
        for(TileView tile : tiles){
            if(tile.enabled){
                // The deck is already shuffled here. A card pulled on an earlier pass has been
                // removed from stock.children, so with two decks a later pass cannot pick the same
                // reference again.
                AnimatedCard card = stock.findChild(tile.startValue);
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
        // last children of the highlighted pile.
        for(AnimatedCard card : animatedCards){
            stock.children.add(card);
        }
    }

    /**
     * Returns the first pile with highlighted set, or null when none has it. Every case in
     * setupLayout marks exactly one such pile.
     */
    public static TileView getFoundation(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(tile.highlighted){
                return tile;
            }
        }
        return null;
    }


    /**
     * Returns the first stacked pile, or null. Agnes, canister, king_albert, norwegian_patience,
     * the yukon and scorpion families, seahaven_towers, simple_simon, the free_cells family and
     * others add no stacked pile, so callers get null for them.
     */
    public static TileView getStock(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(tile.stacked){
                return tile;
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any card in any pile has busy set. Returns false for an empty list
     * or when every pile is empty.
     */
    public static boolean hasHiddenCards(ArrayList<TileView> tiles){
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
     * Piles with pressed set are ignored. Returns true when every other pile is empty, including
     * when tiles itself is empty. Every case adds four pressed piles per deck: four for one deck,
     * eight for two.
     */
    public static boolean isDealComplete(ArrayList<TileView> tiles){
        for(TileView tile : tiles){
            if(!tile.pressed){
                if(tile.children.size() > 0){
                    return false;
                }
            }
        }
        return true;
    }
}
