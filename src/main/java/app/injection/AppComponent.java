package app.injection;

import E4.AutoplayKey;
import E4.AutoplayToggleKey;
import E4.DownloadsActivityInjector;
import E4.DownloadsKey;
import E4.DownloadsViewModelProvider;
import E4.PlaybackPreferencesKey;
import E4.PlayerSettingsKey;
import E4.PlayerViewHolder;
import E4.t_2;
import E4.x_2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.P_2;

import app.activitystate.ActivityStateTracker;
import app.analytics.ProvideAnalyticsFactory;
import app.analytics.ProvideEventSessionStateFactory;
import app.analytics.ProvideSessionStoreFactory;
import app.analyticsapi.Analytics;
import app.autoplay.AutoplayManager;
import app.base.BaseActivityInjector;
import app.billing.BillingClientWrapper;
import app.billing.BillingManager;
import app.billing.RestoreManager;
import di3.BillingModule;
import app.billing.di.ProvideBillingClientFactory;
import app.build.BuildInfo;
import app.cache.CacheRepository;
import app.cache.VisibilityBinder;
import app.cast.CastController;
import app.cast.CastMapper;
import app.cast.CastPresenter;
import app.cast.CastSessionStorage;
import app.castinfo.CastInfoStore;
import app.castinfo.LocalPreferences;
import app.castui.CastMediaRouter;
import app.content.di.ContentModule;
import app.content.di.ProvideContentRepositoryFactory;
import app.content.di.ProvideUpgradeOptionsFactory;
import app.content.di.UpgradeModule;
import app.device.ActivityInfo;
import app.device.ActivityStateHolder;
import app.device.ConfigStore;
import app.device.DisplayMetricsProvider;
import app.ui.OrientationListener;
import app.device.SubscriptionProvider;
import app.di.AppModule;
import app.di.PlayerUiModule;
import app.di.ProvideActivityContextFactory;
import app.di.ProvideActivityScopeFactory;
import app.di.ProvideActivityServiceConnectionFactory;
import app.di.ProvideControlViewsFactory;
import app.di.ProvideControlsOverlayFactory;
import app.di.ProvideDownloadPreferencesFactory;
import app.di.ProvideErrorOverlayFactory;
import app.di.ProvideErrorViewFactory;
import app.di.ProvideFullScreenHandlerFactory;
import app.di.ProvideFullScreenManagerFactory;
import app.di.ProvideHostActivityFactory;
import app.di.ProvideLifecycleFactory;
import app.di.ProvideLoadingIndicatorFactory;
import app.di.ProvideNotificationChannelFactory;
import app.di.ProvideNotificationIdFactory;
import app.di.ProvideOfflineFullScreenManagerFactory;
import app.di.ProvideOverlayStateFactory;
import app.di.ProvidePlaybackControllerFactory;
import app.di.ProvidePlaybackSourceFactory;
import app.di.ProvidePlayerConfigFactory;
import app.di.ProvidePlayerFactory;
import app.di.ProvidePlayerPreferencesFactory;
import app.di.ProvidePlayerServiceConnectionFactory;
import app.di.ProvidePlayerStateFactory;
import app.di.ProvidePlayerViewControllerFactory;
import app.di.ProvidePlayerViewsFactory;
import app.di.ProvidePostOverlayFactory;
import app.di.ProvideResourcesFactory;
import app.di.ProvideServiceContextFactory;
import app.di.ProvideServiceScopeFactory;
import app.di.ProvideSettingsOverlayFactory;
import app.di.ProvideSystemUiControllerFactory;
import app.di.ProvideTitleBarFactory;
import app.di.ProvideVideoSettingsFactory;
import app.di.ProvideViewsBinderFactory;
import app.di.ServiceModule;
import app.events.EventDispatcher;
import app.events.EventSender;
import app.eventstate.EventSessionState;
import app.externalintegration.ExternalIntegrationActivityInjector;
import app.fullscreen.FullScreenHandler;
import app.killswitchconfig.KillSwitchConfig;
import subscriptions.purchase.ui.SubscriptionLinker;
import app.logging.Logger;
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
import app.mediapost.MediaItemMapper;
import app.media.model.MediaPostResolver;
import app.video.MediaPostDependencies;
import app.video.PlayerProvider;
import app.mediapostui.UrlMatcher;
import app.network.HttpClientConfig;
import app.network.UserAgentInterceptor;
import app.offline.endoverlay.AudioOverlay;
import app.offline.DoubleTapController;
import app.offline.DownloadRepository;
import app.offline.endoverlay.MediaPopupMenu;
import app.offline.OfflineDownloadServiceInjector;
import app.offline.OfflineManager;
import app.offline.endoverlay.OfflineMediaDependencies;
import app.offline.OfflinePlayerController;
import app.offline.endoverlay.OfflineVideoAspectRatioController;
import app.offline.UserSession;
import app.offline.VideoRepository;
import app.playback.PlaybackSource;
import app.player.NotificationBuilder;
import player.control.PlaybackController;
import app.player.PlayerController;
import app.player.PlayerSwitchPolicy;
import app.player.PlayerSwitcher;
import app.player.OrientationHelper;
import app.player.ProgressTracker;
import app.playerservice.ForegroundPlayerServiceInjector;
import playbackcontrols.CaptionToggleController;
import playbackcontrols.PlaybackSpeedController;
import playbackcontrols.PlaybackSpeedMenuFactory;
import playbackcontrols.QualitySelectionPresenter;
import app.playerstate.PlayerState;
import app.playerviews.ErrorView;
import app.playerviews.LoadingIndicator;
import app.mediapost.MediaPostViews;
import app.playerviews.PlayerViewController;
import app.playerviews.TitleBar;
import app.mediapost.VideoFullScreenProvider;
import app.mediapost.ViewsContainer;
import app.prefs.ActivityModule;
import app.prefs.PreferencesModule;
import app.prefs.ProvideKillSwitchConfigFactory;
import app.prefs.ProvidePreferencesFactory;
import app.prefs.ProvidePreferencesKeyFactory;
import app.push.DeviceRegistrar;
import app.registration.RegistrationClient;
import app.webview.SessionStore;
import app.settings.SettingsStore;
import app.signup.SignUpActivityInjector;
import app.signupform.SignUpValidator;
import app.storage.ProvideCastSessionStorageFactory;
import app.storage.ProvideSessionConfigFactory;
import app.storage.ProvideStorageConfigFactory;
import app.storage.ProvideStoragePreferencesFactory;
import app.storage.StorageModule;
import app.subscriptions.data.CheckoutRepository;
import app.subscriptions.data.ContentRepository;
import app.subscription3.SubscriptionRepository;
import app.subscriptions.data.VerificationRepository;
import app.subscriptions.di.ProvideBillingManagerFactory;
import app.subscriptions.di.ProvideCheckoutRepositoryFactory;
import app.subscriptions.di.ProvideFeedPostTiersFactory;
import app.subscriptions.di.ProvideRestoreManagerFactory;
import di3.ProvideSubscriptionRepositoryFactory;
import app.subscriptions.di.ProvideTiersRepositoryFactory;
import di3.ProvideTiersUseCaseFactory;
import app.subscriptions.di.ProvideVerificationRepositoryFactory;
import app.subscriptions.di.SubscriptionsModule;
import app.subscriptions.manage.ManageSubscriptionActivityInjector;
import app.tiers.FeedPostTiers;
import app.tiers.TiersUseCase;
import tiers2.TiersRepository;
import tiers2.TiersRepositoryImpl;
import tiers.TierListMapper;
import app.upgrade.StoreLauncher;
import app.upgrade.UpgradeVersionActivityInjector;
import app.upgradeconfig.UpgradeOptions;
import app.urls.MainUrlParser;
import app.urls.WebViewDelegate;
import app.videosettings.VideoSettings;

