package app.theme;

import K.M0_2;
import K.x_2;

import id.u_2;

public abstract class DimensionsHolder {

    private static final M0_2 dimensions = x_2.f((hd.a_2) DefaultDimensions.INSTANCE);

    public static final M0_2 getDimensions() {
        return dimensions;
    }

    private static final class DefaultDimensions extends u_2 implements hd.a_2 {
        // Statische Instanz, damit sie nicht neu erstellt wird
        public static final DefaultDimensions INSTANCE = new DefaultDimensions();

        DefaultDimensions() {
            super(0);
        }

        @Override
        public final AppDimensions d() {
            // Mask 3 replaces both null arguments, so each call builds a fresh instance holding
            // the defaults.
            return new AppDimensions(null, null, 3, null);
        }
    }
}
