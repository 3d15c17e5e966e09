/*
 * Fills a Koin module with the subscription bindings when AppModules builds it. Each block puts a
 * definition function and its primary type into a BeanDefinition, builds the index key from that
 * type and the root scope qualifier, wraps the definition in an instance factory and saves the
 * mapping. Singleton blocks also join the eager list when the module asks for creation at start.
 * The bindings form one chain: SubscriptionApi feeds the contract, which feeds CookieSync,
 * PurchaseSync and SessionModule, and CookieSync feeds the factory-built repository. Koin resolves
 * dependencies only when an instance is built, so the registration order here need not follow that
 * chain.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import app.subscription3.CookieSync;
import app.subscription3.PurchaseSync;
import app.subscription3.SessionModule;
import app.subscription3.SubscriptionRepository;

import org.koin.core.registry.ScopeRegistry;

import subscription.contract.SubscriptionRepositoryContract;
import subscription.remote.SubscriptionApi;

/**
 * Registers the subscription bindings in the module: five singletons and one factory.
 */
final class ServicesModuleLambda extends Lambda implements Function1 {
    /**
     * Shared instance with no fields, so the same object can be run on any module.
     */
    public static final ServicesModuleLambda INSTANCE = new ServicesModuleLambda();

    ServicesModuleLambda() {
        super(1);
    }

