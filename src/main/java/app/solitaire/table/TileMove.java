package app.solitaire.table;

/**
 * Recorded card move on a tile
 */
public class TileMove {
    public TileView pile;
    public AnimatedCard card;
    /**
     * The card's state before the move. activateLast records 0 when it sets a card's targetState
     * to 1.
     */
    public int state;
}
