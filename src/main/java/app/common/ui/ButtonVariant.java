/*
 * Closed set of six singleton markers that select how AppBox decorates its box. Private
 * constructors leave exactly one INSTANCE per kind. None overrides equals, so the Objects.equals
 * checks in AppBox match by identity against these INSTANCE fields.
 */
package app.common.ui;

public interface ButtonVariant {

    final class Primary implements ButtonVariant {
        public static final ButtonVariant.Primary INSTANCE = new ButtonVariant.Primary();

        private Primary() {
        }
    }

    final class Secondary implements ButtonVariant {
        public static final ButtonVariant.Secondary INSTANCE = new ButtonVariant.Secondary();

        private Secondary() {
        }
    }

    final class Ghost implements ButtonVariant {
        public static final ButtonVariant.Ghost INSTANCE = new ButtonVariant.Ghost();

        private Ghost() {
        }
    }

    final class Outlined implements ButtonVariant {
        public static final ButtonVariant.Outlined INSTANCE = new ButtonVariant.Outlined();

        private Outlined() {
        }
    }

    final class Tinted implements ButtonVariant {
        public static final ButtonVariant.Tinted INSTANCE = new ButtonVariant.Tinted();

        private Tinted() {
        }
    }

    final class Disabled implements ButtonVariant {
        public static final ButtonVariant.Disabled INSTANCE = new ButtonVariant.Disabled();

        private Disabled() {
        }
    }
}
