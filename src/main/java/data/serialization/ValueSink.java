package data.serialization;

import L2.k_2;

import s2.e_2;

public class ValueSink extends H2.a_2 {
    private static final k_2 DEFAULT_CONVERTER = new SerializableConverter();
    /**
     * Off by default, so d0 leaves values alone until setEnabled(true) is called.
     */
    private boolean enabled = false;

    @Override // H2.a_2
    public k_2 a0() {
        return DEFAULT_CONVERTER;
    }

    @Override // H2.a_2
    protected void d0(Object obj) {
        releaseIfEnabled((e_2) obj);
    }

    /**
     * When enabled, a null value throws here.
     */
    protected void releaseIfEnabled(e_2 value) {
        if (this.enabled) {
            value.c();
        }
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
