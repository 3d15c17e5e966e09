package data.serialization;

import L2.k_2;

import java.io.Serializable;

import s2.e_2;
import s2.i_2;
import s2.j_2;

public class SerializableConverter implements k_2 {
    @Override // L2.k_2
    public Serializable a(Object obj) {
        return toSerializable((e_2) obj);
    }

    /**
     * Null maps to null. i_2 values go through j_2.o and j_2 values are returned as they are. Any
     * other type throws.
     */
    public Serializable toSerializable(e_2 value) {
        if (value == null) {
            return null;
        }
        if (value instanceof i_2) {
            return j_2.o(value);
        }
        if (value instanceof j_2) {
            return (j_2) value;
        }
        throw new IllegalArgumentException("Unsupported type " + value.getClass().getName());
    }
}
