// Stand-in for REI's VanillaEntryTypes.
package me.shedaniel.rei.api.common.entry.type;

import net.minecraft.class_1799;

public class VanillaEntryTypes {
    public static final EntryType<class_1799> ITEM = new EntryType<>();
}
