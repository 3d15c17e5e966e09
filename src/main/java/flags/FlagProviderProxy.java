/*
 * Wraps an IBinder under the flag-provider interface descriptor, exposing it as a FlagProvider.
 */
package flags;

import android.os.IBinder;

import com.google.android.gms.internal.flags.zza;

public final class FlagProviderProxy extends zza implements FlagProvider {
  FlagProviderProxy(IBinder binder){
    super(binder, "com.google.android.gms.flags.IFlagProvider");
  }
}
