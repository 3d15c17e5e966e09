/*
 * Registers three root-scope singletons in a Koin module: ApiRepository, MediaDataGateway and
 * SubscriptionGateway, each built by its own factory lambda. Each registration repeats the same
 * steps: build a BeanDefinition, compute its index key, wrap it in a SingleInstanceFactory, save
 * the mapping, and mark it eager when the module has createdAtStart set. The factories look their
 * dependencies up in the scope only when invoked, forming the chain ApiClient to ApiRepository to
 * MediaDataGateway to SubscriptionGateway.
 */
package di2;

import app.media.api.MediaDataGateway;
import app.repository.ApiRepository;
import app.subscription.SubscriptionGateway;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class ModuleDefinitions extends Lambda implements Function1 {

    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    ModuleDefinitions() {
        super(1);
    }

    /**
     * Called by invoke with the module being built; checkNotNullParameter throws if it is null.
     */
    public final void configure(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        BeanDefinition beanDefinition;
        SingleInstanceFactory instance;

        RepositoryFactory repositoryHandler = RepositoryFactory.INSTANCE;
        StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ApiRepository.class), null, repositoryHandler, kind, secondaryTypes);
        // The key uses the primary type, no qualifier and the root scope, so a lookup by type
        // alone finds this factory.
        String mapping = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        instance = new SingleInstanceFactory(definition);
        $this$module.saveMapping(mapping, instance);

        // The factory goes on the eager list only for modules created with createdAtStart, so the
        // instance is built when Koin starts instead of on first lookup.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instance);
        }

        new Pair($this$module, instance);

        UseCaseFactory useCaseHandler = UseCaseFactory.INSTANCE;
        StringQualifier rootScope1 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind1 = Kind.Singleton;
        List secondaryTypes1 = CollectionsKt.emptyList();
        // Same steps as above; the instance variable is reused, so after each block it refers only
        // to the latest factory.
        beanDefinition = new BeanDefinition(rootScope1, Reflection.getOrCreateKotlinClass(MediaDataGateway.class), null, useCaseHandler, kind1, secondaryTypes1);
        String mapping2 = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        instance = new SingleInstanceFactory(beanDefinition);
        $this$module.saveMapping(mapping2, instance);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instance);
        }
        new Pair($this$module, instance);

        SubscriptionFactory subscriptionHandler = SubscriptionFactory.INSTANCE;
        StringQualifier rootScope2 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind2 = Kind.Singleton;
        List secondaryTypes2 = CollectionsKt.emptyList();
        // SubscriptionGateway's factory depends on the MediaDataGateway registered just above.
        BeanDefinition definition1 = new BeanDefinition(rootScope2, Reflection.getOrCreateKotlinClass(SubscriptionGateway.class), null, subscriptionHandler, kind2, secondaryTypes2);
        String mapping1 = BeanDefinitionKt.indexKey(definition1.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        instance = new SingleInstanceFactory(definition1);
        $this$module.saveMapping(mapping1, instance);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instance);
        }
        new Pair($this$module, instance);

    }

    @Override
    public Object invoke(Object $this$module) {
        // The module DSL calls this with the Module as receiver; any other argument makes the cast
        // throw ClassCastException.
        configure((Module) $this$module);
        return Unit.INSTANCE;
    }
}
