// Stand-in for REI's Slot widget.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class Slot extends Widget {
    private final List<EntryStack<?>> entries = new ArrayList<>();
    private int noticeMark;

    public Slot(Point point) {
        super("slot", new Rectangle(point.x - 1, point.y - 1, 18, 18));
    }

    public Slot markInput() {
        noticeMark = 1;
        return this;
    }

    public Slot markOutput() {
        noticeMark = 2;
        return this;
    }

    public Slot entry(EntryStack<?> stack) {
        entries.add(stack);
        return this;
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    /**
     * This stub ignores the call; REI's slot stops drawing its background.
     */
    public Slot disableBackground() {
        return this;
    }

    public int getNoticeMark() { return noticeMark; }

    public List<EntryStack<?>> getEntries() { return entries; }

    public Rectangle getInnerBounds() { return new Rectangle(bounds.x + 1, bounds.y + 1, 16, 16); }
}
