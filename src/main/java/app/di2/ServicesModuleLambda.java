package app.di2;

import Uc.Pair;
import Uc.Unit;

import Vc.CollectionsKt;

import hd.Function1;
import hd.Function2;

import id.Intrinsics;
import id.Lambda;
import id.Reflection;

import java.util.List;

import ke.b_2;
import ke.d_2;

import app.subscription3.CookieSync;
import app.subscription3.PurchaseSync;
import app.subscription3.SessionModule;
import app.subscription3.SubscriptionRepository;

import qe.c_2;

import subscription.contract.SubscriptionRepositoryContract;
import subscription.remote.SubscriptionApi;

/**
 * Registers the subscription bindings in the module: five singletons and one factory.
 */
final class ServicesModuleLambda extends Lambda implements Function1 {
    public static final ServicesModuleLambda INSTANCE = new ServicesModuleLambda();

    ServicesModuleLambda() {
        super(1);
    }

    /**
     * Registers six bindings in order: five of kind Singleton, then one Factory. SubscriptionApi
     * feeds the contract, the contract feeds CookieSync, PurchaseSync and SessionModule, and
     * CookieSync feeds the factory.
     */
    public final void defineServices(final ne.a_2 m) {
        Intrinsics.checkNotNullParameter(m, "$this$module");

        final Function2<re.a_2, oe.a_2, SubscriptionApi> block = PlaybackRepoDefinition.INSTANCE;
        d_2 kind = d_2.Singleton;
        final c_2.a_2 root = c_2.e;
        pe.c_2 rootQualifier = root.a();
        // An empty secondary list means each binding is found only by its own class.
        List secondaryTypes = CollectionsKt.n();

        ke.a_2 definition = new ke.a_2(rootQualifier, Reflection.b(SubscriptionApi.class), null, block, kind, secondaryTypes);
        // The key combines the bound class with the root qualifier, so a second binding for the
        // same class and qualifier would produce the same key.
        String mapping = b_2.a(definition.b(), null, root.a());
        le.d_2 instanceFactory = new le.d_2(definition);
        ne.a_2.f(m, mapping, instanceFactory, false, 4, null);
        // Only the singleton bindings are added to m.b(), and only when m.a() is true; the Factory
        // binding below never is.
        if (m.a()) {
            m.b().add(instanceFactory);
        }
        // The Pair is created and discarded; only the registration above has any effect.
        new Pair(m, instanceFactory);



        final Function2<re.a_2, oe.a_2, SubscriptionRepositoryContract> mediaResolver1 = MediaRepoDefinition.INSTANCE;
        pe.c_2 mediaQuList = root.a();
        List mediaSecondary = CollectionsKt.n();

        ke.a_2 mediaDefinition = new ke.a_2(mediaQuList, Reflection.b(SubscriptionRepositoryContract.class), null, mediaResolver1, kind, mediaSecondary);
        String mediaMapping = b_2.a(mediaDefinition.b(), null, root.a());
        le.d_2 mediaInstance = new le.d_2(mediaDefinition);
        ne.a_2.f(m, mediaMapping, mediaInstance, false, 4, null);
        if (m.a()) {
            m.b().add(mediaInstance);
        }
        new Pair(m, mediaInstance);





        final Function2<re.a_2, oe.a_2, CookieSync> store = StoreDefinition.INSTANCE;

        pe.c_2 storeQualifier = root.a();
        List storeSecondary = CollectionsKt.n();

        ke.a_2 storeDefinition = new ke.a_2(storeQualifier, Reflection.b(CookieSync.class), null, store, kind, storeSecondary);
        String storeMapping = b_2.a(storeDefinition.b(), null, root.a());
        le.d_2 store_registry = new le.d_2(storeDefinition);
        ne.a_2.f(m, storeMapping, store_registry, false, 4, null);
        if (m.a()) {
            m.b().add(store_registry);
        }
        new Pair(m, store_registry);




        final Function2<re.a_2, oe.a_2, PurchaseSync> usecase = UseCaseDefinition.INSTANCE;

        pe.c_2 useQualifier = root.a();
        List useSecondary = CollectionsKt.n();

        ke.a_2 useDefinition = new ke.a_2(useQualifier, Reflection.b(PurchaseSync.class), null, usecase, kind, useSecondary);
        String useMapping = b_2.a(useDefinition.b(), null, root.a());
        le.d_2 usecase_registry = new le.d_2(useDefinition);
        ne.a_2.f(m, useMapping, usecase_registry, false, 4, null);
        if (m.a()) {
            m.b().add(usecase_registry);
        }
        new Pair(m, usecase_registry);




        final Function2<re.a_2, oe.a_2, SessionModule> actions = ActionDefinition.INSTANCE;

        pe.c_2 actionQualifier = root.a();
        List actionSecondary = CollectionsKt.n();

        ke.a_2 actionDefinition = new ke.a_2(actionQualifier, Reflection.b(SessionModule.class), null, actions, kind, actionSecondary);
        String actionMapping = b_2.a(actionDefinition.b(), null, root.a());
        le.d_2 action_registry = new le.d_2(actionDefinition);
        ne.a_2.f(m, actionMapping, action_registry, false, 4, null);
        if (m.a()) {
            m.b().add(action_registry);
        }
        new Pair(m, action_registry);






        final Function2<re.a_2, oe.a_2, SubscriptionRepository> factory = FactoryDefinition.INSTANCE;

        pe.c_2 factoryQualifier = root.a();
        // kind is switched here and never reset, so any binding added after this point is also a
        // Factory.
        kind = d_2.Factory;
        List factorySecondary = CollectionsKt.n();

        // This is the app.subscription3 SubscriptionRepository, not the subscription.api class
        // built for the contract binding.
        ke.a_2 factoryDefinition = new ke.a_2(factoryQualifier, Reflection.b(SubscriptionRepository.class), null, factory, kind, factorySecondary);
        String factoryMapping = b_2.a(factoryDefinition.b(), null, factoryQualifier);
        // This uses a different instance holder from the singletons, matching the Factory kind.
        le.a_2 factory_registry = new le.a_2(factoryDefinition);
        ne.a_2.f(m, factoryMapping, factory_registry, false, 4, null);
        new Pair(m, factory_registry);

    }

    @Override
    public Object invoke(Object o) {
        defineServices((ne.a_2) o);
        return Unit.INSTANCE;
    }
}
