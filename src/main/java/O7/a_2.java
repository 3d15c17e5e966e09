/*
 * Reads two values from the first initialization byte array to build one b_2, then passes each A
 * call's data through it, calling r first when reset is true.
 */
package O7;

import M7.h_2;
import M7.i_2;

import a8.K_2;

import java.util.List;

public final class a_2 extends h_2 {
    private final b_2 o;

    public a_2(List initializationData) {
        super("DvbDecoder");
        K_2 data = new K_2((byte[]) initializationData.get(0));
        int subtitlePageId = data.N();
        int ancillaryPageId = data.N();
        o = new b_2(subtitlePageId, ancillaryPageId);
    }

    @Override
    protected i_2 A(byte[] data, int size, boolean reset) {
        if (reset) {
            o.r();
        }
        return new c_2(o.b(data, size));
    }
}