import com.ixlator.wla.android.application.WhiteLabelApplication;
import com.ixlator.wla.android.billing.PurchaseActivity;
import com.ixlator.wla.android.common.killswitch.KillSwitchChecker;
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
import com.ixlator.wla.android.video.overlay.ControlsOverlay;
import com.ixlator.wla.android.video.overlay.ErrorOverlay;
import com.ixlator.wla.android.video.overlay.OverlayCoordinator;
import com.ixlator.wla.android.video.overlay.OverlayState;
import com.ixlator.wla.android.video.overlay.PostOverlay;
import com.ixlator.wla.android.video.overlay.SettingsOverlay;
import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;
import com.ixlator.wla.android.video.player.switcher.provider.AppCastProvider;
import com.ixlator.wla.android.video.service.ForegroundPlayerService;
import com.ixlator.wla.android.video.service.PlayerServiceConnection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Map;

import r9.y_2;

import td.O_2;

// ============ INTERNAL COMPONENT IMPLEMENTATIONS ============

public abstract class AppComponent {
  /**
   * This is the entry point of the component tree. build() gives the application component;
   * retained, activity and view model components hang below it through c(),
   * RetainedComponentImpl.b() and ActivityComponentImpl.a().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PreferencesModule dataModule;

    private yb.a_2 appModule;

    private DownloadModule networkModule;

    private AppModule serviceModule;

    private StorageModule storageModule;

    public Builder appModule(yb.a_2 appModule) {
      this.appModule = Ab.c_2.b(appModule);
      return this;
    }

    /**
     * dataModule, networkModule, serviceModule and storageModule have no setters, so they are
     * always null here and always get a new default instance. Only appModule comes from the
     * caller.
     */
    public ApplicationComponent build() {
      if (dataModule == null) {
        dataModule = new PreferencesModule();
      }
      // appModule has no default and must have been set through appModule(...) before build(). It
      // is passed with its class to Ab.c_2.a.
      Ab.c_2.a(appModule, yb.a_2.class);
      if (networkModule == null) {
        networkModule = new DownloadModule();
      }
      if (serviceModule == null) {
        serviceModule = new AppModule();
      }
      if (storageModule == null) {
        storageModule = new StorageModule();
      }
      return new AppComponentImpl(dataModule, appModule, networkModule, serviceModule, storageModule);
    }

