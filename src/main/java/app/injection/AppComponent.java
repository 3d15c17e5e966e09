/*
 * Builds and wires the app's object graph as a tree of Dagger/Hilt components: one application
 * component made through the builder, plus service, retained, activity and view-model components
 * that each keep a reference to their parent and read its providers. Each component resolves its
 * scoped objects through a SwitchingProvider whose integer id picks one construction branch. That
 * provider is wrapped in DoubleCheck, so the object is built on the first get() and reused for
 * that component's lifetime. Unscoped objects come from private create methods that build a new
 * instance on every call. Control runs from a platform request for a child builder, through
 * build(), into inject methods that fill an Application, Service or Activity, or into the maps the
 * view model factory uses. Objects shared across screens and services, such as the download
 * manager, media cache, player state and review requester, sit in the application component's
 * providers.
 */
package app.injection;

import app.offline.ui.DownloadsEmptyEnabled;
import app.offline.ui.ToggleGate;
import app.offline.ui.DownloadsActivityInjector;
import app.offline.ui.DownloadsOfflineEnabled;
import app.offline.ui.DownloadsViewModelProvider;
import app.offline.ui.FeatureGate;
import app.offline.ui.DownloadsSettingsEnabled;
import app.offline.ui.PlayerViewHolder;
import app.offline.ui.DownloadsViewModel2;
import app.offline.ui.DownloadsViewModel;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandle;

import receiver.ScreenOffReceiver;
import app.offline.repository.DownloadsRepository;
import app.base.BaseActivityInjector;
import app.billing.GetProductDetailsUseCase;
import app.billing.BillingManager;
import app.billing.RestoreManager;
import app.billing.di.BillingModule;
import app.billing.di.ProvideBillingClientFactory;
import app.useragent.UserAgentProvider;
import app.webview.WebViewViews;
import app.review.AppReviewRequester;
import app.review.ReviewLifecycleObserver;
import app.review.ReviewStateStore;
import app.core.LoginStateMigrator;
import app.core.ConnectionStateHelper;
import app.device.ActivityInfo;
import app.ui.DeviceInfoRetriever;
import app.device.DisplayMetricsProvider;
import app.ui.OrientationListener;
import app.ui.FeatureProvider;
import app.di.AppModule;
import app.di.PlayerUiModule;
import app.di.ActivityContextProvider;
import app.di.ActivityHostProvider;
import app.di.ServiceBinderProvider;
import app.di.ControlStateProvider;
import app.di.MediaPostOverlayProvider;
import app.di.PlayerPreferencesProvider;
import app.di.OverlayProvider;
import app.di.MediaPlayerProvider;
import app.di.FullScreenBinderManagerProvider;
import app.di.ComponentActivityProvider;
import app.di.LifecycleProvider2;
import app.di.SessionStateProvider;
import app.di.DownloadIndexProvider;
import app.di.DownloadManagerProvider;
import app.di.FullScreenManagerProvider;
import app.di.BottomSheetAdapterProvider;
import app.di.ProgressControllerProvider;
import app.di.PlayerControllerProvider;
import app.di.LifecycleProvider;
import app.di.ExoPlayerProvider;
import app.di.SettingsPreferencesProvider;
import app.di.PlayerServiceBinderProvider;
import app.di.PlayerSwitcherProvider;
import app.di.PlaybackControllerProvider;
import app.di.CastRunnerProvider;
import app.di.OverlayManagerProvider;
import app.di.ResourcesProvider;
import app.di.ServiceContextProvider;
import app.di.ServiceLifecycleScopeProvider;
import app.di.OverlayViewProvider;
import app.di.ActivityPlayerProvider;
import app.di.ServiceControllerProvider;
import app.di.ExoPlaybackProvider;
import app.di.MediaSourceProvider;
import app.di.ServiceModule;
import app.externalintegration.ExternalIntegrationActivityInjector;
import pip.PipController;
import usecase.IsAppVersionSupportedUseCase;
import subscriptions.purchase.ui.SubscriptionLinker;
import web.session.CreatorCookieStore;
import app.main.MainActivityInjector;
import app.media.DownloadModule;
import app.media.OfflinePlayerModule;
import app.media.ProvideAspectRatioFrameLayoutFactory;
import app.media.ProvideAudioStyledPlayerViewFactory;
import app.media.ProvideCacheFactory;
import app.media.ProvideDoubleTapControllerFactory;
import app.media.ProvideDoubleTapOverlayFactory;
import app.media.ProvideDoubleTapPlayerViewFactory;
import app.media.ProvideDownloadConfigFactory;
import app.media.ProvideDownloadManagerFactory;
import app.media.ProvideDownloadsViewModelProviderFactory;
import app.media.ProvideOfflineFullScreenHandlerFactory;
import app.media.ProvideOfflineManagerFactory;
import app.media.ProvideOfflinePlayerControllerFactory;
import app.media.ProvideOfflineStateFlowFactory;
import app.media.ProvideOfflineStoreFactory;
import app.media.ProvidePlayerViewHolderFactory;
import app.media.ProvideRootLayoutFactory;
import app.media.ProvideSettingsRepositoryFactory;
import app.media.model.MediaTypeMapper;
import app.media.model.MediaPostResolver;
import app.video.MediaPostDependencies;
import app.video.PlayerProvider;
import app.video.MediaUrlParser;
import shared.SharedLibraryLogger;
import shared.WhiteLabelAppConfig;
import app.offline.endoverlay.AudioOverlay;
import app.offline.endoverlay.OfflineVideoEndOverlayController;
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater;
import app.offline.endoverlay.MediaPopupMenu;
import app.offline.endoverlay.OfflineDownloadServiceSetters;
import app.offline.endoverlay.OfflineDownloadFlow;
import app.offline.endoverlay.OfflineMediaDependencies;
import app.offline.endoverlay.VideoPlayerPresenter;
import app.offline.endoverlay.OfflineVideoAspectRatioController;
import app.offline.endoverlay.MediaDataUpdateStore;
import app.offline.endoverlay.OfflineDownloadController;
import app.cast.playback.ExoPlayerWrapper;
import app.cast.playback.AudioFocusController;
import player.control.PlaybackController;
import app.cast.playback.PlaybackProgressReporter;
import app.cast.playback.MediaPlaybackMapper;
import app.cast.playback.CastPlayer;
import app.cast.playback.AspectRatioHelper;
import app.cast.playback.QualityLimiter;
import app.playerservice.ForegroundPlayerServiceInjector;
import playbackcontrols.CaptionToggleController;
import playbackcontrols.PlaybackSpeedController;
import playbackcontrols.PlaybackSpeedMenuFactory;
import playbackcontrols.QualitySelectionPresenter;
import app.cast.playback2.CastPlaybackViewModel;
import app.mediapost.AspectRatioController;
import app.mediapost.SwipeRefreshController;
import app.mediapost.MediaPostViews;
import app.mediapost.PlayerOverlayController;
import app.mediapost.MediaPostResizer;
import app.mediapost.VideoFullScreenProvider;
import app.mediapost.ViewsContainer;
import app.prefs.ActivityModule;
import app.prefs.PreferencesModule;
import app.prefs.ProvideKillSwitchConfigFactory;
import app.prefs.ProvidePreferencesFactory;
import app.prefs.ProvidePreferencesKeyFactory;
import app.push.DeviceRegistrar;
import app.push.RegisterDeviceJs;
import app.webview.SessionStore;
import app.settings.SettingsStore;
import app.signup.SignUpActivityInjector;
import paywall.ModelResolver;
import app.review.di.ReviewRepositoryProvider;
import app.review.di.ClockProvider;
import reviewsettings.AppReviewSettingsUseCase;
import app.review.di.SharedPreferencesProvider;
import app.review.di.ReviewModule;
import app.subscription3.PurchaseSync;
import app.subscription3.CookieSync;
import app.subscription3.SubscriptionRepository;
import di3.ProvideProductDetailsUseCaseFactory;
import di3.ProvidePurchaseRepositoryFactory;
import di3.ProvideFeedPostTiersUseCaseFactory;
import di3.ProvideSubscriptionRepositoryFactory;
import di3.ProvideSubscriptionViewModelFactory;
import di3.ProvideTiersUseCaseFactory;
import di3.ProvideBillingRepositoryFactory;
import app.subscription.KillSwitchInjector;
import app.session2.GetFeedPostTiersUseCase;
import app.session2.SessionProvider;
import tiers2.TiersRepository;
import tiers2.TiersRepositoryImpl;
import tiers.TierListMapper;
import appupdate.GooglePlayUrlGenerator;
import app.upgrade.UpgradeVersionActivityInjector;
import redirect.MainUrlRedirectIntentGenerator;
import redirect.MediaPostUrlRedirectIntentGenerator;
import app.video.endoverlay.VideoEndOverlayController;

