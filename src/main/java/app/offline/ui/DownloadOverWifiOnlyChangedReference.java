/*
 * Function1 adapter bound to an OfflineRequirementsViewModel that passes a Boolean on to its
 * onDownloadOverWifiOnlyChanged; the settings switch uses it as its change callback.
 */
package app.offline.ui;

final class DownloadOverWifiOnlyChangedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   DownloadOverWifiOnlyChangedReference(Object receiver) {
      super(1, receiver, OfflineRequirementsViewModel.class, "onDownloadOverWifiOnlyChanged", "onDownloadOverWifiOnlyChanged(Z)V", 0);
   }

   @Override
   public Object invoke(Object p1) {
      // Unboxes the argument, so a null or non-Boolean value throws before reaching the view
      // model.
      this.onDownloadOverWifiOnlyChanged(((Boolean)p1).booleanValue());
      return kotlin.Unit.INSTANCE;
   }

   public final void onDownloadOverWifiOnlyChanged(boolean enabled) {
      ((OfflineRequirementsViewModel)this.receiver).onDownloadOverWifiOnlyChanged(enabled);
   }
}
