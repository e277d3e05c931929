/*
 * Functional callback that receives a consumer and hands CraftingTableData entries to it.
 */
package val_int1.bigger_craft.init.entrypoints;

import java.util.function.Consumer;

import val_int1.bigger_craft.data.CraftingTableData;

@FunctionalInterface
public interface BCTEntrypoint {
    void onTableRegistry(Consumer<CraftingTableData> registry);
}
