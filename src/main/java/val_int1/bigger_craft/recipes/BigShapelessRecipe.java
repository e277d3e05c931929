/*
 * A shapeless recipe over a grid of any size. method_8115 must pair every non-empty stack with its
 * own distinct ingredient and leave no ingredient unpaired. It first tries a first-fit pass and
 * falls back to claim, an augmenting-path search that moves earlier stacks onto other ingredients
 * to free one. The Serializer reads the ingredients list and result from JSON. For the network it
 * writes the group, the ingredient count, each ingredient and the output, and reads them back in
 * the same order.
 */
package val_int1.bigger_craft.recipes;

import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_1869;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_8566;

public class BigShapelessRecipe implements IBigRecipe {
    public final class_2960 id;
    public final String group;
    public final class_2371<class_1856> input;
    public final class_1799 output;

    BigShapelessRecipe(class_2960 id, String group, class_2371<class_1856> input, class_1799 output) {
        this.id = id;
        this.group = group;
        this.output = output;
        this.input = input;
    }

    @Override
    public boolean method_8115(class_8566 inventory, class_1937 world) {
        // found[j] marks ingredient j as already claimed, by the stack in slot owner[j], so one
        // ingredient cannot accept two stacks.
        boolean[] found = new boolean[input.size()];
        int[] owner = new int[input.size()];

        // All slots are scanned, and empty stacks are skipped, so gaps in the grid do not matter.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 itemStack = inventory.method_5438(i);
            if(!itemStack.method_7960()) {
                boolean valid = false;

                // First-fit: each stack claims the first unclaimed ingredient that accepts it. When
                // none is left, claim moves earlier stacks on to free one, so slot order does not
                // decide the outcome.
                for (int j = 0; j < input.size(); j++) {
                    if (!found[j] && input.get(j).method_8093(itemStack)) {
                        found[j] = true;
                        owner[j] = i;
                        valid = true;
                        break;
                    }
                }
                if (!valid)
                    valid = claim(inventory, found, owner, new boolean[input.size()], i);

                // A non-empty stack that no ingredient can be claimed for rejects the whole grid.
                if (!valid) {
                    return false;
                }
            }
        }

        // Each ingredient must have been claimed, so a grid with fewer stacks than ingredients
        // fails. With an empty ingredient list, only an all-empty grid matches.
        for(int i = 0; i < input.size(); i++) {
            if(!found[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Lets the stack in slot claim an ingredient that accepts it, taking over a claimed one when
     * its owner can move on to another ingredient.
     */
    private boolean claim(class_8566 inventory, boolean[] found, int[] owner, boolean[] tried, int slot) {
        // Recursion depth is bounded by the ingredient count, since each j is marked tried before
        // the recursive call and is never retried in the same search.
        for (int j = 0; j < input.size(); j++) {
            if (!tried[j] && input.get(j).method_8093(inventory.method_5438(slot))) {
                tried[j] = true;
                // A claimed ingredient can be taken only if its current owner, owner[j], finds
                // another ingredient through the recursive call. That call reassigns found and
                // owner for the ingredient the owner moves to, before this slot overwrites
                // owner[j].
                if (!found[j] || claim(inventory, found, owner, tried, owner[j])) {
                    found[j] = true;
                    owner[j] = slot;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) {
        return  output.method_7972();
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public String method_8112() {
        return group;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Fits on cell count alone: a 3x3 grid fits up to 9 ingredients, whatever its shape.
        return width * height >= input.size();
    }

    @Override
    public class_2371<class_1856> getInput() {
        return input;
    }

    @Override
    public class_1799 getOutput() {
        return output;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public class_1865<BigShapelessRecipe> method_8119() {
        return Serializer.INSTANCE;
    }

    public static final class Serializer implements class_1865<BigShapelessRecipe> {
        private Serializer() {}

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public BigShapelessRecipe method_8121(class_2960 id, JsonObject json) {
            String group = class_3518.method_15253(json, "group", "");
            class_2371<class_1856> input = class_1867.class_1868.method_8144(class_3518.method_15261(json, "ingredients"));
            class_1799 output = class_1869.method_35228(class_3518.method_15296(json, "result"));
            return new BigShapelessRecipe(id, group, input, output);
        }

        @Override
        public BigShapelessRecipe method_8122(class_2960 id, class_2540 buf) {
            String group = buf.method_19772();
            // The count comes from method_10816, which pairs with the method_10804 write in
            // method_8124.
            int size = buf.method_10816();
            class_2371<class_1856> input = class_2371.method_10213(size, class_1856.field_9017);
            for (int i = 0; i < size; i++)
                input.set(i, class_1856.method_8086(buf));
            class_1799 output = buf.method_10819();
            return new BigShapelessRecipe(id, group, input, output);
        }

        @Override
        public void method_8124(class_2540 buf, BigShapelessRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.method_10804(recipe.input.size());
            for (class_1856 ingredient : recipe.input)
                ingredient.method_8088(buf);
            buf.method_10793(recipe.output);
        }
    }
}
