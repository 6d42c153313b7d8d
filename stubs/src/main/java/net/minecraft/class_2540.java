// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /**
     * Uses a four-byte length prefix, not Minecraft's VarInt, and no length limit.
     */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        parent.writeInt(bytes.length);
        parent.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[parent.readInt()];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }

    public class_2960 method_10810() { return new class_2960(method_19772()); }
}
