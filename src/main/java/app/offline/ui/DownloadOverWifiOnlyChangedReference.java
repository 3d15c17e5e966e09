package app.offline.ui;

/**
 * Function reference bound to an OfflineRequirementsViewModel. Each boolean passed to invoke goes
 * to onDownloadOverWifiOnlyChanged.
 */
final class DownloadOverWifiOnlyChangedReference extends id.q_2 implements hd.l_2 {
   DownloadOverWifiOnlyChangedReference(Object receiver) {
      super(1, receiver, OfflineRequirementsViewModel.class, "onDownloadOverWifiOnlyChanged", "onDownloadOverWifiOnlyChanged(Z)V", 0);
   }

   @Override
   public Object invoke(Object p1) {
      // A non-Boolean argument fails the cast, and null fails on unboxing.
      this.onDownloadOverWifiOnlyChanged(((Boolean)p1).booleanValue());
      return Uc.F_2.a;
   }

   public final void onDownloadOverWifiOnlyChanged(boolean enabled) {
      ((OfflineRequirementsViewModel)this.b).onDownloadOverWifiOnlyChanged(enabled);
   }
}
