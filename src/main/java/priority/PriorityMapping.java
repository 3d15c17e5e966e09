/*
 * Two-way lookup between datatransport Priority values and small ints, filled once in the static
 * initializer with DEFAULT 0, VERY_LOW 1 and HIGHEST 2. Lookups outside those pairs throw rather
 * than return a default.
 */
package priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    private static SparseArray priorityByValue = new SparseArray();
    private static HashMap valueByPriority = new HashMap();

    public static int getPriorityValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Any Priority that was not put in the map, including null, reaches this throw.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority getPriority(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // Only 0, 1 and 2 resolve. For example, getPriority(1) returns VERY_LOW, while
        // getPriority(3) throws.
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Build the reverse lookup from the forward mapping
        Iterator it = valueByPriority.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            // SparseArray.append accepts keys in any order, so the HashMap's iteration order does
            // not change the result.
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }
}
