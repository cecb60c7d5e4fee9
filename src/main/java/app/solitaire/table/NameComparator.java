/*
 * Orders game types alphabetically by name, for sorting lists of Layouts.GameType objects.
 */
package app.solitaire.table;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ((Layouts.GameType) obj).name.compareTo(((Layouts.GameType) obj2).name);
    }
}
