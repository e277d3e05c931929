// Stand-in for REI's SlotAccessor.
package me.shedaniel.rei.api.common.transfer.info.stack;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public interface SlotAccessor {
    class_1799 getItemStack();

    void setItemStack(class_1799 stack);

    static SlotAccessor fromSlot(class_1735 slot) {
        return new SlotAccessor() {
            @Override
            public class_1799 getItemStack() { return slot.method_7677(); }

            @Override
            public void setItemStack(class_1799 stack) { slot.method_7673(stack); }
        };
    }

    static SlotAccessor fromPlayerInventory(class_1657 player, int index) {
        return fromSlot(new class_1735(player.method_31548(), index, 0, 0));
    }
}