import com.ixlator.wla.android.application.WhiteLabelApplication;
import com.ixlator.wla.android.billing.PurchaseActivity;
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;
import com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity;
import com.ixlator.wla.android.externalintegration.ExternalIntegrationActivity;
import com.ixlator.wla.android.main.MainActivity;
import com.ixlator.wla.android.offline.OfflineDownloadService;
import com.ixlator.wla.android.offline.ui.DownloadsActivity;
import com.ixlator.wla.android.signup.SignUpActivity;
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity;
import com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity;
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;
import com.ixlator.wla.android.video.overlay.AudioOverlayBinder;
import com.ixlator.wla.android.video.overlay.VideoOverlayController;
import com.ixlator.wla.android.video.overlay.PlaybackStateCombiner;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.MiniPlayerOverlay;
import com.ixlator.wla.android.video.overlay.DoubleTapOverlayController;
import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;
import com.ixlator.wla.android.video.player.switcher.provider.AppCastProvider;
import com.ixlator.wla.android.video.service.ForegroundPlayerService;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import app.di.ActivityStateProvider;
import app.offline.ui.MediaProgressViewModel;
import app.offline.ui.OfflineRequirementsViewModel;
import app.offline.ui.SearchViewModel;
import app.subscription3.PurchaseSyncer;

import cast.CastSessionRestorer;

import common.MiniPlayerController;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.ixlator.wla.android.emoji.ui.OverlayViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import feature.mvi.CheckoutViewModel;

import kotlinx.coroutines.flow.Flow;

import mvi.MainViewModel;

import purchase.ui.PurchaseViewModel;

import review.DownloadsInAppReviewRequester;
import review.InAppReviewRequester;

import subscription.tiers.TierFeatures;
import subscription.tiers.TiersViewModel;

import ui.restore.RestoreViewModel;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import kotlinx.coroutines.CoroutineScope;

// ============ INTERNAL COMPONENT IMPLEMENTATIONS ============

public abstract class AppComponent {
  /**
   * Each call returns an independent Builder; two builders that are both built give two unrelated
   * graphs, each with its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the context module can be supplied from outside; the other four have no setters and are
   * created with their no-argument constructors in build(). Field names do not match their types:
   * dataModule holds a PreferencesModule, networkModule a DownloadModule, serviceModule an
   * AppModule and storageModule a ReviewModule.
   */
  public static final class Builder {
    private PreferencesModule dataModule;

    private ApplicationContextModule appModule;

    private DownloadModule networkModule;

    private AppModule serviceModule;

    private ReviewModule storageModule;

    /**
     * checkNotNull throws NullPointerException at once, so a null module is rejected here rather
     * than later in build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The four optional modules get defaults when unset, but the ApplicationContextModule is
     * mandatory: checkBuilderRequirement throws IllegalStateException if appModule() was never
     * called. The arguments follow AppComponentImpl's parameter order of preferences, context,
     * download, app and review module; since their types differ, a swapped pair would not compile.
     */
    public ApplicationComponent build() {
      if (dataModule == null) {
        dataModule = new PreferencesModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (networkModule == null) {
        networkModule = new DownloadModule();
      }
      if (serviceModule == null) {
        serviceModule = new AppModule();
      }
      if (storageModule == null) {
        storageModule = new ReviewModule();
      }
      return new AppComponentImpl(dataModule, appModule, networkModule, serviceModule, storageModule);
    }

    private Builder() {
    }
  }

  /**
   * Application-wide component: it keeps the five modules and twelve memoized providers, builds
   * unscoped objects on demand, and passes itself to the child builders so services, retained
   * components and activities can reach its singletons.
   */
  private static final class AppComponentImpl extends ApplicationComponent {
    private final ApplicationContextModule appModuleRef;

    private final PreferencesModule dataModuleRef;

    private final ReviewModule storageModuleRef;

    private final DownloadModule networkModuleRef;

    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when initializeProviders hands it to each SwitchingProvider.
     */
    private final AppComponentImpl selfComponent = this;

    /**
     * Despite its name this holds the AppModule (the builder's serviceModule), which supplies the
     * cast, player-switching and settings-preference bindings.
     */
    private final AppModule prefsModuleRef;

    /**
     * Raw Provider fields: every get() result is cast to its concrete type where it is used, so a
     * wrong type shows up only as a ClassCastException at runtime. Each field is assigned once, in
     * initializeProviders.
     */
    private Provider preferencesProvider;

    private Provider castSessionStorageProvider;

    private Provider securePreferencesProvider;

    private Provider playerServiceConnectionProvider;

    private Provider playbackSourceProvider;

    private Provider playerStateProvider;

    private Provider localPreferencesProvider;

    private Provider cacheProvider;

    private Provider downloadManagerProvider;

    private Provider offlineManagerProvider;



    private Provider autoplayManagerProvider;

    private Provider castControllerProvider;

    /**
     * The modules are stored before initializeProviders runs because SwitchingProvider.get() reads
     * them through this instance. Providers are lazy, so no binding is constructed while the
     * constructor runs.
     */
    private AppComponentImpl(PreferencesModule dataModuleParam, ApplicationContextModule appModuleParam,
        DownloadModule networkModuleParam, AppModule serviceModuleParam, ReviewModule storageModuleParam) {
      this.appModuleRef = appModuleParam;
      this.prefsModuleRef = serviceModuleParam;
      this.dataModuleRef = dataModuleParam;
      this.storageModuleRef = storageModuleParam;
      this.networkModuleRef = networkModuleParam;
      initializeProviders(dataModuleParam, appModuleParam, networkModuleParam, serviceModuleParam, storageModuleParam);
    }

    /**
     * Entry point for the Application object; all field filling happens in injectApplication.
     */
    @Override
    public void injectWhiteLabelApplication(WhiteLabelApplication whiteLabelApplication) {
      injectApplication(whiteLabelApplication);
    }

    /**
     * Each call gives a new builder bound to this component. Every service component built from it
     * shares this component's singletons but makes its own unscoped objects.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(selfComponent);
    }

    /**
     * Each call gives a new builder; every retained component, and every activity component
     * created below it, reaches back to this same application component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new RetainedComponentBuilder(selfComponent);
    }


    /**
     * Builds a new AppCastProvider around a freshly assembled CastPlayer. Its only caller is id 3,
     * which is memoized, so in practice this runs once, when the player state is first requested.
     */
    private AppCastProvider createCastProvider() {
      return new AppCastProvider(createPlayerSwitcher());
    }

    /**
     * A new observer on each call, but the requester it wraps is the single shared instance.
     */
    private ReviewLifecycleObserver createCastPresenter() {
      return new ReviewLifecycleObserver(createCastController());
    }

    /**
     * This is called for the application (through CastPresenter), MainActivity and
     * DownloadsActivity. AppReviewRequester is a singleton: all of them share the one that
     * castControllerProvider (id 13) holds, so the screens see the eligibility decided at app start.
     */
    private AppReviewRequester createCastController() {
      // The first call runs id 13, which first resolves castSessionStorageProvider (id 1) for the
      // ReviewStateStore; later calls return the cached requester and touch neither branch.
      return (AppReviewRequester) castControllerProvider.get();
    }

    /**
     * Both preference sources are memoized (ids 0 and 2), so every LoginStateMigrator built here
     * receives the same two SharedPreferences objects.
     */
    private LoginStateMigrator createCastInfoStore() {
      return new LoginStateMigrator((SharedPreferences) preferencesProvider.get(), (SharedPreferences) securePreferencesProvider.get());
    }

    /**
     * Nothing is cached here: each call runs provideCastContext again with the application context
     * and a new FeatureProvider. Whether the same CastContext comes back depends on that module
     * method.
     */
    private CastContext createCastContext() {
      return prefsModuleRef.provideCastContext(ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef), createSubscriptionProvider());
    }

    /**
     * Makes its own CastContext lookup, so one createPlayerSwitcher call reaches createCastContext
     * twice: once directly and once through this method.
     */
    private com.google.android.exoplayer2.ext.cast.CastPlayer createCastSessionManager() {
      return prefsModuleRef.provideCastSender(createCastContext());
    }


    /**
     * A new notification helper per call; its only caller is the offline download service
     * injection.
     */
    private DownloadNotificationHelper createOfflineStore() {
      return ProvideOfflineStoreFactory.provide(networkModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }



    /**
     * A new OfflineDownloadController on every call, but all of them wrap the one DownloadManager
     * from id 7, which in turn holds the cache from id 8. Ids 9 and 12, the foreground service and
     * DownloadsViewModel2 each get their own controller object around that shared manager.
     */
    private OfflineDownloadController createVideoRepository() {
      return new OfflineDownloadController(ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef), ProvideDownloadConfigFactory.provide(networkModuleRef), (DownloadManager) downloadManagerProvider.get(), new CreatorCookieStore(), createUserSession());
    }

