/*
 * Reads fields from a FlatBuffers table. wrap or setBuffer places the table at an offset in a
 * ByteBuffer, and each getter then looks up its vtable slot (4, 6, 8, 10, 12, 14 or 16). A getter
 * returns the stored value, or 0 or false when that field is absent.
 */
package app.buffer;

import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;

public final class BufferTable extends Table {

    public BufferTable wrap(int offset, ByteBuffer buffer) {
        setBuffer(offset, buffer);
        return this;
    }

    /**
     * Must run before any getter, since every getter reads relative to the table position set
     * here.
     */
    public void setBuffer(int offset, ByteBuffer buffer) {
        __reset(offset, buffer);
    }

    public int getVectorInt(int offset) {
        final int o = __offset(16);
        // Element i sits 4*i bytes past the vector start, so index 2 reads the int 8 bytes in.
        return o != 0 ? bb.getInt(__vector(o) + offset * 4) : 0;
    }

    public int getVectorLength() {
        final int o = __offset(16);
        return o != 0 ? __vector_len(o) : 0;
    }

    public short getShortSlot10() {
        final int o = __offset(10);
        return o != 0 ? bb.getShort(o + bb_pos) : (short)0;
    }

    public boolean getBoolSlot6() {
        final int o = __offset(6);
        return o != 0 && (bb.get(o + bb_pos) != 0);
    }

    public short getShortSlot14() {
        final int o = __offset(14);
        return o != 0 ? bb.getShort(o + bb_pos) : (short)0;
    }

    public int getIntSlot4() {
        final int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public short getShortSlot8() {
        final int o = __offset(8);
        return o != 0 ? bb.getShort(o + bb_pos) : (short)0;
    }

    public short getShortSlot12() {
        final int o = __offset(12);
        return o != 0 ? bb.getShort(o + bb_pos) : (short)0;
    }

}