    /**
     * Changes the given module in place, saving six mappings under six distinct keys, one per
     * primary type.
     */
    public final void defineServices(final Module m) {
        Intrinsics.checkNotNullParameter(m, "$this$module");

        final Function2<Scope, ParametersHolder, SubscriptionApi> block = PlaybackRepoDefinition.INSTANCE;
        // The first five blocks share this kind; it changes to Factory only for the last block, so
        // that reassignment must stay after the five singleton registrations.
        Kind kind = Kind.Singleton;
        // Every block uses the root scope qualifier, so all six bindings belong to the root scope
        // rather than to a named scope.
        final ScopeRegistry.Companion root = ScopeRegistry.Companion;
        StringQualifier rootQualifier = root.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();

        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SubscriptionApi.class), null, block, kind, secondaryTypes);
        // The key is built from the same three values a lookup uses, so a get for SubscriptionApi
        // with no qualifier in the root scope computes this key and finds this factory.
        String mapping = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, root.getRootScopeQualifier());
        // SingleInstanceFactory keeps the first instance it creates and returns it on later
        // lookups, so PlaybackRepoDefinition normally runs once per Koin application.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        m.saveMapping(mapping, instanceFactory);
        // AppModules passes false to module, so this test fails and the singleton is built lazily
        // on its first lookup; with true, it would be built when the application starts.
        if (m.get_createdAtStart()) {
            m.getEagerInstances().add(instanceFactory);
        }
        new Pair(m, instanceFactory);



        // Registered under the interface only, with no secondary types, so lookups must ask for
        // SubscriptionRepositoryContract and not for the concrete class MediaRepoDefinition
        // builds.
        final Function2<Scope, ParametersHolder, SubscriptionRepositoryContract> mediaResolver1 = MediaRepoDefinition.INSTANCE;
        StringQualifier mediaQuList = root.getRootScopeQualifier();
        List mediaSecondary = CollectionsKt.emptyList();

        BeanDefinition mediaDefinition = new BeanDefinition(mediaQuList, Reflection.getOrCreateKotlinClass(SubscriptionRepositoryContract.class), null, mediaResolver1, kind, mediaSecondary);
        String mediaMapping = BeanDefinitionKt.indexKey(mediaDefinition.getPrimaryType(), null, root.getRootScopeQualifier());
        SingleInstanceFactory mediaInstance = new SingleInstanceFactory(mediaDefinition);
        m.saveMapping(mediaMapping, mediaInstance);
        if (m.get_createdAtStart()) {
            m.getEagerInstances().add(mediaInstance);
        }
        new Pair(m, mediaInstance);





        // CookieSync, PurchaseSync and SessionModule each depend on the contract singleton
        // registered just above, so all three share one repository instance.
        final Function2<Scope, ParametersHolder, CookieSync> store = StoreDefinition.INSTANCE;

        StringQualifier storeQualifier = root.getRootScopeQualifier();
        List storeSecondary = CollectionsKt.emptyList();

        BeanDefinition storeDefinition = new BeanDefinition(storeQualifier, Reflection.getOrCreateKotlinClass(CookieSync.class), null, store, kind, storeSecondary);
        String storeMapping = BeanDefinitionKt.indexKey(storeDefinition.getPrimaryType(), null, root.getRootScopeQualifier());
        SingleInstanceFactory store_registry = new SingleInstanceFactory(storeDefinition);
        m.saveMapping(storeMapping, store_registry);
        if (m.get_createdAtStart()) {
            m.getEagerInstances().add(store_registry);
        }
        new Pair(m, store_registry);




        final Function2<Scope, ParametersHolder, PurchaseSync> usecase = UseCaseDefinition.INSTANCE;

        StringQualifier useQualifier = root.getRootScopeQualifier();
        List useSecondary = CollectionsKt.emptyList();

        BeanDefinition useDefinition = new BeanDefinition(useQualifier, Reflection.getOrCreateKotlinClass(PurchaseSync.class), null, usecase, kind, useSecondary);
        String useMapping = BeanDefinitionKt.indexKey(useDefinition.getPrimaryType(), null, root.getRootScopeQualifier());
        SingleInstanceFactory usecase_registry = new SingleInstanceFactory(useDefinition);
        m.saveMapping(useMapping, usecase_registry);
        if (m.get_createdAtStart()) {
            m.getEagerInstances().add(usecase_registry);
        }
        new Pair(m, usecase_registry);




        final Function2<Scope, ParametersHolder, SessionModule> actions = ActionDefinition.INSTANCE;

        StringQualifier actionQualifier = root.getRootScopeQualifier();
        List actionSecondary = CollectionsKt.emptyList();

        BeanDefinition actionDefinition = new BeanDefinition(actionQualifier, Reflection.getOrCreateKotlinClass(SessionModule.class), null, actions, kind, actionSecondary);
        String actionMapping = BeanDefinitionKt.indexKey(actionDefinition.getPrimaryType(), null, root.getRootScopeQualifier());
        SingleInstanceFactory action_registry = new SingleInstanceFactory(actionDefinition);
        m.saveMapping(actionMapping, action_registry);
        if (m.get_createdAtStart()) {
            m.getEagerInstances().add(action_registry);
        }
        new Pair(m, action_registry);






        // This SubscriptionRepository is the app.subscription3 class, not the subscription.api
        // class bound behind the contract.
        final Function2<Scope, ParametersHolder, SubscriptionRepository> factory = FactoryDefinition.INSTANCE;

        StringQualifier factoryQualifier = root.getRootScopeQualifier();
        // Each earlier BeanDefinition already took Singleton when it was built, so this
        // reassignment affects only the last binding.
        kind = Kind.Factory;
        List factorySecondary = CollectionsKt.emptyList();

        BeanDefinition factoryDefinition = new BeanDefinition(factoryQualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, factory, kind, factorySecondary);
        // factoryQualifier holds the same root scope qualifier the other blocks read again, so
        // this key has the same form as theirs.
        String factoryMapping = BeanDefinitionKt.indexKey(factoryDefinition.getPrimaryType(), null, factoryQualifier);
        // FactoryInstanceFactory calls FactoryDefinition on every lookup; there is no eager-list
        // check here because only the singleton blocks add to that list.
        FactoryInstanceFactory factory_registry = new FactoryInstanceFactory(factoryDefinition);
        m.saveMapping(factoryMapping, factory_registry);
        new Pair(m, factory_registry);

    }

    /**
     * invoke returns Unit because the module builder expects a function with no result.
     */
    @Override
    public Object invoke(Object o) {
        defineServices((Module) o);
        return Unit.INSTANCE;
    }
}
