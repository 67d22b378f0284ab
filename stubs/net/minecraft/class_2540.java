package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

// Stand-in for Minecraft's FriendlyByteBuf.
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public class_2540 writeInt(int value) { buf.writeInt(value); return this; }

    public int readInt() { return buf.readInt(); }

    /**
     * Three ints; Minecraft packs the position into one long.
     */
    public class_2540 method_10807(class_2338 pos) { return writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }

    public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }

    /**
     * Item key, int count and name text; Minecraft writes a numeric id, a byte count and the NBT
     * tag.
     */
    public class_2540 method_10793(class_1799 stack) {
        buf.writeBoolean(!stack.method_7960());
        if (stack.method_7960()) return this;
        writeUtf(stack.getItem().toString());
        writeInt(stack.method_7947());
        return writeUtf(stack.method_7938() ? class_2561.class_2562.method_10867(stack.method_7964()) : "");
    }

    public class_1799 method_10819() {
        if (!buf.readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_2378.of(class_7924.field_41197).get(new class_2960(readUtf())), readInt());
        String name = readUtf();
        return name.isEmpty() ? stack : stack.setHoverName(class_2561.class_2562.method_10877(name));
    }

    private class_2540 writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    private String readUtf() { return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(); }
}
