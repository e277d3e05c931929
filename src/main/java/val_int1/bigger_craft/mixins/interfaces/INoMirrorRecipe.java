/*
 * Opt-in flag for recipes. The static helpers do nothing for non-implementers, and hasNoMirror
 * reports false for them.
 */
package val_int1.bigger_craft.mixins.interfaces;

import net.minecraft.class_1860;

public interface INoMirrorRecipe {
    void setNoMirror();
    boolean hasNoMirror();

    static void setNoMirror(class_1860<?> recipe) {
        if(recipe instanceof INoMirrorRecipe nomirror) {
            nomirror.setNoMirror();
        }
    }

    static boolean hasNoMirror(class_1860<?> recipe) {
        return recipe instanceof INoMirrorRecipe nomirror
                && nomirror.hasNoMirror();
    }
}
