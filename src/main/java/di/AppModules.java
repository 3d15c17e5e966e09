/*
 * Declares one dependency module with four singleton types: ConfigSource, Repository, Cache and
 * UseCase. ModuleDefinitions.invoke builds a BeanDefinition for each type with its creation
 * lambda, derives a key, wraps the bean in a factory and registers it on the receiving Module. The
 * lambdas resolve their dependencies from the Scope when called: ConfigSource needs ApiClient,
 * Repository needs ConfigSource, UseCase needs Repository and Cache, and Cache needs nothing.
 * ApiClient is not declared here, so it has to come from elsewhere in the scope.
 */
package di;

import app.auth.ApiClient;

import config.ConfigSource;
import config.ConfigSourceImpl;

import data.Cache;
import data.Repository;
import data.RepositoryImpl;

import domain.UseCase;

import Uc.Pair;
import Uc.Unit;

import Vc.CollectionsKt;

import hd.Function1;
import hd.Function2;

import id.Intrinsics;
import id.Lambda;
import id.Reflection;

import ke.BeanDefinition;
import ke.Kind;

import ne.Module;

import oe.ParametersHolder;

import pe.Qualifier;

import re.Scope;

public abstract class AppModules {
  /**
   * Created once when the class loads, so every getModule call returns this same Module instance.
   */
  private static final Module module = te.a_2.b(false, AppModules.ModuleDefinitions.INSTANCE, 1, (Object)null);

  public static final Module getModule() {
    return module;
  }

  /**
   * Called with the target Module as receiver. Each of the four blocks in invoke repeats the same
   * steps with a different type and creation lambda.
   */
  static final class ModuleDefinitions extends Lambda implements Function1 {
    public static final AppModules.ModuleDefinitions INSTANCE = new AppModules.ModuleDefinitions();

    ModuleDefinitions() {
      super(1);
    }

    public final void invoke(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      AppModules.ModuleDefinitions.ConfigDefinition configDefinition = AppModules.ModuleDefinitions.ConfigDefinition.INSTANCE;
      // One Kind value is shared by all four registrations, so changing it here changes every type
      // in this module.
      Kind kind = Kind.Singleton;
      qe.c_2.a_2 qualifierSource = qe.c_2.e;
      // This bean has a null qualifier, ConfigDefinition as its creation lambda and an empty list
      // as its last argument; the other three beans follow the same pattern.
      BeanDefinition configBean = new BeanDefinition(qualifierSource.a(), Reflection.getOrCreateKotlinClass(ConfigSource.class), (Qualifier)null, configDefinition, kind, CollectionsKt.emptyList());
      String configKey = ke.b_2.a(configBean.b(), (Qualifier)null, qualifierSource.a());
      le.d_2 configFactory = new le.d_2(configBean);
      // Registers the factory under the key just derived from the bean; each type gets its own key
      // because the bean's class differs.
      Module.f($this$module, configKey, configFactory, false, 4, (Object)null);
      if ($this$module.a()) {
        $this$module.b().add(configFactory);
      }

      new Pair($this$module, configFactory);
      // invoke only stores the lambdas and never calls them. The order of these blocks does not
      // decide the order in which Repository and ConfigSource are created.
      AppModules.ModuleDefinitions.RepositoryDefinition repositoryDefinition = AppModules.ModuleDefinitions.RepositoryDefinition.INSTANCE;
      BeanDefinition repositoryBean = new BeanDefinition(qualifierSource.a(), Reflection.getOrCreateKotlinClass(Repository.class), (Qualifier)null, repositoryDefinition, kind, CollectionsKt.emptyList());
      String repositoryKey = ke.b_2.a(repositoryBean.b(), (Qualifier)null, qualifierSource.a());
      le.d_2 repositoryFactory = new le.d_2(repositoryBean);
      Module.f($this$module, repositoryKey, repositoryFactory, false, 4, (Object)null);
      if ($this$module.a()) {
        $this$module.b().add(repositoryFactory);
      }

      new Pair($this$module, repositoryFactory);
      // Cache is the one type whose lambda resolves nothing from the scope.
      AppModules.ModuleDefinitions.EmptyDefinition cacheDefinition = AppModules.ModuleDefinitions.EmptyDefinition.INSTANCE;
      BeanDefinition cacheBean = new BeanDefinition(qualifierSource.a(), Reflection.getOrCreateKotlinClass(Cache.class), (Qualifier)null, cacheDefinition, kind, CollectionsKt.emptyList());
      String cacheKey = ke.b_2.a(cacheBean.b(), (Qualifier)null, qualifierSource.a());
      le.d_2 cacheFactory = new le.d_2(cacheBean);
      Module.f($this$module, cacheKey, cacheFactory, false, 4, (Object)null);
      if ($this$module.a()) {
        $this$module.b().add(cacheFactory);
      }

      new Pair($this$module, cacheFactory);
      AppModules.ModuleDefinitions.UseCaseDefinition useCaseDefinition = AppModules.ModuleDefinitions.UseCaseDefinition.INSTANCE;
      BeanDefinition useCaseBean = new BeanDefinition(qualifierSource.a(), Reflection.getOrCreateKotlinClass(UseCase.class), (Qualifier)null, useCaseDefinition, kind, CollectionsKt.emptyList());
      String useCaseKey = ke.b_2.a(useCaseBean.b(), (Qualifier)null, qualifierSource.a());
      le.d_2 useCaseFactory = new le.d_2(useCaseBean);
      Module.f($this$module, useCaseKey, useCaseFactory, false, 4, (Object)null);
      if ($this$module.a()) {
        $this$module.b().add(useCaseFactory);
      }

      new Pair($this$module, useCaseFactory);
    }

