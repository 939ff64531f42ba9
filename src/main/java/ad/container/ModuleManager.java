/*
 * Registry of module views keyed by module id.
 */
package ad.container;

import java.util.HashMap;

/** Module web views by module id; moduleCounter gives the next id. */
public final class ModuleManager {
    /**
     * Ids start at 2; ModuleView.create takes the current value and increments it, so views get 2,
     * then 3 and so on.
     */
    public int moduleCounter = 2;
    public final HashMap<Integer, Messenger> modules = new HashMap<>();

    public final void removeModule(int moduleId) {
        modules.remove(moduleId);
    }
}
