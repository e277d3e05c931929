// Stand-in for Minecraft's ScreenHandler (class_1703).
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private int revision;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    /** Merges stack into equal stacks of slots start to end-1, then into empty ones; true if anything moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 there = slot.method_7677();
                int room = stack.method_7909().method_7882() - there.method_7947();
                // Unlike Minecraft's insertItem, no slot is asked whether it accepts the stack.
                if (pass == 0 ? there.method_7960() || !class_1799.method_31577(stack, there) : !there.method_7960())
                    continue;
                class_1799 put = pass == 0 ? there : stack.method_7972();
                int amount = Math.min(stack.method_7947(), room);
                if (pass == 1)
                    put.setCount(0);
                put.method_7933(amount);
                stack.method_7933(-amount);
                slot.method_7673(put);
                moved |= amount > 0;
            }
        return moved;
    }

    /**
     * This grows without bound here; Minecraft masks the revision to 15 bits.
     */
    public int method_37422() { return ++revision; }

    /**
     * Both arguments are ignored here, where Minecraft puts the stack in the slot.
     */
    public void method_34245(int slot, class_1799 stack) {
    }

    public void method_7595(class_1657 player) {
    }

    /** Gives every stack of inventory back to the player, dropping what does not fit. */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5434(i, Integer.MAX_VALUE);
            if (!player.method_31548().method_7394(stack))
                player.method_7328(stack, false);
        }
    }

    public void method_7609(class_1263 inventory) {
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);
}
