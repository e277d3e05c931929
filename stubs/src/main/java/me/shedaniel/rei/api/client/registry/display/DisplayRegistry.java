// Stand-in for REI's DisplayRegistry: each filler makes displays from the loaded recipes it takes.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_3956;

public class DisplayRegistry {
    private final class_1863 recipes;
    public final List<Display> displays = new ArrayList<>();

    public DisplayRegistry(class_1863 recipes) {
        this.recipes = recipes;
    }

    /**
     * Applies the filler at once to the recipes held now, unlike REI, which keeps fillers and runs
     * them when it collects displays.
     */
    public <T, D extends Display> void registerFiller(Class<T> typeClass, Function<T, D> filler) {
        for (class_1860<?> recipe : recipes.values())
            if (typeClass.isInstance(recipe)) {
                D display = filler.apply(typeClass.cast(recipe));
                if (display != null)
                    displays.add(display);
            }
    }

    public <T extends class_1860<?>, D extends Display> void registerRecipeFiller(Class<T> typeClass, class_3956<? super T> type, Function<T, D> filler) {
        registerFiller(typeClass, recipe -> recipe.method_17716() == type ? filler.apply(recipe) : null);
    }
}