    private Builder() {
    }
  }

  /**
   * This is the application-level component. Fields ending in Provider are assigned once in
   * initializeProviders; the create and provide methods have no field behind them and make new
   * objects on each call.
   */
  private static final class AppComponentImpl extends ApplicationComponent {
    private final yb.a_2 appModuleRef;

    private final PreferencesModule dataModuleRef;

    private final StorageModule storageModuleRef;

    private final DownloadModule networkModuleRef;

    /**
     * SwitchingProvider and the component builders are static classes, so they are handed this
     * reference explicitly instead of reaching an outer instance.
     */
    private final AppComponentImpl selfComponent = this;

    /**
     * This holds the AppModule instance passed as serviceModuleParam; the cast, player switcher
     * and player preferences factories take it.
     */
    private final AppModule prefsModuleRef;

    private Ab.d_2 preferencesProvider;

    private Ab.d_2 castSessionStorageProvider;

    private Ab.d_2 securePreferencesProvider;

    private Ab.d_2 playerServiceConnectionProvider;

    private Ab.d_2 playbackSourceProvider;

    private Ab.d_2 playerStateProvider;

    private Ab.d_2 localPreferencesProvider;

    private Ab.d_2 cacheProvider;

    private Ab.d_2 downloadManagerProvider;

    private Ab.d_2 offlineManagerProvider;

    private Ab.d_2 eventSessionStateProvider;

    private Ab.d_2 analyticsProvider;

    private Ab.d_2 autoplayManagerProvider;

    /**
     * The module fields are assigned before initializeProviders, so any provider get() that reads
     * them finds them set.
     */
    private AppComponentImpl(PreferencesModule dataModuleParam, yb.a_2 appModuleParam,
        DownloadModule networkModuleParam, AppModule serviceModuleParam, StorageModule storageModuleParam) {
      this.appModuleRef = appModuleParam;
      this.prefsModuleRef = serviceModuleParam;
      this.dataModuleRef = dataModuleParam;
      this.storageModuleRef = storageModuleParam;
      this.networkModuleRef = networkModuleParam;
      initializeProviders(dataModuleParam, appModuleParam, networkModuleParam, serviceModuleParam, storageModuleParam);
    }

    @Override
    public void injectWhiteLabelApplication(WhiteLabelApplication whiteLabelApplication) {
      injectApplication(whiteLabelApplication);
    }

    /**
     * Each call returns a new service component builder. Every service component it builds shares
     * this component's providers.
     */
    @Override
    public vb.c_2 a() {
      return new ServiceComponentBuilder(selfComponent);
    }

    /**
     * Each call returns a new retained component builder bound to this component. Activity
     * components are only created through a retained component (RetainedComponentImpl.b).
     */
    @Override
    public vb.b_2 c() {
      return new RetainedComponentBuilder(selfComponent);
    }

    private SessionStore provideSessionStore() {
      return ProvideSessionStoreFactory.provide(yb.b_2.a(appModuleRef));
    }

    private AppCastProvider createCastProvider() {
      return new AppCastProvider(createPlayerSwitcher());
    }

    private CastPresenter createCastPresenter() {
      return new CastPresenter(createCastController());
    }

    /**
     * This is called for the application (through CastPresenter), MainActivity and
     * DownloadsActivity. Every call builds a new CastController, CacheRepository, CastMapper and
     * Logger, while CastSessionStorage always comes from castSessionStorageProvider.
     */
    private CastController createCastController() {
      return new CastController(createCacheRepository(), (CastSessionStorage) castSessionStorageProvider.get(), new CastMapper(), new Logger(), ProvideSessionConfigFactory.provide(storageModuleRef));
    }

    /**
     * The plain preferences (id 0) and the secure preferences (id 2) are distinct bindings; the
     * constructor takes them in this order.
     */
    private CastInfoStore createCastInfoStore() {
      return new CastInfoStore((SharedPreferences) preferencesProvider.get(), (SharedPreferences) securePreferencesProvider.get());
    }

    private com.google.android.gms.cast.framework.b_2 createCastContext() {
      return prefsModuleRef.provideCastContext(yb.b_2.a(appModuleRef), createSubscriptionProvider());
    }

    private Z6.s_2 createCastSessionManager() {
      return prefsModuleRef.provideCastSessionManager(createCastContext());
    }

    private ConfigStore createConfigStore() {
      return new ConfigStore(yb.b_2.a(appModuleRef));
    }

    private X7.h_2 createOfflineStore() {
      return ProvideOfflineStoreFactory.provide(networkModuleRef, yb.b_2.a(appModuleRef));
    }

    private EventSender createEventSender() {
      return new EventSender(provideSessionStore(), new Logger(), (EventSessionState) eventSessionStateProvider.get());
    }

    private EventDispatcher createEventDispatcher() {
      return new EventDispatcher(createEventSender());
    }

    /**
     * This is used by OfflineManager (id 9), AutoplayManager (id 12), the service's playback
     * controller and the view model with id 1. Each call is a new VideoRepository over the shared
     * downloadManagerProvider.
     */
    private VideoRepository createVideoRepository() {
      return new VideoRepository(yb.b_2.a(appModuleRef), ProvideDownloadConfigFactory.provide(networkModuleRef), (x7.o_2) downloadManagerProvider.get(), new Logger(), createUserSession());
    }

    private SharedPreferences provideSharedPreferences() {
      return ProvideStoragePreferencesFactory.provide(storageModuleRef, yb.b_2.a(appModuleRef));
    }

    private void initializeProviders(PreferencesModule dataModuleParam, yb.a_2 appModuleParam,
        DownloadModule networkModuleParam, AppModule serviceModuleParam, StorageModule storageModuleParam) {
      // Each provider is assigned after every provider its case reads. Case 4 reads 5 and case 3
      // reads 4, so the order here is 5, 4, 3. Case 7 reads 8, and case 10 reaches 11 through
      // createEventDispatcher and createEventSender. A case that ran before a field it reads was
      // assigned would dereference null and throw NullPointerException, so keep dependency-first
      // order when adding an id.
      this.preferencesProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 0));
      this.castSessionStorageProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 1));
      this.securePreferencesProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 2));
      this.playerServiceConnectionProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 5));
      this.playbackSourceProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 4));
      this.playerStateProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 3));
      this.localPreferencesProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 6));
      this.cacheProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 8));
      this.downloadManagerProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 7));
      this.offlineManagerProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 9));
      this.eventSessionStateProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 11));
      this.analyticsProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 10));
      this.autoplayManagerProvider = Ab.a_2.a(new SwitchingProvider(selfComponent, 12));
    }

    /**
     * Each dependency is created at injection time and handed to the application. The component
     * keeps none of them, so a second injection would give the application new instances.
     */
    private WhiteLabelApplication injectApplication(WhiteLabelApplication instance) {
      WhiteLabelApplicationInjector.injectUserAgentInterceptor(instance, createUserAgentInterceptor());
      WhiteLabelApplicationInjector.injectHttpClientConfig(instance, new HttpClientConfig());
      WhiteLabelApplicationInjector.injectDownloadRepository(instance, createDownloadRepository());
      WhiteLabelApplicationInjector.injectCastPresenter(instance, createCastPresenter());
      WhiteLabelApplicationInjector.injectCastInfoStore(instance, createCastInfoStore());
      return instance;
    }

    private CacheRepository createCacheRepository() {
      return new CacheRepository((SharedPreferences) preferencesProvider.get());
    }

    private SubscriptionProvider createSubscriptionProvider() {
      return new SubscriptionProvider(createConfigStore());
    }

    private Y1.b_2 createDataStoreFactory() {
      return ProvidePreferencesKeyFactory.provide(dataModuleRef, yb.b_2.a(appModuleRef));
    }

    private UserSession createUserSession() {
      return new UserSession(yb.b_2.a(appModuleRef));
    }

    /**
     * This is shared by PlayerController in the service and by the view models with ids 0 and 14.
     * Every call asks ProvidePlayerPreferencesFactory again.
     */
    private SharedPreferences createAuthPreferences() {
      return ProvidePlayerPreferencesFactory.provide(prefsModuleRef, yb.b_2.a(appModuleRef));
    }

    private DownloadRepository createDownloadRepository() {
      return new DownloadRepository(yb.b_2.a(appModuleRef), createSettingsStore());
    }

    private y7.f_2 createSettingsRepository() {
      return ProvideSettingsRepositoryFactory.provide(networkModuleRef, yb.b_2.a(appModuleRef));
    }

    private SharedPreferences createSecurePreferences() {
      return ProvideDownloadPreferencesFactory.provide(prefsModuleRef, yb.b_2.a(appModuleRef));
    }

    private SettingsStore createSettingsStore() {
      return new SettingsStore(createSecurePreferences());
    }

    /**
     * The switcher gets its own cast context and session manager, built here rather than handed in
     * by the caller.
     */
    private PlayerSwitcher createPlayerSwitcher() {
      return prefsModuleRef.providePlayerSwitcher(createCastContext(), createCastSessionManager(), new PlayerSwitchPolicy());
    }

    private UserAgentInterceptor createUserAgentInterceptor() {
      return new UserAgentInterceptor(new BuildInfo());
    }

    /**
     * Creates the application-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Ab.d_2 {
      private final AppComponentImpl appComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Ids only have meaning inside this switch and do not follow field order. An id with no
        // case throws AssertionError on get(), so a new binding needs both a case here and an
        // assignment in initializeProviders.
        switch (id) {
          case 0:
          return ProvidePreferencesFactory.provide(appComponent.dataModuleRef, yb.b_2.a(appComponent.appModuleRef));
          case 1:
          return ProvideCastSessionStorageFactory.provide(appComponent.storageModuleRef, appComponent.provideSharedPreferences());
          case 2:
          return appComponent.dataModuleRef.provideSecurePreferences(yb.b_2.a(appComponent.appModuleRef), appComponent.createDataStoreFactory());
          case 3:
          // provideCastContext is reached three times for one PlayerState: once directly here, and
          // twice inside createCastProvider, through createPlayerSwitcher and again through its
          // createCastSessionManager. Each of those calls also builds a new SubscriptionProvider
          // and ConfigStore.
          return ProvidePlayerStateFactory.provide(appComponent.prefsModuleRef, (PlaybackSource) appComponent.playbackSourceProvider.get(), appComponent.createCastProvider(), appComponent.createCastContext(), ProvidePlayerConfigFactory.provide(appComponent.prefsModuleRef));
          case 4:
          return ProvidePlaybackSourceFactory.provide(appComponent.prefsModuleRef, (PlayerServiceConnection) appComponent.playerServiceConnectionProvider.get());
          case 5:
          return ProvidePlayerServiceConnectionFactory.provide(appComponent.prefsModuleRef, yb.b_2.a(appComponent.appModuleRef));
          case 6:
          return new LocalPreferences(yb.b_2.a(appComponent.appModuleRef));
          case 7:
          // The download manager reads the same cacheProvider field that
          // ServiceComponentImpl.createExoPlayer reads, so downloads and playback are wired to one
          // cache source.
          return ProvideDownloadManagerFactory.provide(appComponent.networkModuleRef, yb.b_2.a(appComponent.appModuleRef), (com.google.android.exoplayer2.upstream.cache.h_2) appComponent.cacheProvider.get());
          case 8:
          return ProvideCacheFactory.provide(appComponent.networkModuleRef, yb.b_2.a(appComponent.appModuleRef));
          case 9:
          // This case builds a fresh SettingsStore, VideoRepository and DownloadRepository. They
          // are separate objects from the DownloadRepository that injectApplication creates.
          return ProvideOfflineManagerFactory.provide(appComponent.networkModuleRef, appComponent.createSettingsStore(), appComponent.createVideoRepository(), appComponent.createDownloadRepository());
          case 10:
          return ProvideAnalyticsFactory.provide(appComponent.createEventDispatcher());
          case 11:
          return ProvideEventSessionStateFactory.provide();
          case 12:
          return new AutoplayManager(appComponent.createVideoRepository());
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceComponentBuilder implements vb.c_2 {
    private final AppComponentImpl appComponent;

    private Service service;

    /**
     * The service must have been set through b(...) first; it is passed with its class to
     * Ab.c_2.a. Each built component gets its own new ServiceModule.
     */
    @Override
    public ServiceComponent a() {
      Ab.c_2.a(service, Service.class);
      return new ServiceComponentImpl(appComponent, new ServiceModule(), service);
    }

    @Override
    public ServiceComponentBuilder b(Service service) {
      this.service = Ab.c_2.b(service);
      return this;
    }

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * This is the per-service component. None of its bindings sit in provider fields, so every
   * injection builds a new ExoPlayer, PlayerController, ProgressTracker and NotificationBuilder;
   * only application-level providers are shared.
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

    @Override
    public void injectForegroundService(ForegroundPlayerService foregroundPlayerService) {
      fillForegroundService(foregroundPlayerService);
    }

    @Override
    public void injectOfflineService(OfflineDownloadService offlineDownloadService) {
      fillOfflineService(offlineDownloadService);
    }

    private NotificationBuilder createNotificationBuilder() {
      return new NotificationBuilder(provideContext(), new MediaItemMapper());
    }

    private Context provideContext() {
      return ProvideServiceContextFactory.provide(serviceModule, service);
    }

    private O_2 provideServiceScope() {
      return ProvideServiceScopeFactory.provide(serviceModule, service);
    }

    /**
     * This is the same cacheProvider field that the download manager (application id 7) is built
     * with.
     */
    private com.google.android.exoplayer2.k_2 createExoPlayer() {
      return ProvidePlayerFactory.provide(serviceModule, service, (com.google.android.exoplayer2.upstream.cache.h_2) appComponent.cacheProvider.get());
    }

    private ForegroundPlayerService fillForegroundService(ForegroundPlayerService instance) {
      ForegroundPlayerServiceInjector.injectPlaybackController(instance, createPlaybackController());
      return instance;
    }

    /**
     * The download manager is the application-level instance also injected into MainActivity and
     * DownloadsActivity. The settings repository and offline store are built fresh for this
     * service.
     */
    private OfflineDownloadService fillOfflineService(OfflineDownloadService instance) {
      OfflineDownloadServiceInjector.injectDownloadManager(instance, (x7.o_2) appComponent.downloadManagerProvider.get());
      OfflineDownloadServiceInjector.injectSettingsRepository(instance, appComponent.createSettingsRepository());
      OfflineDownloadServiceInjector.injectOfflineStore(instance, appComponent.createOfflineStore());
      return instance;
    }

    private PlayerController createPlayerController() {
      return new PlayerController(ProvideNotificationChannelFactory.provide(serviceModule), ProvideNotificationIdFactory.provide(serviceModule), new MediaItemMapper(), new Logger(), appComponent.createAuthPreferences());
    }

    private PlaybackController createPlaybackController() {
      return ProvidePlaybackControllerFactory.provide(serviceModule, service, createExoPlayer(), createPlayerController(), new PlayerSwitchPolicy(), createProgressTracker(), createNotificationBuilder(), provideServiceScope(), appComponent.createVideoRepository());
    }

    /**
     * Service and activity progress trackers both take localPreferencesProvider (application id
     * 6).
     */
    private ProgressTracker createProgressTracker() {
      return new ProgressTracker((LocalPreferences) appComponent.localPreferencesProvider.get());
    }
  }

  private static final class ViewModelComponentBuilder implements vb.d_2 {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private P_2 lifecycleOwner;

    private sb.c_2 savedStateRegistry;

    /**
     * Both lifecycleOwner (set by c) and savedStateRegistry (set by b) must be set before this.
     * Each is passed with its class to Ab.c_2.a. Every component gets new UpgradeModule,
     * BillingModule, SubscriptionsModule and ContentModule instances.
     */
    @Override
    public ViewModelComponent a() {
      Ab.c_2.a(lifecycleOwner, P_2.class);
      Ab.c_2.a(savedStateRegistry, sb.c_2.class);
      return new ViewModelComponentImpl(appComponent, retainedComponent, new UpgradeModule(), new BillingModule(), new SubscriptionsModule(), new ContentModule(), lifecycleOwner, savedStateRegistry);
    }

    @Override
    public ViewModelComponentBuilder c(P_2 lifecycleOwner) {
      this.lifecycleOwner = Ab.c_2.b(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(sb.c_2 savedStateRegistry) {
      this.savedStateRegistry = Ab.c_2.b(savedStateRegistry);
      return this;
    }

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  /**
   * This is the per-activity component. Its provider fields belong to this instance, so one
   * activity's overlays, controllers and kill-switch checker are held apart from another's;
   * application-level providers are reached through appComponent.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final ActivityModule activityModule;

    private final PlayerUiModule playerUiModule;

    private final OfflinePlayerModule mediaPostModule;

    private final ActivityComponentImpl selfComponent = this;

    private final Activity activity;

    private final RetainedComponentImpl retainedComponent;

    private final AppComponentImpl appComponent;

    private Ab.d_2 killSwitchConfigProvider;

    private Ab.d_2 killSwitchProvider;

    private Ab.d_2 playerServiceConnectionProvider;

    private Ab.d_2 overlayStateProvider;

    private Ab.d_2 playerViewControllerProvider;

    private Ab.d_2 controlsOverlayProvider;

    private Ab.d_2 fullScreenHandlerProvider;

    private Ab.d_2 settingsOverlayProvider;

    private Ab.d_2 postOverlayProvider;

    private Ab.d_2 fullScreenManagerProvider;

    private Ab.d_2 errorOverlayProvider;

    private Ab.d_2 loadingIndicatorProvider;

    private Ab.d_2 titleBarProvider;

    private Ab.d_2 errorViewProvider;

    private Ab.d_2 videoSettingsProvider;

    private Ab.d_2 offlineFullScreenHandlerProvider;

    private Ab.d_2 lifecycleProvider;

    private Ab.d_2 offlinePlayerControllerProvider;

    private Ab.d_2 offlineFullScreenManagerProvider;

    private Ab.d_2 doubleTapControllerProvider;

    /**
     * The activity and modules are assigned before initialize, so the providers created there find
     * them set when get() reads them.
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
     * This pairs the view model keys with a new ViewModelComponentBuilder tied to this activity's
     * retained component; a new builder is made on each call.
     */
    @Override
    public wb.a_2.b_2 a() {
      return wb.b_2.a(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, retainedComponent));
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
     * The 13 given to y_2.c equals the number of .f(...) entries that follow. The names here must
     * be the same strings that ViewModelComponentImpl.a() uses as keys for its providers:
     * ViewModelKeyNames and ViewModelClassNames hold the same value for each field name, and a
     * name present in only one of the two maps has nothing to match in the other. Add or remove an
     * entry in both places and adjust the 13 in both.
     */
    public Map getViewModelKeys() {
      return Ab.b_2.b(y_2.c(13).f(ViewModelKeyNames.playbackPreferences, PlaybackPreferencesKey.provide()).f(ViewModelKeyNames.downloads, DownloadsKey.provide()).f(ViewModelKeyNames.tracking, app.emoji.TrackingKey.provide())
          .f(ViewModelKeyNames.content, app.upgrade.mvi.ContentKey.provide()).f(ViewModelKeyNames.membership, M4.MembershipKey.provide()).f(ViewModelKeyNames.autoplay, AutoplayKey.provide()).f(ViewModelKeyNames.playerSettings, PlayerSettingsKey.provide())
          .f(ViewModelKeyNames.autoplayToggle, AutoplayToggleKey.provide()).f(ViewModelKeyNames.billing, R3.BillingKey.provide()).f(ViewModelKeyNames.tiers, S4.TiersKey.provide()).f(ViewModelKeyNames.checkout, J4.CheckoutKey.provide())
          .f(ViewModelKeyNames.restore, T4.RestoreKey.provide()).f(ViewModelKeyNames.verification, Z4.VerificationKey.provide()).a());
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
     * The order is dependency-first, as in the application component. 1 comes before 0 because the
     * kill-switch checker reads its config. 2 and 4 come before 5. 4 and 5 come before 6, 7, 10
     * and 12. 8 comes before 7 and 14. 6 and 7 come before 3, because createPlaybackStateCombiner
     * reads both. 16 and 17 come before 15, and 16 comes before 19.
     */
    private void initialize(final PlayerUiModule playerUiModule, final OfflinePlayerModule mediaPostModule,
        final ActivityModule activityModule, final Activity activity) {
      this.killSwitchConfigProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 1));
      this.killSwitchProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 0));
      this.playerServiceConnectionProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 2));
      this.overlayStateProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 4));
      this.playerViewControllerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 5));
      this.controlsOverlayProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 6));
      this.fullScreenHandlerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 8));
      this.settingsOverlayProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 7));
      this.postOverlayProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 3));
      this.fullScreenManagerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 9));
      this.errorOverlayProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 10));
      this.loadingIndicatorProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 11));
      this.titleBarProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 12));
      this.errorViewProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 13));
      this.videoSettingsProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 14));
      this.offlineFullScreenHandlerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 16));
      this.lifecycleProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 17));
      this.offlinePlayerControllerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 15));
      this.offlineFullScreenManagerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 18));
      this.doubleTapControllerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, selfComponent, 19));
    }

    private DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
      DownloadsActivityInjector.injectOfflineMediaDependencies(instance, createOfflineMediaDependencies());
      DownloadsActivityInjector.injectVideoRepository(instance, createOfflineDownloadController());
      DownloadsActivityInjector.injectDownloadManager(instance, (x7.o_2) appComponent.downloadManagerProvider.get());
      DownloadsActivityInjector.injectCastController(instance, appComponent.createCastController());
      return instance;
    }

    private ExternalIntegrationActivity injectExternalIntegrationActivity(ExternalIntegrationActivity instance) {
      ExternalIntegrationActivityInjector.injectLogger(instance, new Logger());
      ExternalIntegrationActivityInjector.injectBuildInfo(instance, new BuildInfo());
      ExternalIntegrationActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      ExternalIntegrationActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      MainActivityInjector.injectSubscriptionProvider(instance, appComponent.createSubscriptionProvider());
      MainActivityInjector.injectMainUrlParser(instance, createMainUrlParser());
      MainActivityInjector.injectWebViewDelegate(instance, createWebViewDelegate());
      MainActivityInjector.injectDeviceRegistrar(instance, createDeviceRegistrar());
      MainActivityInjector.injectLogger(instance, new Logger());
      MainActivityInjector.injectBuildInfo(instance, new BuildInfo());
      MainActivityInjector.injectCastMediaRouter(instance, createCastMediaRouter());
      MainActivityInjector.injectMediaPostDependencies(instance, createMediaPostDependencies());
      MainActivityInjector.injectUrlMatcher(instance, new UrlMatcher());
      MainActivityInjector.injectOfflineManager(instance, (OfflineManager) appComponent.offlineManagerProvider.get());
      MainActivityInjector.injectDownloadManager(instance, (x7.o_2) appComponent.downloadManagerProvider.get());
      MainActivityInjector.injectLocalPreferences(instance, (LocalPreferences) appComponent.localPreferencesProvider.get());
      MainActivityInjector.injectCastController(instance, appComponent.createCastController());
      MainActivityInjector.injectStorageConfig(instance, ProvideStorageConfigFactory.provide(appComponent.storageModuleRef));
      MainActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private ManageSubscriptionActivity injectManageSubscriptionActivity(ManageSubscriptionActivity instance) {
      ManageSubscriptionActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      return instance;
    }

    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      SignUpActivityInjector.injectSignUpValidator(instance, new SignUpValidator());
      SignUpActivityInjector.injectDeviceRegistrar(instance, createDeviceRegistrar());
      SignUpActivityInjector.injectLogger(instance, new Logger());
      SignUpActivityInjector.injectBuildInfo(instance, new BuildInfo());
      SignUpActivityInjector.injectCacheRepository(instance, appComponent.createCacheRepository());
      return instance;
    }

    private SubscriptionUpgradeBottomSheetActivity injectSubscriptionUpgradeActivity(SubscriptionUpgradeBottomSheetActivity instance) {
      BaseActivityInjector.injectKillSwitchChecker(instance, (KillSwitchChecker) killSwitchProvider.get());
      return instance;
    }

    private UpgradeVersionActivity injectUpgradeVersionActivity(UpgradeVersionActivity instance) {
      UpgradeVersionActivityInjector.injectStoreLauncher(instance, new StoreLauncher());
      return instance;
    }

    private PlaybackSpeedController createPlaybackSpeedController() {
      return new PlaybackSpeedController((PlayerState) appComponent.playerStateProvider.get(), createPlaybackSpeedMenuFactory(), createCoroutineScope());
    }

    private OrientationListener createOrientationListener() {
      return new OrientationListener(createContext(), createCoroutineScope());
    }

    private ActivityInfo createActivityInfo() {
      return new ActivityInfo(activity);
    }

    private wd.e_2 createOfflineStateFlow() {
      return ProvideOfflineStateFlowFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    private DownloadsViewModelProvider createViewModelProvider() {
      return ProvideDownloadsViewModelProviderFactory.provide(mediaPostModule, activity);
    }

    private VideoFullScreenProvider createVideoFullScreenProvider() {
      return app.di.ProvideVideoFullScreenProviderFactory.provide(playerUiModule, activity);
    }

    private Resources createResources() {
      return ProvideResourcesFactory.provide(playerUiModule, activity);
    }

    private ViewsContainer createViewsContainer() {
      return ProvidePlayerViewsFactory.provide(playerUiModule, activity);
    }

    private ActivityStateTracker createActivityStateTracker() {
      return new ActivityStateTracker(createComponentActivity());
    }

    private com.google.android.gms.cast.framework.w_2 createCastSessionHolder() {
      return playerUiModule.provideCastSession(appComponent.createCastContext());
    }

    private CaptionToggleController createCaptionToggleController() {
      return new CaptionToggleController(createCoroutineScope(), (PlayerState) appComponent.playerStateProvider.get());
    }

    private ProgressTracker createProgressTracker() {
      return new ProgressTracker((LocalPreferences) appComponent.localPreferencesProvider.get());
    }

    private QualitySelectionPresenter createQualitySelectionPresenter() {
      return new QualitySelectionPresenter(createResources(), createCoroutineScope(), (PlayerState) appComponent.playerStateProvider.get(), createPlaybackSpeedMenuFactory(), createProgressTracker(), (LocalPreferences) appComponent.localPreferencesProvider.get());
    }

    private VisibilityBinder createVisibilityBinder() {
      return ProvideViewsBinderFactory.provide(playerUiModule, createViewsContainer());
    }

    private PlaybackSpeedMenuFactory createPlaybackSpeedMenuFactory() {
      return new PlaybackSpeedMenuFactory(createResources());
    }

    /**
     * This reads the controls overlay (id 6) and settings overlay (id 7). Post overlay (id 3)
     * calls this from its case, so it has to be assigned after both.
     */
    private OverlayCoordinator createPlaybackStateCombiner() {
      return new OverlayCoordinator((ControlsOverlay) controlsOverlayProvider.get(), (SettingsOverlay) settingsOverlayProvider.get());
    }

    private AudioStyledPlayerView createAudioStyledPlayerView() {
      return ProvideAudioStyledPlayerViewFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    private CastMediaRouter createCastMediaRouter() {
      return new CastMediaRouter(createCastSessionHolder());
    }

    private androidx.activity.f_2 createComponentActivity() {
      return ProvideHostActivityFactory.provide(playerUiModule, activity);
    }

    private ConstraintLayout createRootLayout() {
      return ProvideRootLayoutFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    private Context createContext() {
      return ProvideActivityContextFactory.provide(playerUiModule, activity);
    }

    private CustomDoubleTapOverlay createDoubleTapOverlay() {
      return ProvideDoubleTapOverlayFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    private ActivityStateHolder createActivityStateHolder() {
      return new ActivityStateHolder(activity);
    }

    private CustomDoubleTapPlayerView createDoubleTapPlayerView() {
      return ProvideDoubleTapPlayerViewFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    private MediaPopupMenu createMediaPopupMenu() {
      return new MediaPopupMenu(activity, createOfflineDownloadController());
    }

    private DeviceRegistrar createDeviceRegistrar() {
      return new DeviceRegistrar(new RegistrationClient(), createActivityStateHolder(), new Logger());
    }

    /**
     * This takes the same arguments as AppComponentImpl.createVideoRepository, but its UserSession
     * comes from createMediaDataUpdateStore. Every call is a new repository.
     * createMediaPostDependencies reaches this twice, directly and through createMediaPopupMenu,
     * so MainActivity's media post holds two separate repositories.
     */
    private VideoRepository createOfflineDownloadController() {
      return new VideoRepository(yb.b_2.a(appComponent.appModuleRef), ProvideDownloadConfigFactory.provide(appComponent.networkModuleRef), (x7.o_2) appComponent.downloadManagerProvider.get(), new Logger(), createMediaDataUpdateStore());
    }

    private MediaPostResolver createMediaPostResolver() {
      return new MediaPostResolver(new UrlMatcher());
    }

    /**
     * This is not held in a field: each caller gets whatever ProvideActivityScopeFactory returns
     * for this activity on that call.
     */
    private O_2 createCoroutineScope() {
      return ProvideActivityScopeFactory.provide(playerUiModule, activity);
    }

    private MainUrlParser createMainUrlParser() {
      return new MainUrlParser(new UrlMatcher());
    }

    /**
     * The root layout, aspect ratio frame, double-tap views, audio view and offline state flow all
     * call this. Each one asks ProvidePlayerViewHolderFactory again with the same activity.
     */
    private PlayerViewHolder createPlayerViewHolder() {
      return ProvidePlayerViewHolderFactory.provide(mediaPostModule, activity);
    }

    private UserSession createMediaDataUpdateStore() {
      return new UserSession(yb.b_2.a(appComponent.appModuleRef));
    }

    /**
     * PlayerServiceConnection here comes from this component's id 2, built from the activity
     * context, not the application-level one (app id 5) that PlaybackSource and PlayerState use.
     * The two are separate bindings of the same type.
     */
    private MediaPostDependencies createMediaPostDependencies() {
      return new MediaPostDependencies((PlayerState) appComponent.playerStateProvider.get(), (PlayerServiceConnection) playerServiceConnectionProvider.get(),
          (PostOverlay) postOverlayProvider.get(), (FullScreenHandler) fullScreenHandlerProvider.get(), createQualitySelectionPresenter(), createCaptionToggleController(),
          (VideoFullScreenManager) fullScreenManagerProvider.get(), (OverlayState) overlayStateProvider.get(),
          (SettingsOverlay) settingsOverlayProvider.get(),
          (ControlsOverlay) controlsOverlayProvider.get(),
          (ErrorOverlay) errorOverlayProvider.get(), createMediaPostResolver(),
          (KillSwitchChecker) killSwitchProvider.get(), (PlayerViewController) playerViewControllerProvider.get(), (LoadingIndicator) loadingIndicatorProvider.get(),
          (TitleBar) titleBarProvider.get(), (ErrorView) errorViewProvider.get(), createOfflineDownloadController(), appComponent.createSubscriptionProvider(), new Logger(), new BuildInfo(), new UrlMatcher(), createMediaPopupMenu(),
          (VideoSettings) videoSettingsProvider.get());
    }

    private WebViewDelegate createWebViewDelegate() {
      return new WebViewDelegate(new UrlMatcher());
    }

    private MediaPostViews createMediaPostViews() {
      return ProvideControlViewsFactory.provide(playerUiModule, createViewsContainer());
    }

    private PlayerProvider createPlayerProvider() {
      return ProvideSystemUiControllerFactory.provide(playerUiModule, activity);
    }

    private AudioOverlay createAudioOverlay() {
      return new AudioOverlay(createAudioStyledPlayerView(), (PlayerState) appComponent.playerStateProvider.get(), createPlaybackSpeedController(), createOfflineStateFlow(), createCoroutineScope());
    }

    private OfflineVideoAspectRatioController createOfflineVideoAspectRatioController() {
      return new OfflineVideoAspectRatioController(createAspectRatioFrame(), createOfflineStateFlow(), createCoroutineScope());
    }

    private AspectRatioFrameLayout createAspectRatioFrame() {
      return ProvideAspectRatioFrameLayoutFactory.provide(mediaPostModule, createPlayerViewHolder());
    }

    /**
     * createOfflineStateFlow is reached twice here, through
     * createOfflineVideoAspectRatioController and createAudioOverlay, and case 15 asks for it
     * again. Caption toggle and quality selection are built fresh, apart from the ones in
     * MediaPostDependencies.
     */
    private OfflineMediaDependencies createOfflineMediaDependencies() {
      return new OfflineMediaDependencies((PlayerState) appComponent.playerStateProvider.get(), (PlayerServiceConnection) playerServiceConnectionProvider.get(), createRootLayout(),
          (OfflinePlayerController) offlinePlayerControllerProvider.get(), createOfflineVideoAspectRatioController(), (VideoFullScreenManager) offlineFullScreenManagerProvider.get(), createCaptionToggleController(), createAudioOverlay(), createQualitySelectionPresenter(), (FullScreenHandler) offlineFullScreenHandlerProvider.get(),
          (DoubleTapController) doubleTapControllerProvider.get());
    }

    /**
     * Creates the activity-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Ab.d_2 {
      private final AppComponentImpl appComponent;

      private final ActivityComponentImpl activityComponent;

      private final RetainedComponentImpl retainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          ActivityComponentImpl activityComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // The checker is tied to this activity and reads its config from id 1.
          return new KillSwitchChecker(activityComponent.activity, (KillSwitchConfig) activityComponent.killSwitchConfigProvider.get());
          case 1:
          return ProvideKillSwitchConfigFactory.provide(activityComponent.activityModule);
          case 2:
          // This is built from the activity context, unlike application id 5, which takes
          // yb.b_2.a(appModuleRef).
          return ProvideActivityServiceConnectionFactory.provide(activityComponent.playerUiModule, activityComponent.createContext());
          case 3:
          return ProvidePostOverlayFactory.provide(activityComponent.playerUiModule, (PlayerState) appComponent.playerStateProvider.get(), activityComponent.createViewsContainer(),
              (OverlayState) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerViewController) activityComponent.playerViewControllerProvider.get(), activityComponent.createPlaybackStateCombiner());
          case 4:
          return ProvideOverlayStateFactory.provide(activityComponent.playerUiModule, activityComponent.createMediaPostViews(), activityComponent.createCoroutineScope());
          case 5:
          return ProvidePlayerViewControllerFactory.provide(activityComponent.playerUiModule, (OverlayState) activityComponent.overlayStateProvider.get(),
              activityComponent.createCoroutineScope(), (PlayerServiceConnection) activityComponent.playerServiceConnectionProvider.get());
          case 6:
          return ProvideControlsOverlayFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (OverlayState) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerState) appComponent.playerStateProvider.get(), (PlayerViewController) activityComponent.playerViewControllerProvider.get(), activityComponent.createPlaybackSpeedController());
          case 7:
          return ProvideSettingsOverlayFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (OverlayState) activityComponent.overlayStateProvider.get(), (FullScreenHandler) activityComponent.fullScreenHandlerProvider.get(),
              activityComponent.createCoroutineScope(), (PlayerState) appComponent.playerStateProvider.get(), (PlayerViewController) activityComponent.playerViewControllerProvider.get());
          case 8:
          return ProvideFullScreenHandlerFactory.provide(activityComponent.playerUiModule, activityComponent.createComponentActivity(), activityComponent.createActivityInfo(), (PlayerViewController) activityComponent.playerViewControllerProvider.get(), (PlayerState) appComponent.playerStateProvider.get(),
              activityComponent.createActivityStateTracker(), activityComponent.createPlayerProvider());
          case 9:
          return ProvideFullScreenManagerFactory.provide(activityComponent.playerUiModule, activityComponent.createComponentActivity(), new OrientationHelper(), activityComponent.createOrientationListener(), (PlayerState) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerViewController) activityComponent.playerViewControllerProvider.get(), activityComponent.createVideoFullScreenProvider(), activityComponent.createPlayerProvider());
          case 10:
          return ProvideErrorOverlayFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (OverlayState) activityComponent.overlayStateProvider.get(), activityComponent.createCoroutineScope(),
              (PlayerViewController) activityComponent.playerViewControllerProvider.get());
          case 11:
          return ProvideLoadingIndicatorFactory.provide(activityComponent.playerUiModule, activityComponent.createVisibilityBinder(), (PlayerViewController) activityComponent.playerViewControllerProvider.get(), activityComponent.createCoroutineScope());
          case 12:
          return ProvideTitleBarFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(),
              (OverlayState) activityComponent.overlayStateProvider.get(), (PlayerViewController) activityComponent.playerViewControllerProvider.get(),
              activityComponent.createCoroutineScope());
          case 13:
          return ProvideErrorViewFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(), activityComponent.createCoroutineScope());
          case 14:
          return ProvideVideoSettingsFactory.provide(activityComponent.playerUiModule, activityComponent.createViewsContainer(), (FullScreenHandler) activityComponent.fullScreenHandlerProvider.get(), activityComponent.createCoroutineScope(), (PlayerState) appComponent.playerStateProvider.get(),
              (PlayerViewController) activityComponent.playerViewControllerProvider.get());
          case 15:
          // The offline controller uses the offline full screen handler (id 16), not the online
          // one (id 8), and the lifecycle from id 17.
          return ProvideOfflinePlayerControllerFactory.provide(activityComponent.mediaPostModule, activityComponent.createDoubleTapPlayerView(), activityComponent.createDoubleTapOverlay(), (FullScreenHandler) activityComponent.offlineFullScreenHandlerProvider.get(), (PlayerState) appComponent.playerStateProvider.get(),
              (androidx.lifecycle.m_2) activityComponent.lifecycleProvider.get(), activityComponent.createOfflineStateFlow());
          case 16:
          return ProvideOfflineFullScreenHandlerFactory.provide(activityComponent.mediaPostModule, activityComponent.createComponentActivity(), activityComponent.createActivityInfo(), (PlayerState) appComponent.playerStateProvider.get(), activityComponent.createActivityStateTracker(), activityComponent.createPlayerProvider(),
              activityComponent.createPlayerViewHolder());
          case 17:
          return ProvideLifecycleFactory.provide(activityComponent.playerUiModule, activityComponent.createComponentActivity());
          case 18:
          // Unlike ids 15, 16 and 19, this uses playerUiModule, not mediaPostModule. It takes no
          // PlayerViewController, and it alone receives the downloads view model provider.
          return ProvideOfflineFullScreenManagerFactory.provide(activityComponent.playerUiModule, activityComponent.createComponentActivity(), new OrientationHelper(), activityComponent.createOrientationListener(), (PlayerState) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              activityComponent.createVideoFullScreenProvider(), activityComponent.createPlayerProvider(), activityComponent.createViewModelProvider());
          case 19:
          return ProvideDoubleTapControllerFactory.provide(activityComponent.mediaPostModule, activityComponent.createDoubleTapPlayerView(), (FullScreenHandler) activityComponent.offlineFullScreenHandlerProvider.get(), (PlayerState) appComponent.playerStateProvider.get(), activityComponent.createCoroutineScope(),
              activityComponent.createComponentActivity());
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Class names of the view models, used as keys of the view model key map.
     */
    private abstract static class ViewModelKeyNames {
      /**
       * Every value here must equal the field of the same name in
       * ViewModelComponentImpl.ViewModelClassNames.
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
   * This is the view-model-level component, built per activity request from
   * ActivityComponentImpl.a(). It reaches application bindings through appComponent, and its own
   * repositories and managers sit in provider fields.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final SubscriptionsModule subscriptionsModule;

    private final BillingModule billingModule;

    private final UpgradeModule upgradeModule;

    private final ContentModule contentModule;

    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private final ViewModelComponentImpl self = this;

    private Ab.d_2 playbackPreferencesViewModelProvider;

    private Ab.d_2 downloadsViewModelProvider;

    private Ab.d_2 trackingViewModelProvider;

    private Ab.d_2 subscriptionRepositoryProvider;

    private Ab.d_2 billingClientProvider;

    private Ab.d_2 billingManagerProvider;

    private Ab.d_2 feedPostTiersProvider;

    private Ab.d_2 tiersUseCaseProvider;

    private Ab.d_2 upgradeOptionsProvider;

    private Ab.d_2 contentRepositoryProvider;

    private Ab.d_2 contentViewModelProvider;

    private Ab.d_2 checkoutRepositoryProvider;

    private Ab.d_2 membershipViewModelProvider;

    private Ab.d_2 autoplayViewModelProvider;

    private Ab.d_2 playerSettingsViewModelProvider;

    private Ab.d_2 autoplayToggleViewModelProvider;

    private Ab.d_2 billingViewModelProvider;

    private Ab.d_2 tiersRepositoryProvider;

    private Ab.d_2 tiersViewModelProvider;

    private Ab.d_2 checkoutViewModelProvider;

    private Ab.d_2 restoreManagerProvider;

    private Ab.d_2 restoreViewModelProvider;

    private Ab.d_2 verificationRepositoryProvider;

    private Ab.d_2 verificationViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent, UpgradeModule upgradeModule,
        BillingModule billingModule, SubscriptionsModule subscriptionsModule,
        ContentModule contentModule, P_2 lifecycleOwnerParam,
        sb.c_2 savedStateRegistryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.subscriptionsModule = subscriptionsModule;
      this.billingModule = billingModule;
      this.upgradeModule = upgradeModule;
      this.contentModule = contentModule;
      initialize(upgradeModule, billingModule, subscriptionsModule, contentModule, lifecycleOwnerParam, savedStateRegistryParam);
    }

    @Override
    public Map a() {
      // The 13 given to y_2.c equals the number of providers added, and must stay equal to the key
      // count in ActivityComponentImpl.getViewModelKeys.
      return Ab.b_2.b(y_2.c(13).f(ViewModelClassNames.playbackPreferences, playbackPreferencesViewModelProvider).f(ViewModelClassNames.downloads, downloadsViewModelProvider).f(ViewModelClassNames.tracking, trackingViewModelProvider).f(ViewModelClassNames.content, contentViewModelProvider).f(ViewModelClassNames.membership, membershipViewModelProvider).f(ViewModelClassNames.autoplay, autoplayViewModelProvider)
          .f(ViewModelClassNames.playerSettings, playerSettingsViewModelProvider).f(ViewModelClassNames.autoplayToggle, autoplayToggleViewModelProvider).f(ViewModelClassNames.billing, billingViewModelProvider).f(ViewModelClassNames.tiers, tiersViewModelProvider).f(ViewModelClassNames.checkout, checkoutViewModelProvider).f(ViewModelClassNames.restore, restoreViewModelProvider).f(ViewModelClassNames.verification, verificationViewModelProvider).a());
    }

    @Override
    public Map b() {
      return y_2.n();
    }

    /**
     * The order is dependency-first. 6 comes before 5. 4, 5, 7, 8, 9 and 10 come before 3, because
     * the content view model reads the linker, and the linker reads 4, 5, 7 and 8. 12 comes before
     * 11, 18 before 17, 21 before 20, and 23 before 22.
     */
    private void initialize(final UpgradeModule upgradeModule,
        final BillingModule billingModule, final SubscriptionsModule subscriptionsModule,
        final ContentModule contentModule, P_2 lifecycleOwnerParam,
        sb.c_2 savedStateRegistryParam) {
      // The view model providers are plain SwitchingProvider objects, not passed through Ab.a_2.a,
      // so every get() on them constructs a new view model. Repositories, the billing client and
      // the managers go through Ab.a_2.a.
      this.playbackPreferencesViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 0);
      this.downloadsViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 1);
      this.trackingViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 2);
      this.subscriptionRepositoryProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 4));
      this.billingClientProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 6));
      this.billingManagerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 5));
      this.feedPostTiersProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 7));
      this.tiersUseCaseProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 8));
      this.upgradeOptionsProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 9));
      this.contentRepositoryProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 10));
      this.contentViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 3);
      this.checkoutRepositoryProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 12));
      this.membershipViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 11);
      this.autoplayViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 13);
      this.playerSettingsViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 14);
      this.autoplayToggleViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 15);
      this.billingViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 16);
      this.tiersRepositoryProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 18));
      this.tiersViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 17);
      this.checkoutViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 19);
      this.restoreManagerProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 21));
      this.restoreViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 20);
      this.verificationRepositoryProvider = Ab.a_2.a(new SwitchingProvider(appComponent, retainedComponent, self, 23));
      this.verificationViewModelProvider = new SwitchingProvider(appComponent, retainedComponent, self, 22);
    }

    /**
     * This builds its own TiersRepositoryImpl through createTiersRepository instead of reading
     * tiersRepositoryProvider (id 18). The content view model's tiers repository is therefore a
     * different object from the one the tiers view model (id 17) gets, though both draw on the
     * same billing manager, feed tiers and use case providers.
     */
    private SubscriptionLinker createSubscriptionLinker() {
      return new SubscriptionLinker((SubscriptionRepository) subscriptionRepositoryProvider.get(), createTiersRepository());
    }

    private DisplayMetricsProvider createDisplayMetricsProvider() {
      return new DisplayMetricsProvider(yb.b_2.a(appComponent.appModuleRef));
    }

    private TiersRepositoryImpl createTiersRepository() {
      return new TiersRepositoryImpl((BillingManager) billingManagerProvider.get(), (FeedPostTiers) feedPostTiersProvider.get(), (TiersUseCase) tiersUseCaseProvider.get(), createTierListMapper());
    }

    private TierListMapper createTierListMapper() {
      return new TierListMapper(createDisplayMetricsProvider());
    }

    /**
     * Creates the view-model-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Ab.d_2 {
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

      @Override
      public Object get() {
        // Cases 5, 16, 20 and 21 all read billingClientProvider (id 6), so the billing manager,
        // billing view model, restore manager and restore view model are given what that one
        // provider returns.
        switch (id) {
          case 0:
          return new E4.p_2(appComponent.createAuthPreferences());
          case 1:
          return new t_2(appComponent.createVideoRepository(), ProvideDownloadConfigFactory.provide(appComponent.networkModuleRef), new Logger());
          case 2:
          return new m4.f_2((Analytics) appComponent.analyticsProvider.get());
          case 3:
          return new v4.f_2(viewModelComponent.createSubscriptionLinker(), (UpgradeOptions) viewModelComponent.upgradeOptionsProvider.get(), new Logger(), (ContentRepository) viewModelComponent.contentRepositoryProvider.get());
          case 4:
          return ProvideSubscriptionRepositoryFactory.provide(viewModelComponent.subscriptionsModule);
          case 5:
          return ProvideBillingManagerFactory.provide(viewModelComponent.subscriptionsModule, (BillingClientWrapper) viewModelComponent.billingClientProvider.get());
          case 6:
          return ProvideBillingClientFactory.provide(viewModelComponent.billingModule, yb.b_2.a(appComponent.appModuleRef));
          case 7:
          return ProvideFeedPostTiersFactory.provide(viewModelComponent.subscriptionsModule);
          case 8:
          return ProvideTiersUseCaseFactory.provide(viewModelComponent.subscriptionsModule);
          case 9:
          return ProvideUpgradeOptionsFactory.provide(viewModelComponent.upgradeModule);
          case 10:
          return ProvideContentRepositoryFactory.provide(viewModelComponent.contentModule, yb.b_2.a(appComponent.appModuleRef));
          case 11:
          return new M4.e_2((SubscriptionRepository) viewModelComponent.subscriptionRepositoryProvider.get(), (CheckoutRepository) viewModelComponent.checkoutRepositoryProvider.get());
          case 12:
          return ProvideCheckoutRepositoryFactory.provide(viewModelComponent.subscriptionsModule);
          case 13:
          return new x_2((AutoplayManager) appComponent.autoplayManagerProvider.get());
          case 14:
          return new E4.A_2(appComponent.createAuthPreferences());
          case 15:
          return new E4.F_2((AutoplayManager) appComponent.autoplayManagerProvider.get());
          case 16:
          return new R3.c_2((BillingClientWrapper) viewModelComponent.billingClientProvider.get());
          case 17:
          return new S4.d_2((SubscriptionRepository) viewModelComponent.subscriptionRepositoryProvider.get(), (TiersRepository) viewModelComponent.tiersRepositoryProvider.get());
          case 18:
          return ProvideTiersRepositoryFactory.provide(viewModelComponent.subscriptionsModule, (BillingManager) viewModelComponent.billingManagerProvider.get(), (FeedPostTiers) viewModelComponent.feedPostTiersProvider.get(),
              (TiersUseCase) viewModelComponent.tiersUseCaseProvider.get(), viewModelComponent.createTierListMapper());
          case 19:
          return new J4.d_2((CheckoutRepository) viewModelComponent.checkoutRepositoryProvider.get());
          case 20:
          // The CacheRepository comes from the application component and is new for each restore
          // view model.
          return new T4.e_2((RestoreManager) viewModelComponent.restoreManagerProvider.get(), (BillingClientWrapper) viewModelComponent.billingClientProvider.get(), appComponent.createCacheRepository());
          case 21:
          return ProvideRestoreManagerFactory.provide(viewModelComponent.subscriptionsModule, (BillingClientWrapper) viewModelComponent.billingClientProvider.get());
          case 22:
          return new Z4.e_2((VerificationRepository) viewModelComponent.verificationRepositoryProvider.get());
          case 23:
          return ProvideVerificationRepositoryFactory.provide(viewModelComponent.subscriptionsModule);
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
   * b(...) must be called before a(). Each activity component gets new PlayerUiModule,
   * OfflinePlayerModule and ActivityModule instances.
   */
  private static final class ActivityComponentBuilder implements vb.a_2 {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private Activity activity;

    @Override
    public ActivityComponentBuilder b(Activity activity) {
      this.activity = Ab.c_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponent a() {
      Ab.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, new PlayerUiModule(), new OfflinePlayerModule(), new ActivityModule(), activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  /**
   * The lifecycle must be set through b(...) before a(); it is passed with its class to Ab.c_2.a.
   */
  private static final class RetainedComponentBuilder implements vb.b_2 {
    private final AppComponentImpl appComponent;

    private xb.f_2 lifecycle;

    @Override
    public RetainedComponent a() {
      Ab.c_2.a(lifecycle, xb.f_2.class);
      return new RetainedComponentImpl(appComponent, lifecycle);
    }

    @Override
    public RetainedComponentBuilder b(xb.f_2 lifecycle) {
      this.lifecycle = Ab.c_2.b(lifecycle);
      return this;
    }

    private RetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * This component sits between the application and activity components. Every
   * ActivityComponentBuilder from b() carries this instance, and the view model components built
   * from those activities keep it as well.
   */
  private static final class RetainedComponentImpl extends RetainedComponent {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl selfComponent = this;

    private Ab.d_2 lifecycleProvider;

    private RetainedComponentImpl(AppComponentImpl appComponent, xb.f_2 viewModelLifecycle) {
      this.appComponent = appComponent;
      initialize(viewModelLifecycle);
    }

    @Override
    public vb.a_2 b() {
      return new ActivityComponentBuilder(appComponent, selfComponent);
    }

    /**
     * The object comes from id 0 (xb.c_2.a()) and is cast to sb.a_2.
     */
    @Override
    public sb.a_2 a() {
      return (sb.a_2) lifecycleProvider.get();
    }

    private void initialize(final xb.f_2 viewModelLifecycle) {
      this.lifecycleProvider = Ab.a_2.a(new SwitchingProvider(appComponent, selfComponent, 0));
    }

    /**
     * Creates the retained-scoped binding selected by {@code id}.
     */
    private static final class SwitchingProvider implements Ab.d_2 {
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
        switch (id) {
          case 0:
          return xb.c_2.a();
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
