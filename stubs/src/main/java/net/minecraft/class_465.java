// Stand-in for Minecraft's HandledScreen (class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T handler;
    protected final class_2561 title;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.handler = handler;
        this.title = title;
    }

    public T method_17577() { return handler; }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** Centres the background on a screen of the given size, draws it, then the title and the inventory label. */
    public void render(class_332 context, int screenWidth, int screenHeight) {
        field_2776 = (screenWidth - field_2792) / 2;
        field_2800 = (screenHeight - field_2779) / 2;
        method_2389(context, 0, 0, 0);
        context.drawText(title, field_2776 + 8, field_2800 + 6);
        context.drawText(class_2561.method_43471("container.inventory"), field_2776 + 8, field_2800 + field_2779 - 94);
    }
}
