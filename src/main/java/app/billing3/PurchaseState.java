/*
 * Models a purchase as one of three stateless states, Pending, Succeeded or Failed, each a
 * singleton reached through its INSTANCE field.
 */
package app.billing3;

public interface PurchaseState {
    final public static class Pending implements app.billing3.PurchaseState {

        final public static app.billing3.PurchaseState.Pending INSTANCE = new app.billing3.PurchaseState.Pending();

        /**
         * The private constructor leaves INSTANCE as the only Pending object, so states can be
         * compared by identity.
         */
        private Pending() {
        }
    }

    final public static class Succeeded implements app.billing3.PurchaseState {

        final public static app.billing3.PurchaseState.Succeeded INSTANCE = new app.billing3.PurchaseState.Succeeded();

        private Succeeded() {
        }
    }

    final public static class Failed implements app.billing3.PurchaseState {

        final public static app.billing3.PurchaseState.Failed INSTANCE = new app.billing3.PurchaseState.Failed();

        private Failed() {
        }
    }
}
