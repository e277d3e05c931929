/*
 * Defines a smithing recipe that checks three inventory positions against its template, base and
 * addition ingredients and outputs the base input with a stored nbt compound merged in. The nested
 * singleton Serializer builds instances in two ways: from JSON, where "nbt" is parsed from a JSON
 * object's text through jsonToNbt, and from a packet buffer, which it writes in the same field
 * order it reads. Both the crafted result and the display result go through mergeNbt, so an output
 * stack only ever receives nbt.method_10553() and not the field itself.
 */
package val_int1.bigger_craft.recipes;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.StringReader;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_8059;

public class SmithingUpgradeRecipe implements class_8059 {

    public final class_2960 id;
    public final class_1856 template;
    public final class_1856 base;
    public final class_1856 addition;
    public final class_2487 nbt;

    public SmithingUpgradeRecipe(class_2960 id, class_1856 template, class_1856 base, class_1856 addition, class_2487 nbt) {
        this.id = id;
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.nbt = nbt;
    }

    @Override
    public boolean method_8115(class_1263 inv, class_1937 world) {
        // Index 0 goes to the template check, index 1 to the base check and index 2 to the
        // addition check. The && chain stops at the first failing slot, and the world argument is
        // not used.
        return this.method_48453(inv.method_5438(0)) && this.method_48454(inv.method_5438(1)) && this.method_30029(inv.method_5438(2));
    }

    public static void mergeNbt(class_1799 stack, class_2487 nbt) {
        // A stack that reports no compound through method_7985 gets the recipe data as its
        // compound. Otherwise the data goes through method_10543 on the compound the stack already
        // has, instead of replacing it.
        if (!stack.method_7985())
            stack.method_7980(nbt.method_10553());
        else
            stack.method_7969().method_10543(nbt.method_10553());
    }

    /**
     * Any exception while reading the JSON text is thrown on as a JsonSyntaxException, so the
     * recipe loader refuses the recipe instead of keeping it with a null nbt.
     */
    public static class_2487 jsonToNbt(JsonObject json) {
        try {
            // The object is turned back into its JSON text and that string is read by class_2522,
            // so the nbt comes from the object's text form, not from walking the JSON tree.
            StringReader stringReader = new StringReader(json.toString());
            class_2522 nbtReader = new class_2522(stringReader);
            return nbtReader.method_10727();
        } catch (Exception e) {
            throw new JsonSyntaxException("Invalid nbt: " + e.getMessage(), e);
        }
    }

    @Override
    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        // Only index 1 is read here; the template and addition are matched in method_8115 but take
        // no part in building the result.
        class_1799 stack = inventory.method_5438(1);
        
        // Checking base again means an input that fails the base ingredient yields field_8037 and
        // never a merged stack.
        if (this.base.method_8093(stack)) {
            class_1799 result = stack.method_7972();
            mergeNbt(result, this.nbt);
            return result;
        }

        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        // Takes the first entry of base.method_8105(), so an empty array there throws
        // ArrayIndexOutOfBoundsException.
        class_1799 stack = this.base.method_8105()[0].method_7972();
        mergeNbt(stack, this.nbt);
        System.out.println(stack.method_7969());
        return stack;
    }

    @Override
    public class_2960 method_8114() {
        return this.id;
    }

    @Override
    public class_1865<SmithingUpgradeRecipe> method_8119() {
        return Serializer.INSTANCE;
    }
    
    @Override
    public boolean method_48453(class_1799 itemStack) {
        return this.template.method_8093(itemStack);
    }

    @Override
    public boolean method_48454(class_1799 itemStack) {
        return this.base.method_8093(itemStack);
    }

    @Override
    public boolean method_30029(class_1799 itemStack) {
        return this.addition.method_8093(itemStack);
    }

    public static class Serializer implements class_1865<SmithingUpgradeRecipe> {
        
        public static final Serializer INSTANCE = new Serializer();

        private Serializer() {
        }

        @Override
        public SmithingUpgradeRecipe method_8121(class_2960 identifier, JsonObject jsonObject) {
            class_1856 template = class_1856.method_52177(class_3518.method_52226(jsonObject, "template"));
            class_1856 base = class_1856.method_52177(class_3518.method_52226(jsonObject, "base"));
            class_1856 addition = class_1856.method_52177(class_3518.method_52226(jsonObject, "addition"));
            class_2487 nbt = jsonToNbt(class_3518.method_15296(jsonObject, "nbt"));
            return new SmithingUpgradeRecipe(identifier, template, base, addition, nbt);
        }

        @Override
        public SmithingUpgradeRecipe method_8122(class_2960 identifier, class_2540 packetByteBuf) {
            // Reads template, base, addition and then the compound, the exact order method_8124
            // writes them; changing one side without the other desynchronizes the buffer.
            class_1856 template = class_1856.method_8086(packetByteBuf);
            class_1856 base = class_1856.method_8086(packetByteBuf);
            class_1856 addition = class_1856.method_8086(packetByteBuf);
            class_2487 nbt = packetByteBuf.method_10798();
            return new SmithingUpgradeRecipe(identifier, template, base, addition, nbt);
        }

        @Override
        public void method_8124(class_2540 packetByteBuf, SmithingUpgradeRecipe smithingUpgradeRecipe) {
            smithingUpgradeRecipe.template.method_8088(packetByteBuf);
            smithingUpgradeRecipe.base.method_8088(packetByteBuf);
            smithingUpgradeRecipe.addition.method_8088(packetByteBuf);
            packetByteBuf.method_10794(smithingUpgradeRecipe.nbt);
        }
    }
}
