// Stand-in for ARRP's JLootTable.
package net.devtech.arrp.json.loot;

import java.util.ArrayList;
import java.util.List;

public class JLootTable {
    private final String type;
    private final List<JPool> pools = new ArrayList<>();

    private JLootTable(String type) {
        this.type = type;
    }

    public static JLootTable loot(String type) { return new JLootTable(type); }

    public static JCondition predicate(String condition) { return new JCondition(condition); }

    public static JEntry entry() { return new JEntry(); }

    public JLootTable pool(JPool pool) {
        pools.add(pool);
        return this;
    }
}
