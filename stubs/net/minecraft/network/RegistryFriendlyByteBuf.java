// Stand-in for Minecraft: a netty buffer with VarInts and length-prefixed UTF-8 strings.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
public class RegistryFriendlyByteBuf extends WrappedByteBuf {
    /**
     * The registry access is dropped; Minecraft's buffer keeps it for registry lookups.
     */
    public RegistryFriendlyByteBuf(ByteBuf buf, Object registryAccess) { super(buf); }
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) { return value; }
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) { writeByte(value & 0x7F | 0x80); }
        writeByte(value);
    }

    public String readUtf(int maxLength) {
        int length = readVarInt();
        return checkLength(length < 0 || length > maxLength * 3 ? null : readCharSequence(length, StandardCharsets.UTF_8).toString(), maxLength);
    }

    public void writeUtf(String value, int maxLength) {
        byte[] bytes = checkLength(value, maxLength).getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    private static String checkLength(String value, int maxLength) {
        // Failures throw IllegalArgumentException here; Minecraft throws netty's DecoderException
        // or EncoderException.
        if (value == null || value.length() > maxLength) { throw new IllegalArgumentException("String longer than " + maxLength); }
        return value;
    }
}
