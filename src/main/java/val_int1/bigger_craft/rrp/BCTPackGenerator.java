/*
 * Builds the data pack "bigger_craft:data". Every plain or chested block variant of each
 * registered table gets a loot table that drops its own item and joins the
 * minecraft:blocks/mineable/axe tag. Each table also gets item tags listing all, chestless and
 * chested variants whenever such a group holds more than one id. The single axe tag is filled
 * across all tables and added once after the loop.
 */
package val_int1.bigger_craft.rrp;

import java.util.ArrayList;
import java.util.List;

import net.devtech.arrp.api.RuntimeResourcePack;
import net.devtech.arrp.json.loot.JLootTable;
import net.devtech.arrp.json.loot.JPool;
import net.devtech.arrp.json.tags.JTag;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_2960;
import net.minecraft.class_3262;

import val_int1.bigger_craft.data.CraftingTableData;
import val_int1.bigger_craft.init.BCTInitCommon;

public class BCTPackGenerator {

    public static void registerPack(List<class_3262> list) {
        RuntimeResourcePack respack = RuntimeResourcePack.create(new class_2960("bigger_craft", "data"));

        JTag axeTag = new JTag();

        for (CraftingTableData data : BCTInitCommon.REGISTERED) {
            ArrayList<class_2960> variants = new ArrayList<>();
            ArrayList<class_2960> chestlessVariants = new ArrayList<>();
            ArrayList<class_2960> chestedVariants = new ArrayList<>();

            for (CraftingTableData.VariantData variant : data.variants) {
                class_2960 id = BCTInitCommon.fix(data.id, variant.getPrefix(), null);

                // FALSE and DEFAULT produce the plain id and TRUE and DEFAULT the chested id, so a
                // DEFAULT variant adds two ids to variants.
                if (variant.chestType != TriState.TRUE)
                    addVariantData(respack, id, variants, chestlessVariants, axeTag);

                if (variant.chestType != TriState.FALSE)
                    addVariantData(respack, BCTInitCommon.fix(id, "chested_", null), variants, chestedVariants, axeTag);
            }

            addVariantsTag(respack, data.id, variants);
            addVariantsTag(respack, BCTInitCommon.fix(data.id, "chestless_", null), chestlessVariants);
            addVariantsTag(respack, BCTInitCommon.fix(data.id, "chested_", null), chestedVariants);
        }

        respack.addTag(new class_2960("minecraft", "blocks/mineable/axe"), axeTag);

        list.add(respack);
    }

    private static void addVariantData(RuntimeResourcePack respack, class_2960 id, ArrayList<class_2960> variants, ArrayList<class_2960> specificVariants, JTag axeTag) {
        // One roll with no bonus, gated by minecraft:survives_explosion, dropping the item whose
        // id equals the block id.
        JPool pool = new JPool().bonus(0).condition(JLootTable.predicate("minecraft:survives_explosion")).rolls(1);
        pool.entry(JLootTable.entry().type("minecraft:item").name(id.toString()));
        JLootTable table = JLootTable.loot("minecraft:block").pool(pool);
        respack.addLootTable(BCTInitCommon.fix(id, "blocks/", null), table);

        variants.add(id);
        specificVariants.add(id);
        axeTag.add(id);
    }

    private static void addVariantsTag(RuntimeResourcePack respack, class_2960 id, ArrayList<class_2960> variants) {
        // A group with fewer than two ids gets no tag. For example, a table with one variant whose
        // chestType is FALSE has one id in variants, one in chestlessVariants and none in
        // chestedVariants, so no tag is written.
        if (variants.size() > 1) {
            JTag variantsTag = new JTag();
            for (class_2960 variantId : variants)
                variantsTag.add(variantId);
            respack.addTag(BCTInitCommon.fix(id, "items/", "_variants"), variantsTag);
        }
    }
}
