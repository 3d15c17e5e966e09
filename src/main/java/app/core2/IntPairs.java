package app.core2;

/**
 * Packs two integers in a long, and expands back two integers from a long.
 */
public abstract class IntPairs {

    public static long pack(int a, int b) {
        // The mask stops b's sign from filling the high half; for example, pack(1, -1) gives
        // 0x00000001FFFFFFFF.
        return wrap(b & 0xffffffffL | (long) a << 32);
    }

    private static long wrap(long packed) {
        return packed;
    }

    public static final int high(long p) {
        return (int) (p >> 32L);
    }
    public static final int low(long p) {
        return (int) (p & 0x00000000FFFFFFFF);
    }
}