    /**
     * Untyped entry point for Function1. It casts the argument to Module and returns Unit.INSTANCE
     * because the typed invoke returns nothing.
     */
    public Object invoke(Object module) {
      this.invoke((Module)module);
      return Unit.INSTANCE;
    }

    /**
     * Creation lambda taking the scope and a parameters holder. The parameters are null-checked
     * but not otherwise used, as in the three other lambdas.
     */
    static final class ConfigDefinition extends Lambda implements Function2 {
      public static final AppModules.ModuleDefinitions.ConfigDefinition INSTANCE = new AppModules.ModuleDefinitions.ConfigDefinition();

      ConfigDefinition() {
        super(2);
      }

      public final ConfigSource create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiClient must be resolvable from this scope with no qualifier, because this module
        // defines no ApiClient.
        Object apiClient = $this$single.c(Reflection.getOrCreateKotlinClass(ApiClient.class), (Qualifier)null, null);
        return (ConfigSource)(new ConfigSourceImpl((ApiClient)apiClient));
      }

      public Object invoke(Object scope, Object parameters) {
        return this.create((Scope)scope, (ParametersHolder)parameters);
      }
    }

    static final class RepositoryDefinition extends Lambda implements Function2 {
      public static final AppModules.ModuleDefinitions.RepositoryDefinition INSTANCE = new AppModules.ModuleDefinitions.RepositoryDefinition();

      RepositoryDefinition() {
        super(2);
      }

      public final Repository create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ConfigSource is the type registered by the first block, which ties Repository to that
        // definition.
        Object configSource = $this$single.c(Reflection.getOrCreateKotlinClass(ConfigSource.class), (Qualifier)null, null);
        return (Repository)(new RepositoryImpl((ConfigSource)configSource));
      }

      public Object invoke(Object scope, Object parameters) {
        return this.create((Scope)scope, (ParametersHolder)parameters);
      }
    }

    static final class EmptyDefinition extends Lambda implements Function2 {
      public static final AppModules.ModuleDefinitions.EmptyDefinition INSTANCE = new AppModules.ModuleDefinitions.EmptyDefinition();

      EmptyDefinition() {
        super(2);
      }

      public final Cache create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new Cache is built directly, with no lookups in the scope.
        return new Cache();
      }

      public Object invoke(Object scope, Object parameters) {
        return this.create((Scope)scope, (ParametersHolder)parameters);
      }
    }

    static final class UseCaseDefinition extends Lambda implements Function2 {
      public static final AppModules.ModuleDefinitions.UseCaseDefinition INSTANCE = new AppModules.ModuleDefinitions.UseCaseDefinition();

      UseCaseDefinition() {
        super(2);
      }

      public final UseCase create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies are types registered in this module, so UseCase can be built only
        // after Repository and, through it, ConfigSource and ApiClient can be resolved.
        Object repository = $this$single.c(Reflection.getOrCreateKotlinClass(Repository.class), (Qualifier)null, null);
        Object cache = $this$single.c(Reflection.getOrCreateKotlinClass(Cache.class), (Qualifier)null, null);
        return new UseCase((Repository)repository, (Cache)cache);
      }

      public Object invoke(Object scope, Object parameters) {
        return this.create((Scope)scope, (ParametersHolder)parameters);
      }
    }
  }
}