    /**
     * These are the ReviewModule's preferences, not id 0's. The lookup runs on every call, but the
     * only caller is id 1, which is memoized, so it runs once per component.
     */
    private SharedPreferences provideSharedPreferences() {
      return SharedPreferencesProvider.provideSharedPreferences(storageModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * Each SwitchingProvider is wrapped in DoubleCheck, so its branch runs at most once and the
     * result is cached, with locking if two threads race on the first get(). Assignments put
     * dependencies first (5 before 4 before 3, 8 before 7, 1 before 13). Because get() is lazy,
     * what really matters is that every field is set before anything calls get().
     */
    private void initializeProviders(PreferencesModule dataModuleParam, ApplicationContextModule appModuleParam,
        DownloadModule networkModuleParam, AppModule serviceModuleParam, ReviewModule storageModuleParam) {
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 0));
      this.castSessionStorageProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 1));
      this.securePreferencesProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 2));
      this.playerServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 5));
      this.playbackSourceProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 4));
      this.playerStateProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 3));
      this.localPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 6));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 8));
      this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 7));
      this.offlineManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 9));
      this.autoplayManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 12));
      this.castControllerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 13));
    }

    /**
     * Fills the Application's fields in a fixed order. Most values are new objects made per call.
     * The review observer and login migrator reach the shared singletons of ids 13, 1, 0 and 2, so
     * this injection constructs them if nothing has requested them before.
     */
    private WhiteLabelApplication injectApplication(WhiteLabelApplication instance) {
      WhiteLabelApplicationInjector.injectUserAgentInterceptor(instance, createUserAgentInterceptor());
      WhiteLabelApplicationInjector.injectHttpClientConfig(instance, new SharedLibraryLogger());
      WhiteLabelApplicationInjector.injectDownloadRepository(instance, createDownloadRepository());
      WhiteLabelApplicationInjector.injectCastPresenter(instance, createCastPresenter());
      WhiteLabelApplicationInjector.injectCastInfoStore(instance, createCastInfoStore());
      return instance;
    }

    /**
     * A new SessionStore per call around id 0's preferences, the same object LoginStateMigrator
     * receives. Callers include several activities and RestoreViewModel, and each gets its own
     * store over those shared preferences.
     */
    private SessionStore createCacheRepository() {
      return new SessionStore((SharedPreferences) preferencesProvider.get());
    }

    /**
     * Unscoped: the FeatureProvider given to MainActivity, to each CastContext lookup and to
     * MediaPostDependencies are separate objects.
     */
    private FeatureProvider createSubscriptionProvider() {
      return new FeatureProvider();
    }

    /**
     * Despite the name this returns a String from ProvidePreferencesKeyFactory. Its only consumer
     * is id 2, which needs it to build the secure preferences.
     */
    private String createDataStoreFactory() {
      return ProvidePreferencesKeyFactory.provide(dataModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * Builds a new MediaDataUpdateStore from the application context; its only caller is
     * createVideoRepository, so each controller gets its own store.
     */
    private MediaDataUpdateStore createUserSession() {
      return new MediaDataUpdateStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * Settings preferences from AppModule, looked up again on every call. They feed
     * MediaProgressViewModel and the service's PlaybackProgressReporter.
     */
    private SharedPreferences createAuthPreferences() {
      return SettingsPreferencesProvider.provide(prefsModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * A new updater with a fresh SettingsStore each call. The Application, id 9 and
     * OfflineRequirementsViewModel each receive a separate instance.
     */
    private OfflineDownloadsRequirementsUpdater createDownloadRepository() {
      return new OfflineDownloadsRequirementsUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef), createSettingsStore());
    }

    /**
     * A new download Scheduler per call; its only caller is the offline download service
     * injection.
     */
    private Scheduler createSettingsRepository() {
      return ProvideSettingsRepositoryFactory.provide(networkModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * Player preferences from AppModule; the only consumer is createSettingsStore.
     */
    private SharedPreferences createSecurePreferences() {
      return PlayerPreferencesProvider.provide(prefsModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appModuleRef));
    }

    /**
     * A fresh SettingsStore per call, built on whatever the player preferences lookup returns that
     * time.
     */
    private SettingsStore createSettingsStore() {
      return new SettingsStore(createSecurePreferences());
    }

    /**
     * Combines a CastContext, a cast player built from a second CastContext lookup, and a new
     * MediaPlaybackMapper into the CastPlayer that createCastProvider wraps.
     */
    private CastPlayer createPlayerSwitcher() {
      return prefsModuleRef.provideMediaDataSource(createCastContext(), createCastSessionManager(), new MediaPlaybackMapper());
    }

    /**
     * A new config object per call; injectApplication passes it as the user-agent interceptor.
     */
    private WhiteLabelAppConfig createUserAgentInterceptor() {
      return new WhiteLabelAppConfig();
    }

    /**
     * Creates the application-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Provider {
      /**
       * Kept so each branch can read the owning component's modules and its other providers.
       */
      private final AppComponentImpl appComponent;

      /**
       * Fixed at construction, so a given instance always takes the same branch. An id with no
       * case reaches the default branch and throws an AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      /**
       * Builds a new object on every call; reuse comes only from the DoubleCheck wrapper set up in
       * initializeProviders. A branch that needs another singleton goes through that singleton's
       * field, so it receives the cached instance. Example: the first get() of id 3 reads
       * playbackSourceProvider (id 4), whose first get() reads playerServiceConnectionProvider (id
       * 5). After that all three are cached and id 3 never runs again.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Main preferences, from the PreferencesModule and the application context; also the
          // store behind every SessionStore.
          return ProvidePreferencesFactory.provide(appComponent.dataModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
          case 1:
          return ReviewRepositoryProvider.provideReviewRepository(appComponent.storageModuleRef, appComponent.provideSharedPreferences());
          case 2:
          // The secure preferences need both the context and the String from
          // createDataStoreFactory.
          return appComponent.dataModuleRef.provideSecurePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef), appComponent.createDataStoreFactory());
          case 3:
          // The player state that every activity's overlays and controllers cast to
          // CastPlaybackViewModel. It combines the playback controller from id 4, a cast provider,
          // a CastContext and a lifecycle from AppModule.
          return PlayerSwitcherProvider.provide(appComponent.prefsModuleRef, (PlaybackController) appComponent.playbackSourceProvider.get(), appComponent.createCastProvider(), appComponent.createCastContext(), LifecycleProvider.provide(appComponent.prefsModuleRef));
          case 4:
          // The result of id 5 is cast to PlaybackServiceConnector here, so that branch must keep
          // returning that type.
          return PlayerControllerProvider.provide(appComponent.prefsModuleRef, (PlaybackServiceConnector) appComponent.playerServiceConnectionProvider.get());
          case 5:
          // Application-context service connection, separate from the activity-context connection
          // that each activity component builds for itself under its own id 2.
          return PlayerServiceBinderProvider.provide(appComponent.prefsModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
          case 6:
          // A single ConnectionStateHelper for the app; every QualityLimiter and
          // QualitySelectionPresenter in services and activities is handed this same instance.
          return new ConnectionStateHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
          case 7:
          // The download manager gets the SimpleCache from id 8. The service's ExoPlayer is built
          // with that same cache instance.
          return ProvideDownloadManagerFactory.provide(appComponent.networkModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef), (SimpleCache) appComponent.cacheProvider.get());
          case 8:
          return ProvideCacheFactory.provide(appComponent.networkModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
          case 9:
          // The offline manager is built from a new SettingsStore, OfflineDownloadController and
          // requirements updater. MainActivity injection casts it to OfflineDownloadFlow.
          return ProvideOfflineManagerFactory.provide(appComponent.networkModuleRef, appComponent.createSettingsStore(), appComponent.createVideoRepository(), appComponent.createDownloadRepository());
          case 12:
          // One DownloadsRepository for the whole app. DownloadsViewModel and SearchViewModel read
          // it from every view model component, so they all see the same repository.
          return new DownloadsRepository(appComponent.createVideoRepository());
          case 13:
          // The ReviewStateStore from id 1 and a clock from the ReviewModule go into the one
          // shared AppReviewRequester.
          return new AppReviewRequester((ReviewStateStore) appComponent.castSessionStorageProvider.get(), ClockProvider.provideClock(appComponent.storageModuleRef));
          // Reached only by an id without a case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service instance; each build() makes a new ServiceModule, so no module object is
   * carried from one service to another.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service() was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, new ServiceModule(), service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // A null service fails here with NullPointerException rather than in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Has no memoized providers of its own: each injection builds a fresh object graph for the
   * service, apart from values taken from the application component's providers.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponent;

    private final ServiceModule serviceModule;

    private final Service service;

    private final ServiceComponentImpl selfComponent = this;

    private ServiceComponentImpl(AppComponentImpl appComponent, ServiceModule serviceModule,
        Service service) {
      this.appComponent = appComponent;
      this.serviceModule = serviceModule;
      this.service = service;
    }

    /**
     * Only the playback controller is set; it is assembled anew for each injected service.
     */
    @Override
    public void injectForegroundService(ForegroundPlayerService foregroundPlayerService) {
      fillForegroundService(foregroundPlayerService);
    }

    /**
     * Fills the download service's three fields.
     */
    @Override
    public void injectOfflineService(OfflineDownloadService offlineDownloadService) {
      fillOfflineService(offlineDownloadService);
    }

    /**
     * Uses the service context rather than the application context, with a new MediaTypeMapper.
     */
    private AudioFocusController createNotificationBuilder() {
      return new AudioFocusController(provideContext(), new MediaTypeMapper());
    }

    /**
     * Derived from the stored Service through ServiceModule on every call.
     */
    private Context provideContext() {
      return ServiceContextProvider.provide(serviceModule, service);
    }

    /**
     * The scope comes from the Service through ServiceModule; createPlaybackController asks for it
     * once per build.
     */
    private CoroutineScope provideServiceScope() {
      return ServiceLifecycleScopeProvider.provide(serviceModule, service);
    }

    /**
     * A new ExoPlayer per call. It is given the application-wide SimpleCache, the same one id 7
     * passes to the DownloadManager, so playback and downloads work on one cache.
     */
    private ExoPlayer createExoPlayer() {
      return ExoPlayerProvider.provide(serviceModule, service, (SimpleCache) appComponent.cacheProvider.get());
    }

    /**
     * Each injection builds a whole new playback controller chain, including its own ExoPlayer.
     */
    private ForegroundPlayerService fillForegroundService(ForegroundPlayerService instance) {
      ForegroundPlayerServiceInjector.injectPlaybackController(instance, createPlaybackController());
      return instance;
    }

    /**
     * The download manager is the application-wide one, while the Scheduler and notification
     * helper are new per injection.
     */
    private OfflineDownloadService fillOfflineService(OfflineDownloadService instance) {
      OfflineDownloadServiceSetters.injectDownloadTracker(instance, (DownloadManager) appComponent.downloadManagerProvider.get());
      OfflineDownloadServiceSetters.injectDownloadIndex(instance, appComponent.createSettingsRepository());
      OfflineDownloadServiceSetters.injectNotificationHelper(instance, appComponent.createOfflineStore());
      return instance;
    }

    /**
     * The two provider calls take only the ServiceModule. The settings preferences come from a
     * fresh lookup in the application component.
     */
    private PlaybackProgressReporter createPlayerController() {
      return new PlaybackProgressReporter(DownloadIndexProvider.provide(serviceModule), DownloadManagerProvider.provide(serviceModule), new MediaTypeMapper(), new CreatorCookieStore(), appComponent.createAuthPreferences());
    }

    /**
     * Nine arguments go to the module method. Each call builds a new ExoPlayer, progress reporter,
     * QualityLimiter, AudioFocusController and OfflineDownloadController, so two calls give two
     * independent players. fillForegroundService calls it once per injection.
     */
    private ExoPlayerWrapper createPlaybackController() {
      return ProgressControllerProvider.provide(serviceModule, service, createExoPlayer(), createPlayerController(), new MediaPlaybackMapper(), createProgressTracker(), createNotificationBuilder(), provideServiceScope(), appComponent.createVideoRepository());
    }

    /**
     * Same shape as the activity version: a new limiter around the application-wide
     * ConnectionStateHelper from id 6.
     */
    private QualityLimiter createProgressTracker() {
      return new QualityLimiter((ConnectionStateHelper) appComponent.localPreferencesProvider.get());
    }
  }

  /**
   * Field names are swapped relative to their types: lifecycleOwner holds the SavedStateHandle and
   * savedStateRegistry holds the ViewModelLifecycle. Both must be set before build().
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private SavedStateHandle lifecycleOwner;

    private ViewModelLifecycle savedStateRegistry;

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateRegistry, ViewModelLifecycle.class);
      // Two new billing modules per view model component, so billing objects memoized in one view
      // model component are not shared with another.
      return new ViewModelComponentImpl(appComponent, retainedComponent, new BillingModule(), new di3.BillingModule(), lifecycleOwner, savedStateRegistry);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
      // Null is rejected here with NullPointerException.
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateRegistry) {
      // Null is rejected here with NullPointerException.
      this.savedStateRegistry = Preconditions.checkNotNull(savedStateRegistry);
      return this;
    }

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  /**
   * Per-activity component: it holds the Activity, three fresh modules and twenty memoized
   * providers for the kill switch, player overlays and offline player parts. Those objects live as
   * long as this component and are shared by everything injected into the same activity.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final ActivityModule activityModule;

    private final PlayerUiModule playerUiModule;

    /**
     * Holds the OfflinePlayerModule, which supplies the downloads screen's player views and
     * controllers (ids 15, 16 and 19 and the view accessors below).
     */
    private final OfflinePlayerModule mediaPostModule;

    private final ActivityComponentImpl selfComponent = this;

    private final Activity activity;

    private final RetainedComponentImpl retainedComponent;

    private final AppComponentImpl appComponent;

    private Provider killSwitchConfigProvider;

    private Provider killSwitchProvider;

    /**
     * Separate from the application component's service connection: id 2 here is built from the
     * activity context, so each activity has its own connector.
     */
    private Provider playerServiceConnectionProvider;

    private Provider overlayStateProvider;

    private Provider playerViewControllerProvider;

    private Provider controlsOverlayProvider;

    private Provider fullScreenHandlerProvider;

    private Provider settingsOverlayProvider;

    private Provider postOverlayProvider;

    private Provider fullScreenManagerProvider;

    private Provider errorOverlayProvider;

    private Provider loadingIndicatorProvider;

    private Provider titleBarProvider;

    private Provider errorViewProvider;

    private Provider videoSettingsProvider;

    private Provider offlineFullScreenHandlerProvider;

    private Provider lifecycleProvider;

    private Provider offlinePlayerControllerProvider;

    private Provider offlineFullScreenManagerProvider;

    private Provider doubleTapControllerProvider;

    /**
     * Modules and activity are stored before initialize, because the switching branches read them
     * through this instance.
     */
    private ActivityComponentImpl(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
        PlayerUiModule playerUiModule, OfflinePlayerModule mediaPostModule, ActivityModule activityModule, Activity activity) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activity = activity;
      this.activityModule = activityModule;
      this.playerUiModule = playerUiModule;
      this.mediaPostModule = mediaPostModule;
      initialize(playerUiModule, mediaPostModule, activityModule, activity);
    }

    /**
     * Hands the key map and a new ViewModelComponentBuilder to Hilt's factory, which builds one
     * ViewModelComponent for each view model it creates.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, retainedComponent));
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, bound to this activity's parent components.
      return new ViewModelComponentBuilder(appComponent, retainedComponent);
    }

    @Override
    public void injectManageSubscription(ManageSubscriptionActivity manageSubscriptionActivity) {
      injectManageSubscriptionActivity(manageSubscriptionActivity);
    }

    @Override
    public void injectUpgradeVersion(UpgradeVersionActivity upgradeVersionActivity) {
      injectUpgradeVersionActivity(upgradeVersionActivity);
    }

    @Override
    public void injectExternalIntegration(
        ExternalIntegrationActivity externalIntegrationActivity) {
      injectExternalIntegrationActivity(externalIntegrationActivity);
    }

    @Override
    public void injectPurchase(PurchaseActivity purchaseActivity) {
      injectPurchaseActivity(purchaseActivity);
    }

    /**
     * Lists the 13 view model classes this activity may request, in the same order as
     * ViewModelComponentImpl.a(); keep the two class sets equal. Each value comes from a static
     * call per class. Guava's builder throws IllegalArgumentException at build() on a duplicate
     * key. The two SubscriptionViewModel classes are distinct keys because they sit in different
     * packages.
     */
    public Map getViewModelKeys() {
      return ImmutableMap.<Class<?>, Object>builderWithExpectedSize(13).put(MediaProgressViewModel.class, FeatureGate.isEnabled()).put(DownloadsViewModel2.class, DownloadsOfflineEnabled.isEnabled()).put(OverlayViewModel.class, app.emoji.TrackingKey.provide())
          .put(MainViewModel.class, app.upgrade.mvi.ContentKey.provide()).put(app.subscription.manage.SubscriptionViewModel.class, app.subscription.manage.MembershipKey.provide()).put(DownloadsViewModel.class, DownloadsEmptyEnabled.isEnabled()).put(OfflineRequirementsViewModel.class, DownloadsSettingsEnabled.isEnabled())
          .put(SearchViewModel.class, ToggleGate.isEnabled()).put(PurchaseViewModel.class, purchase.ui.BillingKey.provide()).put(TiersViewModel.class, TierFeatures.isEnabled()).put(CheckoutViewModel.class, feature.mvi.CheckoutKey.provide())
          .put(RestoreViewModel.class, ui.restore.RestoreKey.provide()).put(app.subscription2.SubscriptionViewModel.class, app.subscription2.VerificationKey.provide()).build();
    }

    @Override
    public void injectSignUp(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    @Override
    public void injectSubscriptionUpgrade(
        SubscriptionUpgradeBottomSheetActivity subscriptionUpgradeBottomSheetActivity) {
      injectSubscriptionUpgradeActivity(subscriptionUpgradeBottomSheetActivity);
    }

    @Override
    public void injectMain(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void injectDownloads(DownloadsActivity downloadsActivity) {
      injectDownloadsActivity(downloadsActivity);
    }

    /**
     * Dependencies are assigned before the providers that use them (1 before 0, 8 before 7, 16 and
     * 17 before 15). As in the application component, what matters is that every field is set
     * before the first get().
     */
    private void initialize(final PlayerUiModule playerUiModule, final OfflinePlayerModule mediaPostModule,
        final ActivityModule activityModule, final Activity activity) {
      this.killSwitchConfigProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 1));
      this.killSwitchProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 0));
      this.playerServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 2));
      this.overlayStateProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 4));
      this.playerViewControllerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 5));
      this.controlsOverlayProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 6));
      this.fullScreenHandlerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 8));
      this.settingsOverlayProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 7));
      this.postOverlayProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 3));
      this.fullScreenManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 9));
      this.errorOverlayProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 10));
      this.loadingIndicatorProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 11));
      this.titleBarProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 12));
      this.errorViewProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 13));
      this.videoSettingsProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 14));
      this.offlineFullScreenHandlerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 16));
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 17));
      this.offlinePlayerControllerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 15));
      this.offlineFullScreenManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 18));
      this.doubleTapControllerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 19));
    }

    /**
     * Resolving OfflineMediaDependencies is what first builds the offline player singletons (ids
     * 15 to 19) for this activity. The review requester pairs this Activity with the
     * application-wide AppReviewRequester.
     */
    private DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
      DownloadsActivityInjector.injectOfflineMediaDependencies(instance, createOfflineMediaDependencies());
      DownloadsActivityInjector.injectVideoRepository(instance, createOfflineDownloadController());
      DownloadsActivityInjector.injectDownloadManager(instance, (DownloadManager) appComponent.downloadManagerProvider.get());
      DownloadsActivityInjector.injectInAppReviewRequester(instance, new InAppReviewRequester(activity, appComponent.createCastController()));
      return instance;
    }

    private ExternalIntegrationActivity injectExternalIntegrationActivity(ExternalIntegrationActivity instance) {
      // Each activity injection creates its own CreatorCookieStore and UserAgentProvider; these
      // objects are not shared.
      ExternalIntegrationActivityInjector.injectLogger(instance, new CreatorCookieStore());
      ExternalIntegrationActivityInjector.injectBuildInfo(instance, new UserAgentProvider());
      // The memoized per-activity kill switch, built by id 0 from the config of id 1.
      ExternalIntegrationActivityInjector.injectKillSwitchChecker(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      ExternalIntegrationActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The kill switch is set first through the base injector; createMediaPostDependencies later
      // reads the same cached instance, so both fields hold one object.
      BaseActivityInjector.injectKillSwitchChecker(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      MainActivityInjector.injectSubscriptionProvider(instance, appComponent.createSubscriptionProvider());
      MainActivityInjector.injectMainUrlParser(instance, createMainUrlParser());
      MainActivityInjector.injectWebViewDelegate(instance, createWebViewDelegate());
      MainActivityInjector.injectDeviceRegistrar(instance, createDeviceRegistrar());
      MainActivityInjector.injectLogger(instance, new CreatorCookieStore());
      MainActivityInjector.injectBuildInfo(instance, new UserAgentProvider());
      MainActivityInjector.injectMiniPlayerController(instance, new MiniPlayerController());
      MainActivityInjector.injectCastMediaRouter(instance, createCastMediaRouter());
      // Resolving this object builds most of the main player's overlay singletons for this
      // activity.
      MainActivityInjector.injectMediaPostDependencies(instance, createMediaPostDependencies());
      MainActivityInjector.injectUrlMatcher(instance, new MediaUrlParser());
      // The cast matches what id 9 returns from ProvideOfflineManagerFactory.
      MainActivityInjector.injectOfflineManager(instance, (OfflineDownloadFlow) appComponent.offlineManagerProvider.get());
      MainActivityInjector.injectDownloadManager(instance, (DownloadManager) appComponent.downloadManagerProvider.get());
      // Wraps the shared AppReviewRequester without the Activity, unlike the requester given to
      // DownloadsActivity.
      MainActivityInjector.injectCastController(instance, new DownloadsInAppReviewRequester(appComponent.createCastController()));
      MainActivityInjector.injectStorageConfig(instance, new AppReviewSettingsUseCase());
      MainActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private ManageSubscriptionActivity injectManageSubscriptionActivity(ManageSubscriptionActivity instance) {
      // Only the kill switch is set, through KillSwitchInjector rather than BaseActivityInjector.
      KillSwitchInjector.injectKillSwitch(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      return instance;
    }

    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      // Each sign-up injection gets a new ModelResolver as its validator and a new
      // DeviceRegistrar.
      SignUpActivityInjector.injectSignUpValidator(instance, new ModelResolver());
      SignUpActivityInjector.injectDeviceRegistrar(instance, createDeviceRegistrar());
      SignUpActivityInjector.injectLogger(instance, new CreatorCookieStore());
      SignUpActivityInjector.injectBuildInfo(instance, new UserAgentProvider());
      SignUpActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private SubscriptionUpgradeBottomSheetActivity injectSubscriptionUpgradeActivity(SubscriptionUpgradeBottomSheetActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (AppVersionKillSwitch) killSwitchProvider.get());
      return instance;
    }

    private UpgradeVersionActivity injectUpgradeVersionActivity(UpgradeVersionActivity instance) {
      // Only the store launcher is set; this activity gets no kill switch.
      UpgradeVersionActivityInjector.injectStoreLauncher(instance, new GooglePlayUrlGenerator());
      return instance;
    }

    /**
     * Each call builds a new controller around the shared player state, a new menu factory and the
     * activity scope. Id 6 and createAudioOverlay therefore hold different controllers.
     */
    private PlaybackSpeedController createPlaybackSpeedController() {
      return new PlaybackSpeedController((CastPlaybackViewModel) appComponent.playerStateProvider.get(), createPlaybackSpeedMenuFactory(), createCoroutineScope());
    }

    /**
     * Uses the activity context and scope; ids 9 and 18 each get their own listener.
     */
    private OrientationListener createOrientationListener() {
      return new OrientationListener(createContext(), createCoroutineScope());
    }

    private ActivityInfo createActivityInfo() {
      return new ActivityInfo(activity);
    }

    /**
     * Rebuilt on each call from a fresh createPlayerViewHolder() result. Id 15, createAudioOverlay
     * and createOfflineVideoAspectRatioController each receive their own flow object.
     */
    private Flow createOfflineStateFlow() {
      return ProvideOfflineStateFlowFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * Built from the OfflinePlayerModule and the Activity; only id 18 uses it.
     */
    private DownloadsViewModelProvider createViewModelProvider() {
      return ProvideDownloadsViewModelProviderFactory.provide(mediaPostModule, activity);
    }

    /**
     * Comes from ActivityStateProvider despite the return type's name; ids 9 and 18 each call it.
     */
    private VideoFullScreenProvider createVideoFullScreenProvider() {
      return ActivityStateProvider.provideActivityState(playerUiModule, activity);
    }

    private Resources createResources() {
      return ResourcesProvider.provideResources(playerUiModule, activity);
    }

    /**
     * A new container per call from the Activity. Many branches ask for it separately, so none of
     * them receives a shared container object from here.
     */
    private ViewsContainer createViewsContainer() {
      return CastRunnerProvider.provideCastRunner(playerUiModule, activity);
    }

    /**
     * Wraps the ComponentActivity; ids 8 and 16 each get their own receiver.
     */
    private ScreenOffReceiver createActivityStateTracker() {
      return new ScreenOffReceiver(createComponentActivity());
    }

    private SessionManager createCastSessionHolder() {
      return playerUiModule.provideCastSession(appComponent.createCastContext());
    }

    /**
     * A new controller per call over the shared player state; main and offline dependencies each
     * get their own.
     */
    private CaptionToggleController createCaptionToggleController() {
      return new CaptionToggleController(createCoroutineScope(), (CastPlaybackViewModel) appComponent.playerStateProvider.get());
    }

    /**
     * A new limiter around the application-wide ConnectionStateHelper, the same object that
     * QualitySelectionPresenter also receives directly.
     */
    private QualityLimiter createProgressTracker() {
      return new QualityLimiter((ConnectionStateHelper) appComponent.localPreferencesProvider.get());
    }

    /**
     * Passes both a QualityLimiter and the ConnectionStateHelper it wraps, so the presenter holds
     * two references that reach one helper.
     */
    private QualitySelectionPresenter createQualitySelectionPresenter() {
      return new QualitySelectionPresenter(createResources(), createCoroutineScope(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), createPlaybackSpeedMenuFactory(), createProgressTracker(), (ConnectionStateHelper) appComponent.localPreferencesProvider.get());
    }

    /**
     * Only id 11 uses this; it is derived from a fresh ViewsContainer.
     */
    private WebViewViews createVisibilityBinder() {
      return MediaSourceProvider.provideMediaSource(playerUiModule, createViewsContainer());
    }

    private PlaybackSpeedMenuFactory createPlaybackSpeedMenuFactory() {
      return new PlaybackSpeedMenuFactory(createResources());
    }

    /**
     * Pairs the memoized overlays from ids 6 and 7, so the combiner sees the same overlay objects
     * that MediaPostDependencies receives; only id 3 uses it.
     */
    private PlaybackStateCombiner createPlaybackStateCombiner() {
      return new PlaybackStateCombiner((AudioOverlayBinder) controlsOverlayProvider.get(), (DoubleTapOverlayController) settingsOverlayProvider.get());
    }

    /**
     * Each view accessor from here down asks the module for a new PlayerViewHolder rather than
     * sharing one.
     */
    private AudioStyledPlayerView createAudioStyledPlayerView() {
      return ProvideAudioStyledPlayerViewFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * A new restorer per MainActivity injection, with its own CastContext lookup.
     */
    private CastSessionRestorer createCastMediaRouter() {
      return new CastSessionRestorer(appComponent.createCastContext());
    }

    /**
     * Derived from the Activity through PlayerUiModule on each call; several branches and
     * receivers use it.
     */
    private ComponentActivity createComponentActivity() {
      return ComponentActivityProvider.provide(playerUiModule, activity);
    }

    private ConstraintLayout createRootLayout() {
      return ProvideRootLayoutFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * The activity context, which id 2 uses to bind the per-activity service connection.
     */
    private Context createContext() {
      return ActivityContextProvider.provide(playerUiModule, activity);
    }

    private CustomDoubleTapOverlay createDoubleTapOverlay() {
      return ProvideDoubleTapOverlayFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * Wraps the Activity for device information; each DeviceRegistrar gets its own.
     */
    private DeviceInfoRetriever createActivityStateHolder() {
      return new DeviceInfoRetriever(activity);
    }

    private CustomDoubleTapPlayerView createDoubleTapPlayerView() {
      return ProvideDoubleTapPlayerViewFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * Each popup menu gets its own OfflineDownloadController, separate from the one in the
     * dependency object that holds the menu.
     */
    private MediaPopupMenu createMediaPopupMenu() {
      return new MediaPopupMenu(activity, createOfflineDownloadController());
    }

    /**
     * Builds a new JS registrar, device info retriever and cookie store for each registrar.
     */
    private DeviceRegistrar createDeviceRegistrar() {
      return new DeviceRegistrar(new RegisterDeviceJs(), createActivityStateHolder(), new CreatorCookieStore());
    }

    /**
     * Built the same way as the application component's createVideoRepository, with its own
     * MediaDataUpdateStore and the shared DownloadManager.
     */
    private OfflineDownloadController createOfflineDownloadController() {
      return new OfflineDownloadController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef), ProvideDownloadConfigFactory.provide(appComponent.networkModuleRef), (DownloadManager) appComponent.downloadManagerProvider.get(), new CreatorCookieStore(), createMediaDataUpdateStore());
    }

    private MediaPostResolver createMediaPostResolver() {
      return new MediaPostResolver(new MediaUrlParser());
    }

    /**
     * Asked for on almost every activity-level build. Whether the same scope object comes back is
     * up to ActivityHostProvider; nothing here caches it.
     */
    private CoroutineScope createCoroutineScope() {
      return ActivityHostProvider.provideActivityHost(playerUiModule, activity);
    }

    private MainUrlRedirectIntentGenerator createMainUrlParser() {
      return new MainUrlRedirectIntentGenerator(new MediaUrlParser());
    }

    /**
     * Not cached here: the root layout, aspect frame, double-tap views, audio view and state flow
     * each ask the module again.
     */
    private PlayerViewHolder createPlayerViewHolder() {
      return ProvidePlayerViewHolderFactory.provide(mediaPostModule, activity);
    }

    /**
     * A new store per call, made with the application context, not the activity.
     */
    private MediaDataUpdateStore createMediaDataUpdateStore() {
      return new MediaDataUpdateStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
    }

    /**
     * Gathers 24 arguments for MainActivity's media post screen. Since the providers are memoized,
     * the overlays handed over are the same objects wired into each other: the
     * MediaPostBottomSheetAdapter from id 4 given here is also inside ids 3, 5, 6, 7, 10 and 12.
     * Casts follow the role, not the field name: fullScreenHandlerProvider yields the
     * PipController and errorViewProvider the AspectRatioController. With createMediaPopupMenu,
     * the object holds two separate OfflineDownloadControllers.
     */
    private MediaPostDependencies createMediaPostDependencies() {
      return new MediaPostDependencies((CastPlaybackViewModel) appComponent.playerStateProvider.get(), (PlaybackServiceConnector) playerServiceConnectionProvider.get(),
          (MiniPlayerOverlay) postOverlayProvider.get(), (PipController) fullScreenHandlerProvider.get(), createQualitySelectionPresenter(), createCaptionToggleController(),
          (VideoFullScreenManager) fullScreenManagerProvider.get(), (MediaPostBottomSheetAdapter) overlayStateProvider.get(),
          (DoubleTapOverlayController) settingsOverlayProvider.get(),
          (AudioOverlayBinder) controlsOverlayProvider.get(),
          (VideoOverlayController) errorOverlayProvider.get(), createMediaPostResolver(),
          (AppVersionKillSwitch) killSwitchProvider.get(), (PlayerOverlayController) playerViewControllerProvider.get(), (SwipeRefreshController) loadingIndicatorProvider.get(),
          (MediaPostResizer) titleBarProvider.get(), (AspectRatioController) errorViewProvider.get(), createOfflineDownloadController(), appComponent.createSubscriptionProvider(), new CreatorCookieStore(), new UserAgentProvider(), new MediaUrlParser(), createMediaPopupMenu(),
          (VideoEndOverlayController) videoSettingsProvider.get());
    }

    /**
     * A new generator with its own MediaUrlParser for each MainActivity injection.
     */
    private MediaPostUrlRedirectIntentGenerator createWebViewDelegate() {
      return new MediaPostUrlRedirectIntentGenerator(new MediaUrlParser());
    }

    /**
     * Only id 4 uses this, so it runs once per activity.
     */
    private MediaPostViews createMediaPostViews() {
      return ControlStateProvider.provideControlState(playerUiModule, createViewsContainer());
    }

    /**
     * A new player provider per call; ids 8, 9, 16 and 18 each get their own.
     */
    private PlayerProvider createPlayerProvider() {
      return ActivityPlayerProvider.provideActivityPlayer(playerUiModule, activity);
    }

    /**
     * The audio overlay gets its own speed controller and state flow, separate from the ones used
     * elsewhere in this activity.
     */
    private AudioOverlay createAudioOverlay() {
      return new AudioOverlay(createAudioStyledPlayerView(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), createPlaybackSpeedController(), createOfflineStateFlow(), createCoroutineScope());
    }

    /**
     * Aspect frame and state flow come from two separate holder lookups.
     */
    private OfflineVideoAspectRatioController createOfflineVideoAspectRatioController() {
      return new OfflineVideoAspectRatioController(createAspectRatioFrame(), createOfflineStateFlow(), createCoroutineScope());
    }

    private AspectRatioFrameLayout createAspectRatioFrame() {
      return ProvideAspectRatioFrameLayoutFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * Eleven arguments for DownloadsActivity. The first call builds ids 15 to 19, with id 15
     * pulling in 16 and 17 first. Captions, audio overlay and quality selection are unscoped, so
     * these objects are new for each injection.
     */
    private OfflineMediaDependencies createOfflineMediaDependencies() {
      return new OfflineMediaDependencies((CastPlaybackViewModel) appComponent.playerStateProvider.get(), (PlaybackServiceConnector) playerServiceConnectionProvider.get(), createRootLayout(),
          (VideoPlayerPresenter) offlinePlayerControllerProvider.get(), createOfflineVideoAspectRatioController(), (VideoFullScreenManager) offlineFullScreenManagerProvider.get(), createCaptionToggleController(), createAudioOverlay(), createQualitySelectionPresenter(), (PipController) offlineFullScreenHandlerProvider.get(),
          (OfflineVideoEndOverlayController) doubleTapControllerProvider.get());
    }

    /**
     * Creates the activity-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      /**
       * Read to reach the activity's modules, create methods and sibling providers.
       */
      private final ActivityComponentImpl activityComponent;

      private final RetainedComponentImpl retainedComponent;

      /**
       * Fixed at construction; any id without a case throws AssertionError.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          ActivityComponentImpl activityComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.id = id;
      }

      /**
       * Builds on every call and relies on DoubleCheck for reuse within one activity. Branches
       * reach sibling singletons through the activity component's fields. Ids 15, 16 and 19 use
       * the OfflinePlayerModule, id 1 uses the ActivityModule, and most others use the
       * PlayerUiModule.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Needs id 1's config, so the first kill switch request also builds the config.
          return new AppVersionKillSwitch(activityComponent.activity, (IsAppVersionSupportedUseCase) activityComponent.killSwitchConfigProvider.get());
          case 1:
          return ProvideKillSwitchConfigFactory.provide(activityComponent.activityModule);
          case 2:
          // The activity-scoped connector, cast to PlaybackServiceConnector by ids 5 and the
          // dependency builders.
          return ServiceBinderProvider.provideServiceBinder(activityComponent.playerUiModule, activityComponent.createContext());
          case 3:
          // Arguments are evaluated left to right, so the first request builds, in order: id 4
          // (bottom sheet adapter), id 5 (which reuses 4 and builds 2), then inside the combiner
          // id 6 and id 7, where id 7 first builds id 8.
          return OverlayManagerProvider.provideOverlayManager(activityComponent.playerUiModule, (CastPlaybackViewModel) appComponent.playerStateProvider.get(), activityComponent.createViewsContainer(),
              (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(), activityComponent.createPlaybackStateCombiner());
          case 4:
          // The bottom sheet adapter underlies most overlays; it needs only views and the scope.
          return BottomSheetAdapterProvider.provide(activityComponent.playerUiModule, activityComponent.createMediaPostViews(), activityComponent.createCoroutineScope());
          case 5:
          // Built from the cached bottom sheet adapter and the activity's service connector.
          return PlaybackControllerProvider.providePlaybackController(activityComponent.playerUiModule, (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(),
              activityComponent.createCoroutineScope(), (PlaybackServiceConnector) activityComponent.playerServiceConnectionProvider.get());
          case 6:
          // Builds its own PlaybackSpeedController through createPlaybackSpeedController.
          return MediaPostOverlayProvider.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (CastPlaybackViewModel) appComponent.playerStateProvider.get(), (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(), activityComponent.createPlaybackSpeedController());
          case 7:
          // Needs id 8, so the first request here builds the PipController before the overlay
          // view.
          return OverlayViewProvider.provideOverlayView(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(), (PipController) activityComponent.fullScreenHandlerProvider.get(),
              activityComponent.createCoroutineScope(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), (PlayerOverlayController) activityComponent.playerViewControllerProvider.get());
          case 8:
          // Cast to PipController by consumers. It needs the PlayerOverlayController from id 5 and
          // its own ScreenOffReceiver and PlayerProvider.
          return MediaPlayerProvider.provideMediaPlayer(activityComponent.playerUiModule, activityComponent.createComponentActivity(), activityComponent.createActivityInfo(), (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(),
              activityComponent.createActivityStateTracker(), activityComponent.createPlayerProvider());
          case 9:
          // The main full-screen manager; id 18 builds the offline equivalent without a
          // PlayerOverlayController and with a DownloadsViewModelProvider added.
          return FullScreenBinderManagerProvider.provideFullScreenBinderManager(activityComponent.playerUiModule, activityComponent.createComponentActivity(), new AspectRatioHelper(), activityComponent.createOrientationListener(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(), activityComponent.createVideoFullScreenProvider(), activityComponent.createPlayerProvider());
          case 10:
          // Used as the VideoOverlayController in MediaPostDependencies.
          return OverlayProvider.provideOverlay(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerOverlayController) activityComponent.playerViewControllerProvider.get());
          case 11:
          // The only user of createVisibilityBinder.
          return SessionStateProvider.provideSessionState(activityComponent.playerUiModule, activityComponent.createVisibilityBinder(), (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(), activityComponent.createCoroutineScope());
          case 12:
          // Used as the MediaPostResizer in MediaPostDependencies.
          return ServiceControllerProvider.provideServiceController(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (MediaPostBottomSheetAdapter) activityComponent.overlayStateProvider.get(), (PlayerOverlayController) activityComponent.playerViewControllerProvider.get(),
              activityComponent.createCoroutineScope());
          case 13:
          // Fully qualified: app.di.SessionProvider here is distinct from the imported
          // app.session2.SessionProvider used by the view model component.
          return app.di.SessionProvider.provideSession(activityComponent.playerUiModule, activityComponent.createViewsContainer(), activityComponent.createCoroutineScope());
          case 14:
          // Used as the VideoEndOverlayController in MediaPostDependencies.
          return ExoPlaybackProvider.provideExoPlayback(activityComponent.playerUiModule, activityComponent.createViewsContainer(), (PipController) activityComponent.fullScreenHandlerProvider.get(), activityComponent.createCoroutineScope(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(),
              (PlayerOverlayController) activityComponent.playerViewControllerProvider.get());
          case 15:
          // The offline player controller needs the offline PipController (id 16) and the
          // lifecycle (id 17), so its first request builds both.
          return ProvideOfflinePlayerControllerFactory.provide(activityComponent.mediaPostModule, activityComponent.createDoubleTapPlayerView(), activityComponent.createDoubleTapOverlay(), (PipController) activityComponent.offlineFullScreenHandlerProvider.get(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(),
              (Lifecycle) activityComponent.lifecycleProvider.get(), activityComponent.createOfflineStateFlow());
          case 16:
          // Offline counterpart of id 8; it also takes a PlayerViewHolder, but no
          // PlayerOverlayController.
          return ProvideOfflineFullScreenHandlerFactory.provide(activityComponent.mediaPostModule, activityComponent.createComponentActivity(), activityComponent.createActivityInfo(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), activityComponent.createActivityStateTracker(), activityComponent.createPlayerProvider(),
              activityComponent.createPlayerViewHolder());
          case 17:
          // Returned as an Object and cast to Lifecycle in id 15.
          return LifecycleProvider2.provideLifecycle(activityComponent.playerUiModule, activityComponent.createComponentActivity());
          case 18:
          // Offline full-screen manager, cast to VideoFullScreenManager in
          // OfflineMediaDependencies.
          return FullScreenManagerProvider.provideFullScreenManager(activityComponent.playerUiModule, activityComponent.createComponentActivity(), new AspectRatioHelper(), activityComponent.createOrientationListener(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              activityComponent.createVideoFullScreenProvider(), activityComponent.createPlayerProvider(), activityComponent.createViewModelProvider());
          case 19:
          // Shares the offline PipController from id 16 with ids 15 and the dependency object.
          return ProvideDoubleTapControllerFactory.provide(activityComponent.mediaPostModule, activityComponent.createDoubleTapPlayerView(), (PipController) activityComponent.offlineFullScreenHandlerProvider.get(), (CastPlaybackViewModel) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              activityComponent.createComponentActivity());
          // Reached only by an id without a case above.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Class names of the view models, used as keys of the view model key map.
     */
    private abstract static class ViewModelKeyNames {
      /**
       * Each value matches the field of the same name in
       * ViewModelComponentImpl.ViewModelClassNames; change them together.
       */
      static String playerSettings = "E4.A";

      static String tiers = "S4.d";

      static String playbackPreferences = "E4.p";

      static String autoplayToggle = "E4.F";

      static String verification = "Z4.e";

      static String autoplay = "E4.x";

      static String content = "v4.f";

      static String billing = "R3.c";

      static String downloads = "E4.t";

      static String tracking = "m4.f";

      static String checkout = "J4.d";

      static String restore = "T4.e";

      static String membership = "M4.e";
    }
  }

  /**
   * Built once per view model request by a ViewModelComponentBuilder. View model providers are
   * plain SwitchingProviders, while repositories and billing objects are wrapped in DoubleCheck.
   * So objects a view model shares with its repositories are single instances within this
   * component, but not across view models.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    /**
     * Holds the di3 BillingModule, which supplies the subscription, purchase, tiers and billing
     * repositories.
     */
    private final di3.BillingModule subscriptionsModule;

    /**
     * The app.billing.di BillingModule; only the billing client branch (id 6) uses it.
     */
    private final BillingModule billingModule;



    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private final ViewModelComponentImpl self = this;

    /**
     * Not wrapped in DoubleCheck: each get() constructs a new view model.
     */
    private Provider playbackPreferencesViewModelProvider;

    private Provider downloadsViewModelProvider;

    private Provider trackingViewModelProvider;

    /**
     * Wrapped in DoubleCheck: within this component every branch that asks receives the same
     * object.
     */
    private Provider subscriptionRepositoryProvider;

    private Provider billingClientProvider;

    private Provider billingManagerProvider;

    private Provider feedPostTiersProvider;

    private Provider tiersUseCaseProvider;



    private Provider contentViewModelProvider;

    private Provider checkoutRepositoryProvider;

    private Provider membershipViewModelProvider;

    private Provider autoplayViewModelProvider;

    private Provider playerSettingsViewModelProvider;

    private Provider autoplayToggleViewModelProvider;

    private Provider billingViewModelProvider;

    private Provider tiersRepositoryProvider;

    private Provider tiersViewModelProvider;

    private Provider checkoutViewModelProvider;

    private Provider restoreManagerProvider;

    private Provider restoreViewModelProvider;

    private Provider verificationRepositoryProvider;

    private Provider verificationViewModelProvider;

    /**
     * Modules are stored before initialize, because the switching branches read them through this
     * instance.
     */
    private ViewModelComponentImpl(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent,
        BillingModule billingModule, di3.BillingModule subscriptionsModule,
        SavedStateHandle lifecycleOwnerParam,
        ViewModelLifecycle savedStateRegistryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.subscriptionsModule = subscriptionsModule;
      this.billingModule = billingModule;
      initialize(billingModule, subscriptionsModule, lifecycleOwnerParam, savedStateRegistryParam);
    }

    /**
     * Maps the same 13 classes as getViewModelKeys to the unscoped view model providers; since
     * those are not memoized, each get() on a value builds a new view model.
     */
    @Override
    public Map a() {
      return ImmutableMap.<Class<?>, Object>builderWithExpectedSize(13).put(MediaProgressViewModel.class, playbackPreferencesViewModelProvider).put(DownloadsViewModel2.class, downloadsViewModelProvider).put(OverlayViewModel.class, trackingViewModelProvider).put(MainViewModel.class, contentViewModelProvider).put(app.subscription.manage.SubscriptionViewModel.class, membershipViewModelProvider).put(DownloadsViewModel.class, autoplayViewModelProvider)
          .put(OfflineRequirementsViewModel.class, playerSettingsViewModelProvider).put(SearchViewModel.class, autoplayToggleViewModelProvider).put(PurchaseViewModel.class, billingViewModelProvider).put(TiersViewModel.class, tiersViewModelProvider).put(CheckoutViewModel.class, checkoutViewModelProvider).put(RestoreViewModel.class, restoreViewModelProvider).put(app.subscription2.SubscriptionViewModel.class, verificationViewModelProvider).build();
    }

    @Override
    public Map b() {
      // A new empty immutable map on each call.
      return ImmutableMap.of();
    }

    /**
     * Shared dependencies are assigned before their dependents (6 before 5, 21 before 20, 23
     * before 22). As elsewhere, only the lazy get() timing matters, and every field is set before
     * the constructor returns.
     */
    private void initialize(
        final BillingModule billingModule, final di3.BillingModule subscriptionsModule,
        SavedStateHandle lifecycleOwnerParam,
        ViewModelLifecycle savedStateRegistryParam) {
      this.playbackPreferencesViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 0);
      this.downloadsViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 1);
      this.trackingViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 2);
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 4));
      this.billingClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 6));
      this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 5));
      this.feedPostTiersProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 7));
      this.tiersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 8));
      this.contentViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 3);
      this.checkoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 12));
      this.membershipViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 11);
      this.autoplayViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 13);
      this.playerSettingsViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 14);
      this.autoplayToggleViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 15);
      this.billingViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 16);
      this.tiersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 18));
      this.tiersViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 17);
      this.checkoutViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 19);
      this.restoreManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 21));
      this.restoreViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 20);
      this.verificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, self, 23));
      this.verificationViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 22);
    }

    /**
     * Pairs the memoized CookieSync from id 4 with an unscoped TiersRepositoryImpl.
     */
    private SubscriptionLinker createSubscriptionLinker() {
      return new SubscriptionLinker((CookieSync) subscriptionRepositoryProvider.get(), createTiersRepository());
    }

    /**
     * Uses the application context; a new provider per call.
     */
    private DisplayMetricsProvider createDisplayMetricsProvider() {
      return new DisplayMetricsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
    }

    /**
     * Built from the same memoized inputs as id 18, but it is a separate object from
     * tiersRepositoryProvider. MainViewModel's linker and TiersViewModel therefore do not share a
     * repository instance.
     */
    private TiersRepositoryImpl createTiersRepository() {
      return new TiersRepositoryImpl((GetProductDetailsUseCase) billingManagerProvider.get(), (GetFeedPostTiersUseCase) feedPostTiersProvider.get(), (SessionProvider) tiersUseCaseProvider.get(), createTierListMapper());
    }

    /**
     * Each mapper gets its own DisplayMetricsProvider.
     */
    private TierListMapper createTierListMapper() {
      return new TierListMapper(createDisplayMetricsProvider());
    }

    /**
     * Creates the view-model-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      private final RetainedComponentImpl retainedComponent;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * Example for RestoreViewModel (id 20): its arguments call billingClientProvider.get()
       * twice, and restoreManagerProvider (id 21) calls it once more. Because id 6 is memoized,
       * all three receive one BillingManager for this component.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Gets a fresh settings preferences lookup from the application component.
          return new MediaProgressViewModel(appComponent.createAuthPreferences());
          case 1:
          // Gets its own OfflineDownloadController around the shared DownloadManager.
          return new DownloadsViewModel2(appComponent.createVideoRepository(), ProvideDownloadConfigFactory.provide(appComponent.networkModuleRef), new CreatorCookieStore());
          case 2:
          // Has no dependencies.
          return new OverlayViewModel();
          case 3:
          // The linker inside is built anew for each MainViewModel.
          return new MainViewModel(viewModelComponent.createSubscriptionLinker());
          case 4:
          return ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(viewModelComponent.subscriptionsModule);
          case 5:
          // Reads the billing client (id 6) and yields the GetProductDetailsUseCase that
          // createTiersRepository and id 18 cast.
          return ProvideProductDetailsUseCaseFactory.provideProductDetailsUseCase(viewModelComponent.subscriptionsModule, (BillingManager) viewModelComponent.billingClientProvider.get());
          case 6:
          // One billing client per view model component, made with the application context.
          // PurchaseViewModel and RestoreViewModel, even in one activity, live in different
          // components and so get different BillingManagers.
          return ProvideBillingClientFactory.provide(viewModelComponent.billingModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModuleRef));
          case 7:
          return ProvideFeedPostTiersUseCaseFactory.provideFeedPostTiersUseCase(viewModelComponent.subscriptionsModule);
          case 8:
          return ProvideTiersUseCaseFactory.provideTiersUseCase(viewModelComponent.subscriptionsModule);
          case 11:
          // Combines the memoized CookieSync (id 4) and PurchaseSync (id 12).
          return new app.subscription.manage.SubscriptionViewModel((CookieSync) viewModelComponent.subscriptionRepositoryProvider.get(), (PurchaseSync) viewModelComponent.checkoutRepositoryProvider.get());
          case 12:
          return ProvidePurchaseRepositoryFactory.providePurchaseRepository(viewModelComponent.subscriptionsModule);
          case 13:
          // Ids 13 and 15 both read the application-wide DownloadsRepository, so they see one
          // repository.
          return new DownloadsViewModel((DownloadsRepository) appComponent.autoplayManagerProvider.get());
          case 14:
          // Gets a fresh requirements updater from the application component.
          return new OfflineRequirementsViewModel(appComponent.createDownloadRepository());
          case 15:
          return new SearchViewModel((DownloadsRepository) appComponent.autoplayManagerProvider.get());
          case 16:
          return new PurchaseViewModel((BillingManager) viewModelComponent.billingClientProvider.get());
          case 17:
          // The TiersRepository comes from the memoized id 18.
          return new TiersViewModel((CookieSync) viewModelComponent.subscriptionRepositoryProvider.get(), (TiersRepository) viewModelComponent.tiersRepositoryProvider.get());
          case 18:
          // Uses the same memoized inputs as createTiersRepository, but this result is cached and
          // only TiersViewModel receives it.
          return ProvideSubscriptionViewModelFactory.provideSubscriptionViewModel(viewModelComponent.subscriptionsModule, (GetProductDetailsUseCase) viewModelComponent.billingManagerProvider.get(), (GetFeedPostTiersUseCase) viewModelComponent.feedPostTiersProvider.get(),
              (SessionProvider) viewModelComponent.tiersUseCaseProvider.get(), viewModelComponent.createTierListMapper());
          case 19:
          // The PurchaseSync from id 12 is also shared with ids 11 and 20 within this component.
          return new CheckoutViewModel((PurchaseSync) viewModelComponent.checkoutRepositoryProvider.get());
          case 20:
          // The PurchaseSyncer is built inline from the same memoized CookieSync, PurchaseSync and
          // BillingManager that the rest of this component uses.
          return new RestoreViewModel((RestoreManager) viewModelComponent.restoreManagerProvider.get(), (BillingManager) viewModelComponent.billingClientProvider.get(), appComponent.createCacheRepository(),
              new PurchaseSyncer((CookieSync) viewModelComponent.subscriptionRepositoryProvider.get(), (PurchaseSync) viewModelComponent.checkoutRepositoryProvider.get(), (BillingManager) viewModelComponent.billingClientProvider.get()));
          case 21:
          // The restore manager wraps the component's single BillingManager.
          return new RestoreManager((BillingManager) viewModelComponent.billingClientProvider.get());
          case 22:
          // The SubscriptionRepository comes from the memoized id 23.
          return new app.subscription2.SubscriptionViewModel((SubscriptionRepository) viewModelComponent.verificationRepositoryProvider.get());
          case 23:
          return ProvideBillingRepositoryFactory.provideBillingRepository(viewModelComponent.subscriptionsModule);
          // Reached only by an id without a case above.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Collection of string-type class names. We use them to put the provider view model objects into
     * a map.
     */
    private abstract static class ViewModelClassNames {
      static String billing = "R3.c";

      static String autoplay = "E4.x";

      static String autoplayToggle = "E4.F";

      static String membership = "M4.e";

      static String downloads = "E4.t";

      static String tracking = "m4.f";

      static String content = "v4.f";

      static String tiers = "S4.d";

      static String restore = "T4.e";

      static String playerSettings = "E4.A";

      static String playbackPreferences = "E4.p";

      static String checkout = "J4.d";

      static String verification = "Z4.e";
    }
  }

  /**
   * Each build() creates a PlayerUiModule, OfflinePlayerModule and ActivityModule for that
   * activity alone.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private Activity activity;

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity() was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, new PlayerUiModule(), new OfflinePlayerModule(), new ActivityModule(), activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  /**
   * The field named lifecycle holds the SavedStateHandleHolder, which must be set before build().
   */
  private static final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder lifecycle;

    @Override
    public RetainedComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder() was not called first.
      Preconditions.checkBuilderRequirement(lifecycle, SavedStateHandleHolder.class);
      return new RetainedComponentImpl(appComponent, lifecycle);
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder lifecycle) {
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private RetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Holds only the activity-retained lifecycle provider. Each activity component created from it
   * keeps a reference to this instance and to the application component.
   */
  private static final class RetainedComponentImpl extends RetainedComponent {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl selfComponent = this;

    private Provider lifecycleProvider;

    private RetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder viewModelLifecycle) {
      this.appComponent = appComponent;
      initialize(viewModelLifecycle);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call, so each activity component made from it is separate while sharing
      // this retained component.
      return new ActivityComponentBuilder(appComponent, selfComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Memoized, so every call on this component returns the same ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    private void initialize(final SavedStateHandleHolder viewModelLifecycle) {
      // The one retained binding, wrapped in DoubleCheck so the lifecycle is created once.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, selfComponent, 0));
    }

    /**
     * Creates the retained-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final RetainedComponentImpl retainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 exists here; any other id throws AssertionError.
        switch (id) {
          case 0:
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
