package app.solitaire.table;

/**
 * Recorded card move on a tile
 */
public class TileMove {
    public TileView tile;
    public AnimatedCard card;
    /**
     * activateLast records 0 when it sets a card's targetState to 1.
     */
    public int moveType;
}
