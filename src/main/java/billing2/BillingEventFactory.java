/*
 * Assembles two kinds of message objects through builder calls. One nests a record, filled from
 * two values read from a BillingResult plus the event type, inside an outer event that also
 * carries an origin value. The other holds a single integer code.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;

public abstract class BillingEventFactory {

    public static zzfb createBillingResultEvent(int eventType, int eventOrigin, BillingResult result) {
        zzfa eventBuilder = zzfb.zzv();
        zzfh resultBuilder = zzfj.zzv();

        resultBuilder.zzj(result.b());
        resultBuilder.zzi(result.a());
        resultBuilder.zzk(eventType);
        // The nested record is attached only after its three setters have run.
        eventBuilder.zzi(resultBuilder);
        eventBuilder.zzk(eventOrigin);

        // The cast narrows the builder's general build result to the declared return type.
        return (zzfb) eventBuilder.zzc();
    }

    public static zzff createResponseCodeEvent(int code) {
        zzfe responseBuilder = zzff.zzv();
        responseBuilder.zzj(code);
        return (zzff) responseBuilder.zzc();
    }
}
