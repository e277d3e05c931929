/*
 * Common base for the big-grid recipes. It fixes the recipe type to BCTInitCommon.BIG_RECIPE_TYPE
 * and exposes inputs and output, for example to the REI display filler.
 */
package val_int1.bigger_craft.recipes;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_8566;

import val_int1.bigger_craft.init.BCTInitCommon;

public interface IBigRecipe extends class_1860<class_8566> {
    @Override
    default class_3956<?> method_17716() {
        return BCTInitCommon.BIG_RECIPE_TYPE;
    }
    class_2371<class_1856> getInput();
    class_1799 getOutput();
}
