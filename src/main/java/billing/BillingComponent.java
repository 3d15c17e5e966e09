/*
 * Builds a Billing object from a BillingModule. The Builder holds the module, and build() passes
 * it to the private constructor. initialize() creates one Provider per dependency from that
 * module, then hands all seven to EngineFactory to produce engineProvider. getEngine reads only
 * engineProvider, so the seven dependency providers matter only while it is being built.
 */
package billing;

import Ab.Preconditions;

import billing.engine.Engine;
import billing.engine.EngineFactory;

import billing.module.BillingModule;
import billing.module.CacheFactory;
import billing.module.ClientFactory;
import billing.module.ConfigFactory;
import billing.module.DispatcherFactory;
import billing.module.NetworkFactory;
import billing.module.SessionFactory;
import billing.module.StoreFactory;

import Rc.Provider;

public final class BillingComponent implements Billing {
  private BillingComponent(BillingModule billingModule) {
    this.initialize(billingModule);
  }

  private Provider clientProvider;
  private Provider configProvider;
  private Provider storeProvider;
  private Provider cacheProvider;
  private Provider sessionProvider;
  private Provider networkProvider;
  private Provider dispatcherProvider;
  private Provider engineProvider;

  public static Builder builder(){
    return new Builder();
  }

  /**
   * The seven module-based fields must be assigned before EngineFactory.create reads them. Moving
   * the engine step earlier would pass it fields that are still null.
   */
  private void initialize(BillingModule billingModule){
    this.clientProvider = ClientFactory.create(billingModule);
    this.configProvider = ConfigFactory.create(billingModule);
    this.storeProvider = StoreFactory.create(billingModule);
    this.cacheProvider = CacheFactory.create(billingModule);
    this.sessionProvider = SessionFactory.create(billingModule);
    this.networkProvider = NetworkFactory.create(billingModule);
    this.dispatcherProvider = DispatcherFactory.create(billingModule);
    this.engineProvider = Ab.a_2.b(
      EngineFactory.create(
        clientProvider,
        configProvider,
        storeProvider,
        cacheProvider,
        sessionProvider,
        networkProvider,
        dispatcherProvider
      )
    );
  }

  @Override
  public Engine getEngine(){
    // Each call asks engineProvider for its value; the cast assumes that value is an Engine.
    return (Engine) this.engineProvider.get();
  }

  public static final class Builder {
    private BillingModule billingModule;

    private Builder(){

    }

    /**
     * Stores the module and returns this so calls can chain before build().
     */
    public Builder setModule(BillingModule billingModule){
      this.billingModule = (BillingModule) Preconditions.b(billingModule);
      return this;
    }

    /**
     * setModule must have been called first, since this module is the only input the component is
     * built from.
     */
    public Billing build(){
      Preconditions.checkBuilderRequirement(billingModule, BillingModule.class);
      return new BillingComponent(billingModule);
    }
  }
}
