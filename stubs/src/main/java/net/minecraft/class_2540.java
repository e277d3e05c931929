// Stand-in for Minecraft's PacketByteBuf (class_2540), over a netty buffer.
package net.minecraft;

import com.mojang.brigadier.StringReader;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540() {
        this(Unpooled.buffer());
    }

    public int readInt() { return buf.readInt(); }

    public void writeInt(int value) { buf.writeInt(value); }

    public boolean readBoolean() { return buf.readBoolean(); }

    public void writeBoolean(boolean value) { buf.writeBoolean(value); }

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0)
                return value;
        }
    }

    /**
     * No length limit is checked here, unlike Minecraft, which throws on strings over its maximum.
     */
    public void method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void method_10793(class_1799 stack) {
        writeBoolean(!stack.method_7960());
        if (stack.method_7960())
            return;
        // The item goes as a string and the count as a varint, where Minecraft sends a numeric raw
        // id and a byte count.
        method_10814(stack.method_7909().toString());
        method_10804(stack.method_7947());
        method_10794(stack.method_7969());
    }

    public class_1799 method_10819() {
        if (!readBoolean())
            return class_1799.field_8037;
        class_1799 stack = new class_1799(class_1869.getItem(method_19772()), method_10816());
        stack.method_7980(method_10798());
        return stack;
    }

    /** The compound goes as its JSON text, or an empty string for none. */
    public void method_10794(class_2487 nbt) {
        method_10814(nbt == null ? "" : nbt.toString());
    }

    public class_2487 method_10798() {
        String text = method_19772();
        return text.isEmpty() ? null : new class_2522(new StringReader(text)).method_10727();
    }

    public void method_10807(class_2338 pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
    }

    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }
}
