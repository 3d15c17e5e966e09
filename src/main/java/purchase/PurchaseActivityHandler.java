/*
 * Callback contract for code that acts on a PurchaseActivity it is handed.
 */
package purchase;

import com.ixlator.wla.android.billing.PurchaseActivity;

public interface PurchaseActivityHandler {
    void handle(PurchaseActivity activity);
}
