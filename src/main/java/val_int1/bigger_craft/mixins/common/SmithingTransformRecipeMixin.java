/*
 * Mixin into class_8060: after its method_8116 returns, when field_42033 has NBT per method_7985,
 * that NBT is merged into the returned stack through SmithingUpgradeRecipe.mergeNbt.
 */
package val_int1.bigger_craft.mixins.common;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_5455;
import net.minecraft.class_8060;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import val_int1.bigger_craft.recipes.SmithingUpgradeRecipe;

@Mixin(class_8060.class)
public class SmithingTransformRecipeMixin {
    @Shadow @Final class_1799 field_42033;

    /**
     * Because the injection runs at RETURN and leaves the return value unchanged, the merge edits
     * the returned stack object itself.
     */
    @Inject(method = "method_8116", at = @At("RETURN"))
    private void biggerCraft_injectCraft(class_1263 inventory, class_5455 registryManager, CallbackInfoReturnable<class_1799> info) {
        if(field_42033.method_7985()) {
            SmithingUpgradeRecipe.mergeNbt(info.getReturnValue(), field_42033.method_7969());
        }
    }
}
