/*
 * Activity-scoped injection component: it declares one abstract injection method for each of eight
 * activity types and implements the entry-point interfaces by forwarding each interface method to
 * the matching abstract one. Code that holds the component through one of those interfaces thus
 * reaches the concrete injection for its activity without knowing the others. Hilt's view model
 * factory entry points are implemented alongside, with no methods of their own here.
 */
package app.injection;

import app.di.ExternalIntegrationActivityInjector;
import app.main.di.MainActivityInjector;
import app.offline.ui.DownloadsActivityCallback;
import app.signup.di.SignUpActivityInjector;
import app.subscription.ManageSubscriptionInjector;

import appupdate.UpgradeVersionActivityInjector;

import com.ixlator.wla.android.billing.PurchaseActivity;
import com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity;
import com.ixlator.wla.android.externalintegration.ExternalIntegrationActivity;
import com.ixlator.wla.android.main.MainActivity;
import com.ixlator.wla.android.offline.ui.DownloadsActivity;
import com.ixlator.wla.android.signup.SignUpActivity;
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity;
import com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import purchase.PurchaseActivityHandler;

import subscription.upgrade.di.SubscriptionUpgradeInjector;

/**
 * The per-activity component. Each activity base casts it to its own entry point; each entry
 * point goes to the injection of that activity.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, MainActivityInjector,
    SignUpActivityInjector, DownloadsActivityCallback, ManageSubscriptionInjector,
    ExternalIntegrationActivityInjector, UpgradeVersionActivityInjector, PurchaseActivityHandler,
    SubscriptionUpgradeInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
  /**
   * The abstract methods are the real injections, left to a concrete subclass; the overrides below
   * only route to them.
   */
  public abstract void injectManageSubscription(ManageSubscriptionActivity manageSubscriptionActivity);

  public abstract void injectUpgradeVersion(UpgradeVersionActivity upgradeVersionActivity);

  /**
   * This matches ExternalIntegrationActivityInjector's method exactly, so the abstract declaration
   * implements that entry point itself and needs no forwarding override.
   */
  public abstract void injectExternalIntegration(ExternalIntegrationActivity externalIntegrationActivity);

  public abstract void injectPurchase(PurchaseActivity purchaseActivity);

  public abstract void injectSignUp(SignUpActivity signUpActivity);

  public abstract void injectSubscriptionUpgrade(
      SubscriptionUpgradeBottomSheetActivity subscriptionUpgradeBottomSheetActivity);

  public abstract void injectMain(MainActivity mainActivity);

  public abstract void injectDownloads(DownloadsActivity downloadsActivity);

  /**
   * inject is overloaded for MainActivity, SignUpActivity and UpgradeVersionActivity; the static
   * type of the argument picks the overload.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMain(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    injectSignUp(activity);
  }

  /**
   * The downloads entry point calls its method onDownloadsActivity, but all it does here is inject
   * the activity.
   */
  @Override
  public void onDownloadsActivity(DownloadsActivity activity) {
    injectDownloads(activity);
  }

  @Override
  public void injectActivity(ManageSubscriptionActivity activity) {
    injectManageSubscription(activity);
  }

  @Override
  public void inject(UpgradeVersionActivity activity) {
    injectUpgradeVersion(activity);
  }

  /**
   * handle, from the purchase entry point, likewise only injects.
   */
  @Override
  public void handle(PurchaseActivity activity) {
    injectPurchase(activity);
  }

  @Override
  public void injectActivity(SubscriptionUpgradeBottomSheetActivity activity) {
    injectSubscriptionUpgrade(activity);
  }
}
