/*
 * Builds and wires the app's dependency graph. Builder creates a root component that holds one
 * lazily made instance of most repositories, network clients, the database and helpers, and hands
 * out child components for retained activity state, activities, fragments, views, ViewModels and
 * services. Components with bindings of their own resolve them through a SwitchingProvider whose
 * numeric id picks a case in get(); that case calls a constructor or module factory and reads
 * further dependencies from the provider fields of its own or a parent component. Scoped providers
 * wrap the switch in DoubleCheck or SingleCheck so later calls reuse the first object, while
 * ViewModel providers stay unwrapped and build a new ViewModel on every call. Children keep
 * references to their parents, so a fragment, activity or service sees the same root instances as
 * everything else. build() requires an ApplicationContextModule, and each component's initialize
 * must assign every provider field before any get() runs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule_ProvideAppRetrofitComponentFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule_ProvideCompanyRetrofitComponentFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule_ProvideOkHttpComponentFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule_ProvideTrackerRetrofitComponentFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideDriverApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideGeofenceApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideImageApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideNodeApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvidePricingApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideRouteApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideSimulationApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule_ProvideVehicleApiFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.InterceptorsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.InterceptorsModule_AuthInterceptorFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.InterceptorsModule_ChuckerInterceptorFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.InterceptorsModule_FlipperInterceptorFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.PreferencesModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.PreferencesModule_ProvidePreferencesFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.di.HiltWrapper_UseCaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di.DatabaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di.DatabaseModule_ProvideDatabaseFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di.DatabaseModule_ProvideNodeDaoFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di.DatabaseModule_ProvidePricingInfoDaoFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.AnalyticsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.AnalyticsModule_AppInformationProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.DispatcherModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.GPSTrackingModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideAnalyticsServiceFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideApiControllerFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideAppServiceFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideCompanyServiceFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideEnvSwitcherFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule_ProvideEnvironmentHandlerFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.TimingDrivingModule_ProvideTimingDrivingFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.UtilityModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.UtilityModule_ProvideImageUtilsFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.AppInfoDialogFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverReceiverDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverSenderDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.di.HiltWrapper_InAppModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotificationImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandEditorDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandReviewDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading.NodeSubmitLoadingDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.NodeDeliveryAddDriverNotesDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectDeliveryPointFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.SettingsMenuActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.SettingsMenuFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.di.HiltWrapper_SettingsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu.SettingsMapThemeDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsContextWrapperUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.log.TimberLog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.di.HiltWrapper_RepositoryModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.AnalyticsRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.DriverRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.GeofenceRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ImageRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.NodeRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.PricingRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ProjectRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.RouteRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SettingsRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SimulationRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.VehicleRepositoryImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddlewareImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.di.HiltWrapper_SwatMiddlewareModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPollingImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di.HiltWrapper_SwatPollingModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.manager.SwatPollingManager;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SocketServiceManager;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.HiltWrapper_SwatSocketModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule_BackoffStrategyFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule_ProvideGpsTrailFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule_ProvideScarletBuilderFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule_ProvideSwatSocketFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet.WaypointsFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet.WaypointsFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryActivity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryForTabletFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusDialog;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerMapboxFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.TripListFragment;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.TripListFragment_MembersInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCaseImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di.HiltWrapper_UtilityModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di.UtilityModule_Companion_ProvideCoroutineScopeFactory;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManagerImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManagerImpl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollectorImpl;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.retry.BackoffStrategy;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;

/**
 * Holder for the root component and all child component classes. The private constructor means it
 * is never instantiated, so all access goes through builder(). The nested classes are static, so
 * each one carries explicit references to its parent components rather than an enclosing instance.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on every call. Nothing is shared between builders, so two builders
   * followed by build() give two independent graphs, each with its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances whose provider methods need an object receiver. Modules left
   * null get a default instance in build(), except ApplicationContextModule, which has no default
   * and must be set by the caller.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApiModule apiModule;

    private ApiServiceModule apiServiceModule;

    /**
     * Source of the application Context. Every context-taking binding below reads it through
     * ApplicationContextModule_ProvideContextFactory, so build() refuses to continue without it.
     */
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private PreferencesModule preferencesModule;

    private UtilityModule utilityModule;

    private Builder() {
    }

    /**
     * Lets a caller replace the default AnalyticsModule. A null argument is rejected at once by
     * checkNotNull; it is not quietly replaced by a default later in build().
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    /**
     * The one setter that must be called before build(). If it is skipped, checkBuilderRequirement
     * in build() throws.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      // A null argument is still rejected even though the value is dropped. DispatcherModule's
      // provider is called statically further down (providesIoDispatcher() for TripListViewModel),
      // so no instance of the module is ever needed.
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder gPSTrackingModule(GPSTrackingModule gPSTrackingModule) {
      Preconditions.checkNotNull(gPSTrackingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_InAppModule(HiltWrapper_InAppModule hiltWrapper_InAppModule) {
      Preconditions.checkNotNull(hiltWrapper_InAppModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_RepositoryModule(HiltWrapper_RepositoryModule hiltWrapper_RepositoryModule) {
      Preconditions.checkNotNull(hiltWrapper_RepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SettingsModule(HiltWrapper_SettingsModule hiltWrapper_SettingsModule) {
      Preconditions.checkNotNull(hiltWrapper_SettingsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SwatMiddlewareModule(
        HiltWrapper_SwatMiddlewareModule hiltWrapper_SwatMiddlewareModule) {
      Preconditions.checkNotNull(hiltWrapper_SwatMiddlewareModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SwatPollingModule(
        HiltWrapper_SwatPollingModule hiltWrapper_SwatPollingModule) {
      Preconditions.checkNotNull(hiltWrapper_SwatPollingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SwatSocketModule(HiltWrapper_SwatSocketModule hiltWrapper_SwatSocketModule) {
      Preconditions.checkNotNull(hiltWrapper_SwatSocketModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder swatSocketModule(SwatSocketModule swatSocketModule) {
      // SwatSocketModule's factories for the socket, the Scarlet builder, the backoff strategy and
      // the GPS trail are all called statically in SingletonCImpl.SwitchingProvider. That is why
      // the instance passed here has no effect beyond the null check.
      Preconditions.checkNotNull(swatSocketModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UseCaseModule(HiltWrapper_UseCaseModule hiltWrapper_UseCaseModule) {
      Preconditions.checkNotNull(hiltWrapper_UseCaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UtilityModule(HiltWrapper_UtilityModule hiltWrapper_UtilityModule) {
      Preconditions.checkNotNull(hiltWrapper_UtilityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      // InterceptorsModule factories are static, for example authInterceptor(context,
      // preferences), so the supplied instance is only null-checked.
      Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule factories such as provideEnvSwitcher and provideApiController take no module
      // receiver, so this instance is never read.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    /**
     * Fills every unset optional module with a new default, requires the context module, then
     * passes all seven to SingletonCImpl. Calling build() twice on one Builder reuses the same
     * module objects but still creates two separate graphs with separate caches.
     */
    public App_HiltComponents.SingletonC build() {
      // A null field means no setter was called. A default is created only in that case and never
      // overwrites a module supplied through a setter.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      // Throws if applicationContextModule was never set. The defaults assigned just before it
      // stay on the Builder, but no component is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      // Argument order must match the SingletonCImpl constructor: analytics, api, apiService,
      // applicationContext, database, preferences, utility.
      return new SingletonCImpl(analyticsModule, apiModule, apiServiceModule, applicationContextModule, databaseModule, preferencesModule, utilityModule);
    }
  }

  /**
   * Root component. It owns one provider field per application-wide binding, most of them cached
   * for the life of this object, and creates the builders for retained-activity and service child
   * components.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Module references are kept as fields because SwitchingProvider reads them through
     * singletonCImpl at get() time, long after the constructor has returned. For example, case 3
     * passes preferencesModule to providePreferences.
     */
    private final PreferencesModule preferencesModule;

    private final ApplicationContextModule applicationContextModule;

    private final ApiServiceModule apiServiceModule;

    private final ApiModule apiModule;

    private final AnalyticsModule analyticsModule;

    private final UtilityModule utilityModule;

    private final DatabaseModule databaseModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder. The nested classes are
     * static, so this explicit pointer is the only way they reach this component's fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field below is assigned in initialize and is null until then. No get() may
     * run from the constructor before initialize finishes.
     */
    private Provider<TimberLog> timberLogProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<ProjectRepositoryImpl> projectRepositoryImplProvider;

    /**
     * Three Interceptor bindings of the same type are told apart only by the field that holds
     * them. Ids 8, 9 and 10 select the flipper, auth and chucker factories.
     */
    private Provider<Interceptor> flipperInterceptorProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider<Interceptor> chuckerInterceptorProvider;

    /**
     * One OkHttpComponent shared by all three RetrofitComponent bindings (ids 6, 22 and 29). Its
     * interceptor chain is therefore built once, whichever API is requested first.
     */
    private Provider<OkHttpComponent> provideOkHttpComponentProvider;

    private Provider<EnvSwitcher> provideEnvSwitcherProvider;

    private Provider<EnvironmentHandler> provideEnvironmentHandlerProvider;

    /**
     * The app RetrofitComponent (id 6) backs VehicleApi, DriverApi, SimulationApi, NodesApi,
     * PricingApi, RouteApi, GeofenceApi, ImageApi and the legacy ApiService.
     */
    private Provider<RetrofitComponent> provideAppRetrofitComponentProvider;

    private Provider<VehicleApi> provideVehicleApiProvider;

    private Provider<VehicleRepositoryImpl> vehicleRepositoryImplProvider;

    private Provider<SwatMiddlewareImpl> swatMiddlewareImplProvider;

    /**
     * One CoroutineScope shared by SwatPollingImpl, NetworkConnectionManagerImpl and
     * TickerUseCaseImpl. DoubleCheck caches the first result of provideCoroutineScope, which makes
     * the sharing possible.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<NetworkConnectionManagerImpl> networkConnectionManagerImplProvider;

    private Provider<SwatPollingImpl> swatPollingImplProvider;

    private Provider<BackoffStrategy> backoffStrategyProvider;

    private Provider<Scarlet.Builder> provideScarletBuilderProvider;

    /**
     * A separate RetrofitComponent built from the same OkHttpComponent and EnvironmentHandler. Its
     * only consumer is AnalyticsApi, through provideAnalyticsService.
     */
    private Provider<RetrofitComponent> provideTrackerRetrofitComponentProvider;

    private Provider<AnalyticsApi> provideAnalyticsServiceProvider;

    private Provider<AppInformation> appInformationProvideProvider;

    private Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;

    private Provider<GPSLocationServiceManagerImpl> gPSLocationServiceManagerImplProvider;

    private Provider<GpsTrail> provideGpsTrailProvider;

    private Provider<SwatSocket> provideSwatSocketProvider;

    private Provider<ApiService> provideAppServiceProvider;

    /**
     * Third RetrofitComponent. Its only consumer is ApiCompany (id 28), which in turn feeds both
     * ApiController and CompanyRepositoryImpl.
     */
    private Provider<RetrofitComponent> provideCompanyRetrofitComponentProvider;

    private Provider<ApiCompany> provideCompanyServiceProvider;

    private Provider<ApiController> provideApiControllerProvider;

    private Provider<DriverApi> provideDriverApiProvider;

    private Provider<DriverRepositoryImpl> driverRepositoryImplProvider;

    private Provider<SimulationApi> provideSimulationApiProvider;

    private Provider<SimulationRepositoryImpl> simulationRepositoryImplProvider;

    private Provider<NodesApi> provideNodeApiProvider;

    /**
     * Database held in a DoubleCheck cache. NodeDao (id 36) and PricingInfoDao (id 40) both
     * receive this same SwatDatabase, so provideDatabase runs at most once per root component.
     */
    private Provider<SwatDatabase> provideDatabaseProvider;

    /**
     * Wrapped in SingleCheck rather than DoubleCheck. The first result is cached without locking,
     * so concurrent first calls could each run provideNodeDao, but all of them read the same
     * cached database.
     */
    private Provider<NodeDao> provideNodeDaoProvider;

    private Provider<NodeRepositoryImpl> nodeRepositoryImplProvider;

    private Provider<PricingApi> providePricingApiProvider;

    private Provider<PricingInfoDao> providePricingInfoDaoProvider;

    private Provider<PricingRepositoryImpl> pricingRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<RouteApi> provideRouteApiProvider;

    private Provider<RouteRepositoryImpl> routeRepositoryImplProvider;

    private Provider<GeofenceApi> provideGeofenceApiProvider;

    private Provider<GeofenceRepositoryImpl> geofenceRepositoryImplProvider;

    private Provider<TripsCashCollectorImpl> tripsCashCollectorImplProvider;

    private Provider<ImageApi> provideImageApiProvider;

    /**
     * Root-level ImageUtils cache used by ImageRepositoryImpl. ActivityCImpl keeps its own
     * separate ImageUtils provider, so activity-level users and the repository can hold different
     * ImageUtils objects.
     */
    private Provider<ImageUtils> provideImageUtilsProvider;

    private Provider<ImageRepositoryImpl> imageRepositoryImplProvider;

    private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private Provider<SettingsContextWrapperUseCaseImpl> settingsContextWrapperUseCaseImplProvider;

    private Provider<SettingsMapThemeUseCaseImpl> settingsMapThemeUseCaseImplProvider;

    private Provider<LoginUseCaseImpl> loginUseCaseImplProvider;

    private Provider<CompanyRepositoryImpl> companyRepositoryImplProvider;

    private Provider<TickerUseCaseImpl> tickerUseCaseImplProvider;

    private Provider<BreakAlertNotificationImpl> breakAlertNotificationImplProvider;

    /**
     * Stores the modules first and only then calls initialize. The order matters because later
     * get() calls read these module fields through the providers that initialize creates.
     */
    private SingletonCImpl(AnalyticsModule analyticsModuleParam, ApiModule apiModuleParam,
        ApiServiceModule apiServiceModuleParam, ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, PreferencesModule preferencesModuleParam,
        UtilityModule utilityModuleParam) {
      this.preferencesModule = preferencesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.apiServiceModule = apiServiceModuleParam;
      this.apiModule = apiModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.utilityModule = utilityModuleParam;
      this.databaseModule = databaseModuleParam;
      initialize(analyticsModuleParam, apiModuleParam, apiServiceModuleParam, applicationContextModuleParam, databaseModuleParam, preferencesModuleParam, utilityModuleParam);

    }

    /**
     * Wraps each SwitchingProvider in a caching provider. The assignment order does not need to
     * follow dependency order, because nothing is created here and each get() reads sibling fields
     * lazily. For example, projectRepositoryImplProvider (id 2) is assigned after
     * providePreferencesProvider (id 3) but would work in either order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final ApiModule apiModuleParam, final ApiServiceModule apiServiceModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final PreferencesModule preferencesModuleParam,
        final UtilityModule utilityModuleParam) {
      // Ids are not assigned in field order. Each id must equal the case in
      // SwitchingProvider.get() that builds the field's type; otherwise the unchecked cast there
      // would hand back an object of the wrong class.
      this.timberLogProvider = DoubleCheck.provider(new SwitchingProvider<TimberLog>(singletonCImpl, 0));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 3));
      this.projectRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProjectRepositoryImpl>(singletonCImpl, 2));
      this.flipperInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 8));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 9));
      this.chuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 10));
      this.provideOkHttpComponentProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpComponent>(singletonCImpl, 7));
      this.provideEnvSwitcherProvider = DoubleCheck.provider(new SwitchingProvider<EnvSwitcher>(singletonCImpl, 12));
      this.provideEnvironmentHandlerProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentHandler>(singletonCImpl, 11));
      this.provideAppRetrofitComponentProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitComponent>(singletonCImpl, 6));
      this.provideVehicleApiProvider = DoubleCheck.provider(new SwitchingProvider<VehicleApi>(singletonCImpl, 5));
      this.vehicleRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<VehicleRepositoryImpl>(singletonCImpl, 4));
      this.swatMiddlewareImplProvider = DoubleCheck.provider(new SwitchingProvider<SwatMiddlewareImpl>(singletonCImpl, 13));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 14));
      this.networkConnectionManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionManagerImpl>(singletonCImpl, 15));
      // swatPollingImplProvider uses id 1 although it is the sixteenth field assigned. Its first
      // get() cascades through ids 2 to 15 before case 1 returns.
      this.swatPollingImplProvider = DoubleCheck.provider(new SwitchingProvider<SwatPollingImpl>(singletonCImpl, 1));
      this.backoffStrategyProvider = DoubleCheck.provider(new SwitchingProvider<BackoffStrategy>(singletonCImpl, 18));
      this.provideScarletBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Scarlet.Builder>(singletonCImpl, 17));
      this.provideTrackerRetrofitComponentProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitComponent>(singletonCImpl, 22));
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsApi>(singletonCImpl, 21));
      this.appInformationProvideProvider = DoubleCheck.provider(new SwitchingProvider<AppInformation>(singletonCImpl, 23));
      this.analyticsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepositoryImpl>(singletonCImpl, 20));
      this.gPSLocationServiceManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<GPSLocationServiceManagerImpl>(singletonCImpl, 24));
      this.provideGpsTrailProvider = DoubleCheck.provider(new SwitchingProvider<GpsTrail>(singletonCImpl, 19));
      this.provideSwatSocketProvider = DoubleCheck.provider(new SwitchingProvider<SwatSocket>(singletonCImpl, 16));
      this.provideAppServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 27));
      this.provideCompanyRetrofitComponentProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitComponent>(singletonCImpl, 29));
      this.provideCompanyServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiCompany>(singletonCImpl, 28));
      this.provideApiControllerProvider = DoubleCheck.provider(new SwitchingProvider<ApiController>(singletonCImpl, 26));
      this.provideDriverApiProvider = DoubleCheck.provider(new SwitchingProvider<DriverApi>(singletonCImpl, 31));
      this.driverRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<DriverRepositoryImpl>(singletonCImpl, 30));
      this.provideSimulationApiProvider = DoubleCheck.provider(new SwitchingProvider<SimulationApi>(singletonCImpl, 33));
      this.simulationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SimulationRepositoryImpl>(singletonCImpl, 32));
      this.provideNodeApiProvider = DoubleCheck.provider(new SwitchingProvider<NodesApi>(singletonCImpl, 35));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SwatDatabase>(singletonCImpl, 37));
      // SingleCheck is used for the two DAOs, ImageUtils, ImageRepositoryImpl and the two settings
      // use cases. All other root bindings use DoubleCheck, which locks on first creation so
      // concurrent callers always receive one instance.
      this.provideNodeDaoProvider = SingleCheck.provider(new SwitchingProvider<NodeDao>(singletonCImpl, 36));
      this.nodeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<NodeRepositoryImpl>(singletonCImpl, 34));
      this.providePricingApiProvider = DoubleCheck.provider(new SwitchingProvider<PricingApi>(singletonCImpl, 39));
      this.providePricingInfoDaoProvider = SingleCheck.provider(new SwitchingProvider<PricingInfoDao>(singletonCImpl, 40));
      this.pricingRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PricingRepositoryImpl>(singletonCImpl, 38));
      this.userRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 25));
      this.provideRouteApiProvider = DoubleCheck.provider(new SwitchingProvider<RouteApi>(singletonCImpl, 42));
      this.routeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RouteRepositoryImpl>(singletonCImpl, 41));
      this.provideGeofenceApiProvider = DoubleCheck.provider(new SwitchingProvider<GeofenceApi>(singletonCImpl, 44));
      this.geofenceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<GeofenceRepositoryImpl>(singletonCImpl, 43));
      this.tripsCashCollectorImplProvider = DoubleCheck.provider(new SwitchingProvider<TripsCashCollectorImpl>(singletonCImpl, 45));
      this.provideImageApiProvider = DoubleCheck.provider(new SwitchingProvider<ImageApi>(singletonCImpl, 47));
      this.provideImageUtilsProvider = SingleCheck.provider(new SwitchingProvider<ImageUtils>(singletonCImpl, 48));
      // On its first get(), ImageRepositoryImpl pulls ImageApi (DoubleCheck, id 47) and ImageUtils
      // (SingleCheck, id 48), then keeps the result in its own SingleCheck cache.
      this.imageRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider<ImageRepositoryImpl>(singletonCImpl, 46));
      this.settingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepositoryImpl>(singletonCImpl, 50));
      this.settingsContextWrapperUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<SettingsContextWrapperUseCaseImpl>(singletonCImpl, 51));
      this.settingsMapThemeUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<SettingsMapThemeUseCaseImpl>(singletonCImpl, 49));
      this.loginUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<LoginUseCaseImpl>(singletonCImpl, 52));
      this.companyRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRepositoryImpl>(singletonCImpl, 53));
      this.tickerUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider<TickerUseCaseImpl>(singletonCImpl, 54));
      // Last provider assigned. Id 55 is also the highest case in the switch before default.
      this.breakAlertNotificationImplProvider = DoubleCheck.provider(new SwitchingProvider<BreakAlertNotificationImpl>(singletonCImpl, 55));
    }

    /**
     * Receives the App instance and delegates to injectApp2, which sets its TimberLog field.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set on every call, so no Boolean entries are contributed by this component.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Not cached: every call wraps the cached SwatPollingImpl in a new SwatPollingManager. On a
     * cold graph the first call builds ids 1 through 15, fifteen objects in all. A second call
     * constructs only the manager.
     */
    @Override
    public SwatPollingManager pollingManager() {
      return new SwatPollingManager(swatPollingImplProvider.get());
    }

    /**
     * Also uncached: each call makes a new SocketServiceManager. Arguments are evaluated left to
     * right, so building SwatSocket (id 16) first creates the GpsTrail (id 19) it needs, and the
     * second argument then gets that same cached GpsTrail. Socket and manager therefore always
     * share one trail.
     */
    @Override
    public SocketServiceManager socketServiceManager() {
      return new SocketServiceManager(provideSwatSocketProvider.get(), provideGpsTrailProvider.get());
    }

    /**
     * Each call returns a new builder tied to this root, so every retained component it builds
     * reads the same singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New ServiceCBuilder per call. Services link straight to the root and do not pass through the
     * retained or activity components.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the App's TimberLog from the DoubleCheck provider, so repeated injections see the same
     * TimberLog object.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectTimberLog(instance, timberLogProvider.get());
      return instance;
    }

    /**
     * A single class serves all 56 root bindings. Each instance stores an id and dispatches on it
     * in get(), instead of there being one class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the switch case. Valid values here are 0 through 55; any other value ends in
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call. Caching comes only from the DoubleCheck or SingleCheck
       * wrapper around this provider, so calling it unwrapped would bypass the scope. Dependencies
       * are fetched through singletonCImpl's provider fields, which build and cache them
       * recursively.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.log.TimberLog 
          // No dependencies. App receives this object through injectApp2.
          return (T) new TimberLog();

          case 1: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPollingImpl 
          // The first request builds ProjectRepositoryImpl, VehicleRepositoryImpl,
          // SwatMiddlewareImpl, the CoroutineScope and NetworkConnectionManagerImpl, in argument
          // order. NetworkConnectionManagerImpl then reuses the scope already cached by the fourth
          // argument.
          return (T) new SwatPollingImpl(singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.swatMiddlewareImplProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.networkConnectionManagerImplProvider.get());

          case 2: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ProjectRepositoryImpl 
          // Needs only Preferences (id 3). The same cached Preferences reaches every repository
          // below.
          return (T) new ProjectRepositoryImpl(singletonCImpl.providePreferencesProvider.get());

          case 3: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences 
          // Preferences is created from the preferences module and the application Context. It is
          // the most widely shared binding, used by repositories, the auth interceptor, the
          // socket, use cases and DrivingDeliveryFragment.
          return (T) PreferencesModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.preferencesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.VehicleRepositoryImpl 
          // Requesting VehicleApi here triggers the app RetrofitComponent, which builds
          // OkHttpComponent and EnvironmentHandler if they are not cached yet.
          return (T) new VehicleRepositoryImpl(singletonCImpl.provideVehicleApiProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 5: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi 
          // Every ApiServiceModule API factory gets the same app RetrofitComponent (id 6) plus the
          // apiServiceModule receiver kept from the Builder.
          return (T) ApiServiceModule_ProvideVehicleApiFactory.provideVehicleApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 6: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent 
          // Evaluation order: OkHttpComponent comes first (ids 8, 9 and 10 for its interceptors),
          // then EnvironmentHandler, which builds EnvSwitcher (id 12) on a cold graph.
          return (T) ApiModule_ProvideAppRetrofitComponentFactory.provideAppRetrofitComponent(singletonCImpl.apiModule, singletonCImpl.provideOkHttpComponentProvider.get(), singletonCImpl.provideEnvironmentHandlerProvider.get());

          case 7: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent 
          // Interceptors are passed in the order flipper, auth, chucker. The flipper and auth
          // instances are the same cached objects later passed to SwatSocket; chucker is not
          // passed to the socket.
          return (T) ApiModule_ProvideOkHttpComponentFactory.provideOkHttpComponent(singletonCImpl.apiModule, singletonCImpl.flipperInterceptorProvider.get(), singletonCImpl.authInterceptorProvider.get(), singletonCImpl.chuckerInterceptorProvider.get());

          case 8: // okhttp3.Interceptor 
          return (T) InterceptorsModule_FlipperInterceptorFactory.flipperInterceptor();

          case 9: // okhttp3.Interceptor 
          // The auth interceptor reads Preferences. If no repository has created Preferences yet,
          // its first creation happens here.
          return (T) InterceptorsModule_AuthInterceptorFactory.authInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 10: // okhttp3.Interceptor 
          return (T) InterceptorsModule_ChuckerInterceptorFactory.chuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.EnvironmentHandler 
          // EnvironmentHandler wraps the cached EnvSwitcher. MainActivity receives that same
          // EnvSwitcher through injectEnvSwitcher.
          return (T) NetworkModule_ProvideEnvironmentHandlerFactory.provideEnvironmentHandler(singletonCImpl.provideEnvSwitcherProvider.get());

          case 12: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher 
          // Built from the application Context only.
          return (T) NetworkModule_ProvideEnvSwitcherFactory.provideEnvSwitcher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddlewareImpl 
          // One SwatMiddlewareImpl is shared by SwatPollingImpl, SwatSocket,
          // InAppNavigationPassengerFragment and DrivingDeliveryFragment.
          return (T) new SwatMiddlewareImpl();

          case 14: // kotlinx.coroutines.CoroutineScope 
          // Static companion factory with no module receiver. The sharing of the scope comes only
          // from the cache in field 14.
          return (T) UtilityModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();

          case 15: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManagerImpl 
          // Reuses the CoroutineScope from id 14, so SwatPollingImpl and this manager hold the
          // same scope object.
          return (T) new NetworkConnectionManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoroutineScopeProvider.get());

          case 16: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket 
          // Widest socket dependency set: the Scarlet builder (id 17, then 18), Preferences, the
          // flipper and auth interceptors, EnvironmentHandler, GpsTrail (id 19) and the
          // middleware. On a graph where polling has already run, only ids 16 to 24 are new.
          return (T) SwatSocketModule_ProvideSwatSocketFactory.provideSwatSocket(singletonCImpl.provideScarletBuilderProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.flipperInterceptorProvider.get(), singletonCImpl.authInterceptorProvider.get(), singletonCImpl.provideEnvironmentHandlerProvider.get(), singletonCImpl.provideGpsTrailProvider.get(), singletonCImpl.swatMiddlewareImplProvider.get());

          case 17: // com.tinder.scarlet.Scarlet.Builder 
          // The Scarlet builder is configured with the cached BackoffStrategy. Neither has any
          // other consumer.
          return (T) SwatSocketModule_ProvideScarletBuilderFactory.provideScarletBuilder(singletonCImpl.backoffStrategyProvider.get());

          case 18: // com.tinder.scarlet.retry.BackoffStrategy 
          return (T) SwatSocketModule_BackoffStrategyFactory.backoffStrategy();

          case 19: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail 
          // GpsTrail depends on ProjectRepositoryImpl, AnalyticsRepositoryImpl (id 20, which
          // builds the tracker chain of ids 21 and 22), Preferences and
          // GPSLocationServiceManagerImpl (id 24).
          return (T) SwatSocketModule_ProvideGpsTrailFactory.provideGpsTrail(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.gPSLocationServiceManagerImplProvider.get());

          case 20: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.AnalyticsRepositoryImpl 
          // AnalyticsApi comes from the tracker RetrofitComponent, not the app one. AppInformation
          // (id 23) is built on first use here.
          return (T) new AnalyticsRepositoryImpl(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.appInformationProvideProvider.get());

          case 21: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi 
          return (T) NetworkModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(singletonCImpl.provideTrackerRetrofitComponentProvider.get());

          case 22: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent 
          // Uses the same OkHttpComponent and EnvironmentHandler as id 6. Only the ApiModule
          // method differs between the app, tracker and company Retrofit components.
          return (T) ApiModule_ProvideTrackerRetrofitComponentFactory.provideTrackerRetrofitComponent(singletonCImpl.apiModule, singletonCImpl.provideOkHttpComponentProvider.get(), singletonCImpl.provideEnvironmentHandlerProvider.get());

          case 23: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation 
          // AppInformation is derived from the application Context by the analytics module. It is
          // cached once and passed only to AnalyticsRepositoryImpl.
          return (T) AnalyticsModule_AppInformationProvideFactory.appInformationProvide(singletonCImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManagerImpl 
          // One GPSLocationServiceManagerImpl is shared by GpsTrail, MainActivity,
          // InAppNavigationPassengerFragment and DrivingDeliveryFragment.
          return (T) new GPSLocationServiceManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepositoryImpl 
          // Seven dependencies. A cold get() here builds the legacy ApiController chain (26 to 27,
          // 28 to 29), DriverRepositoryImpl (30, 31), SimulationRepositoryImpl (32, 33),
          // NodeRepositoryImpl (34 to 35, 36 to 37) and PricingRepositoryImpl (38 to 39, 40). It
          // reuses VehicleRepositoryImpl and Preferences if they are already cached.
          return (T) new UserRepositoryImpl(singletonCImpl.provideApiControllerProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 26: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController 
          // ApiController combines the legacy app service (id 27) with the company service (id
          // 28), which sit on different RetrofitComponents.
          return (T) NetworkModule_ProvideApiControllerFactory.provideApiController(singletonCImpl.provideAppServiceProvider.get(), singletonCImpl.provideCompanyServiceProvider.get());

          case 27: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService 
          return (T) NetworkModule_ProvideAppServiceFactory.provideAppService(singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 28: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany 
          // ApiCompany is shared by ApiController and CompanyRepositoryImpl through the
          // DoubleCheck cache.
          return (T) NetworkModule_ProvideCompanyServiceFactory.provideCompanyService(singletonCImpl.provideCompanyRetrofitComponentProvider.get());

          case 29: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.RetrofitComponent 
          return (T) ApiModule_ProvideCompanyRetrofitComponentFactory.provideCompanyRetrofitComponent(singletonCImpl.apiModule, singletonCImpl.provideOkHttpComponentProvider.get(), singletonCImpl.provideEnvironmentHandlerProvider.get());

          case 30: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.DriverRepositoryImpl 
          // DriverRepositoryImpl reuses the cached VehicleRepositoryImpl and ProjectRepositoryImpl
          // rather than making its own.
          return (T) new DriverRepositoryImpl(singletonCImpl.provideDriverApiProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get());

          case 31: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi 
          return (T) ApiServiceModule_ProvideDriverApiFactory.provideDriverApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 32: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SimulationRepositoryImpl 
          return (T) new SimulationRepositoryImpl(singletonCImpl.provideSimulationApiProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 33: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi 
          return (T) ApiServiceModule_ProvideSimulationApiFactory.provideSimulationApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 34: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.NodeRepositoryImpl 
          // NodeRepositoryImpl combines the remote NodesApi with the local NodeDao. The database
          // is therefore created the first time any binding that needs NodeRepositoryImpl is
          // requested.
          return (T) new NodeRepositoryImpl(singletonCImpl.provideNodeApiProvider.get(), singletonCImpl.provideNodeDaoProvider.get());

          case 35: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi 
          return (T) ApiServiceModule_ProvideNodeApiFactory.provideNodeApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 36: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao 
          return (T) DatabaseModule_ProvideNodeDaoFactory.provideNodeDao(singletonCImpl.databaseModule, singletonCImpl.provideDatabaseProvider.get());

          case 37: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase 
          // provideDatabase needs only the module and the application Context. DoubleCheck makes
          // it run once per root component.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.PricingRepositoryImpl 
          // PricingRepositoryImpl takes the PricingInfoDao made from the same SwatDatabase as
          // NodeDao, plus Preferences.
          return (T) new PricingRepositoryImpl(singletonCImpl.providePricingApiProvider.get(), singletonCImpl.providePricingInfoDaoProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 39: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi 
          return (T) ApiServiceModule_ProvidePricingApiFactory.providePricingApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 40: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao 
          return (T) DatabaseModule_ProvidePricingInfoDaoFactory.providePricingInfoDao(singletonCImpl.databaseModule, singletonCImpl.provideDatabaseProvider.get());

          case 41: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.RouteRepositoryImpl 
          // RouteRepositoryImpl takes Preferences before RouteApi, the reverse of most
          // repositories here. Argument order must follow its constructor.
          return (T) new RouteRepositoryImpl(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideRouteApiProvider.get());

          case 42: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.RouteApi 
          return (T) ApiServiceModule_ProvideRouteApiFactory.provideRouteApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 43: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.GeofenceRepositoryImpl 
          // Needs only GeofenceApi, with no Preferences.
          return (T) new GeofenceRepositoryImpl(singletonCImpl.provideGeofenceApiProvider.get());

          case 44: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi 
          return (T) ApiServiceModule_ProvideGeofenceApiFactory.provideGeofenceApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 45: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollectorImpl 
          // No dependencies. One TripsCashCollectorImpl is shared by
          // InAppNavigationPassengerUseCaseImpl, PaxListUseCaseImpl and
          // InAppNavigationPassengerViewModel.
          return (T) new TripsCashCollectorImpl();

          case 46: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.ImageRepositoryImpl 
          // Uses the root ImageUtils (id 48), not the one cached in ActivityCImpl.
          return (T) new ImageRepositoryImpl(singletonCImpl.provideImageApiProvider.get(), singletonCImpl.provideImageUtilsProvider.get());

          case 47: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.ImageApi 
          return (T) ApiServiceModule_ProvideImageApiFactory.provideImageApi(singletonCImpl.apiServiceModule, singletonCImpl.provideAppRetrofitComponentProvider.get());

          case 48: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils 
          // Built by the same call as case 0 in ActivityCImpl's switch, but the two results are
          // cached in different places, so two ImageUtils objects can exist at once.
          return (T) UtilityModule_ProvideImageUtilsFactory.provideImageUtils(singletonCImpl.utilityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCaseImpl 
          // SettingsMapThemeUseCaseImpl is a root binding. DrivingDeliveryViewModel,
          // InAppNavigationPassengerViewModel and SettingsMenuViewModel all share it, along with
          // its SettingsRepositoryImpl and SettingsContextWrapperUseCaseImpl.
          return (T) new SettingsMapThemeUseCaseImpl(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.settingsRepositoryImplProvider.get(), singletonCImpl.settingsContextWrapperUseCaseImplProvider.get());

          case 50: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl.SettingsRepositoryImpl 
          // SettingsRepositoryImpl reaches the pricing and node repositories. Its first creation
          // can therefore also create the database.
          return (T) new SettingsRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get());

          case 51: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsContextWrapperUseCaseImpl 
          // Built from the application Context only. Cached by SingleCheck and used by
          // SettingsMapThemeUseCaseImpl.
          return (T) new SettingsContextWrapperUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCaseImpl 
          // LoginUseCaseImpl is a root binding. Every LoginComposeViewModel reuses it, so the use
          // case outlives any single ViewModel.
          return (T) new LoginUseCaseImpl(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get());

          case 53: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepositoryImpl 
          // CompanyRepositoryImpl needs only ApiCompany. Its only consumer here is MainViewModel.
          return (T) new CompanyRepositoryImpl(singletonCImpl.provideCompanyServiceProvider.get());

          case 54: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.usecase.TickerUseCaseImpl 
          // TickerUseCaseImpl shares the root CoroutineScope and Preferences. BreakService
          // receives it.
          return (T) new TickerUseCaseImpl(singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 55: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotificationImpl 
          // Built from the application Context. It is injected into BreakService together with
          // TickerUseCaseImpl.
          return (T) new BreakAlertNotificationImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only when an id has no case, meaning a provider was created in initialize with
          // a number missing from this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates the retained component. It needs no seed object, unlike the activity, fragment, view
   * and service builders.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component between the root and activities. Each instance owns its own
   * ActivityRetainedLifecycle and TimingDriving: activities built from one retained component
   * share one TimingDriving, while different retained components do not.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to child builders and to this component's SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * One TimingDriving per retained component, read by MainActivity, WaypointsFragment and
     * ConnectPassengerFragment through activityRetainedCImpl.
     */
    private Provider<TimingDriving> provideTimingDrivingProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * Ids 0 and 1 here belong to this component's own SwitchingProvider and are unrelated to the
     * root's ids 0 and 1.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideTimingDrivingProvider = DoubleCheck.provider(new SwitchingProvider<TimingDriving>(singletonCImpl, activityRetainedCImpl, 1));
    }

    /**
     * Each activity builder gets both parents, so ActivityCImpl can reach root singletons and the
     * retained TimingDriving.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle, the same object on every call for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch scheme as the root, with its own id space of 0 and 1. It holds both
     * component pointers so that a case can read from either.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Static factory from Hilt's lifecycle module. DoubleCheck makes the result one per
          // retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving 
          // Static factory with no module receiver.
          return (T) TimingDrivingModule_ProvideTimingDrivingFactory.provideTimingDriving();

          // Any id other than 0 or 1 lands here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Activity before build(). The Activity is null-checked when set and checked again
   * by checkBuilderRequirement.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Fails if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects MainActivity and ImagePreviewActivity, creates fragment,
   * view and ViewModel builders, and keeps its own ImageUtils cache.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * SingleCheck-cached ImageUtils local to this activity component. ImagePreviewActivity and
     * NodeDeliveryPointContainerFragment under this activity share it.
     */
    private Provider<ImageUtils> provideImageUtilsProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 in the activity's own switch builds ImageUtils through the same factory call as root
      // id 48.
      this.provideImageUtilsProvider = SingleCheck.provider(new SwitchingProvider<ImageUtils>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * Delegates to the private helper, which sets the activity-level ImageUtils.
     */
    @Override
    public void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity) {
      injectImagePreviewActivity2(imagePreviewActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Empty body: this component sets no fields on CapturePhotoActivity. The same holds for the
     * login, gallery and settings activities below.
     */
    @Override
    public void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity) {
    }

    @Override
    public void injectComposeLoginActivity(ComposeLoginActivity composeLoginActivity) {
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
    }

    @Override
    public void injectSettingsMenuActivity(SettingsMenuActivity settingsMenuActivity) {
    }

    /**
     * Pairs the set of ViewModel keys with a new ViewModelCBuilder bound to the retained
     * component. That builder is what produces a ViewModelCImpl when a ViewModel is created.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Twenty-four keys, one for each ViewModel placed in ViewModelCImpl.getHiltViewModelMap, so
     * adding a ViewModel needs an entry in both places. ImmutableSet.of drops duplicates silently,
     * so a repeated key would not fail here.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(CapturePhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectDeliveryMapboxFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectPassengerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DemandEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DemandReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DrivingDeliveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HandoverViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InAppNavigationPassengerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NodeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NodeObjectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaxListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProjectsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RouteOverviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShowStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TripListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TripReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * The builder is bound to the retained component rather than to this activity, so the
     * ViewModels it produces never see ActivityCImpl bindings such as its ImageUtils.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment builders receive all three ancestors, so fragment injection can reach root,
     * retained and activity bindings.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View builders receive the same three ancestors as fragment builders.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * ImagePreviewActivity gets the activity-level ImageUtils, not the root one used by
     * ImageRepositoryImpl.
     */
    private ImagePreviewActivity injectImagePreviewActivity2(ImagePreviewActivity instance) {
      ImagePreviewActivity_MembersInjector.injectImageUtils(instance, provideImageUtilsProvider.get());
      return instance;
    }

    /**
     * MainActivity draws from two levels: UserRepositoryImpl, EnvSwitcher and
     * GPSLocationServiceManagerImpl from the root, and TimingDriving from the retained component.
     * If nothing has built UserRepositoryImpl yet, the first call builds it and its whole
     * repository chain.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      MainActivity_MembersInjector.injectTimingDriving(instance, activityRetainedCImpl.provideTimingDrivingProvider.get());
      MainActivity_MembersInjector.injectEnvSwitcher(instance, singletonCImpl.provideEnvSwitcherProvider.get());
      MainActivity_MembersInjector.injectGpsLocationServiceManager(instance, singletonCImpl.gPSLocationServiceManagerImplProvider.get());
      return instance;
    }

    /**
     * Activity-local switch with a single binding, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils 
          return (T) UtilityModule_ProvideImageUtilsFactory.provideImageUtils(singletonCImpl.utilityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id other than 0 lands here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the View for a ViewCImpl. build() throws if view(...) was skipped.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Keeps references to its three ancestors. It defines no provider fields or injection methods of
   * its own, and the View passed in is not stored.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for per-fragment components. The Fragment is required.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Fails if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component. Most inject methods are empty, while eight fragments receive fields
   * drawn from the root, retained and activity components.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty: nothing is set on AppInfoDialogFragment here. The same is true of every other empty
     * inject method in this class.
     */
    @Override
    public void injectAppInfoDialogFragment(AppInfoDialogFragment appInfoDialogFragment) {
    }

    @Override
    public void injectCapturePhotoFragment(CapturePhotoFragment capturePhotoFragment) {
    }

    @Override
    public void injectConnectDeliveryFragment(ConnectDeliveryFragment connectDeliveryFragment) {
    }

    @Override
    public void injectConnectDeliveryMapboxFragment(
        ConnectDeliveryMapboxFragment connectDeliveryMapboxFragment) {
    }

    @Override
    public void injectConnectPassengerMapboxFragment(
        ConnectPassengerMapboxFragment connectPassengerMapboxFragment) {
    }

    @Override
    public void injectDemandEditorDialog(DemandEditorDialog demandEditorDialog) {
    }

    @Override
    public void injectDemandReviewDialog(DemandReviewDialog demandReviewDialog) {
    }

    @Override
    public void injectGalleryForTabletFragment(GalleryForTabletFragment galleryForTabletFragment) {
    }

    @Override
    public void injectGalleryFragment(GalleryFragment galleryFragment) {
    }

    @Override
    public void injectHandoverReceiverDialog(HandoverReceiverDialog handoverReceiverDialog) {
    }

    @Override
    public void injectHandoverSenderDialog(HandoverSenderDialog handoverSenderDialog) {
    }

    @Override
    public void injectNodeDeliveryAddDriverNotesDialog(
        NodeDeliveryAddDriverNotesDialog nodeDeliveryAddDriverNotesDialog) {
    }

    @Override
    public void injectNodeObjectDeliveryPointFragment(
        NodeObjectDeliveryPointFragment nodeObjectDeliveryPointFragment) {
    }

    @Override
    public void injectNodeSubmitLoadingDialog(NodeSubmitLoadingDialog nodeSubmitLoadingDialog) {
    }

    /**
     * Delegates to the private helper, which sets three root singletons.
     */
    @Override
    public void injectInAppNavigationPassengerFragment(
        InAppNavigationPassengerFragment inAppNavigationPassengerFragment) {
      injectInAppNavigationPassengerFragment2(inAppNavigationPassengerFragment);
    }

    @Override
    public void injectNodeDeliveryPointContainerFragment(
        NodeDeliveryPointContainerFragment nodeDeliveryPointContainerFragment) {
      // Delegates to the helper that supplies the activity-level ImageUtils.
      injectNodeDeliveryPointContainerFragment2(nodeDeliveryPointContainerFragment);
    }

    @Override
    public void injectPaxListFragment(PaxListFragment paxListFragment) {
    }

    @Override
    public void injectDrivingDeliveryFragment(DrivingDeliveryFragment drivingDeliveryFragment) {
      injectDrivingDeliveryFragment2(drivingDeliveryFragment);
    }

    @Override
    public void injectWaypointsFragment(WaypointsFragment waypointsFragment) {
      injectWaypointsFragment2(waypointsFragment);
    }

    @Override
    public void injectProjectsFragment(ProjectsFragment projectsFragment) {
    }

    @Override
    public void injectRouteOverviewFragment(RouteOverviewFragment routeOverviewFragment) {
    }

    @Override
    public void injectSettingsMapThemeDialog(SettingsMapThemeDialog settingsMapThemeDialog) {
    }

    @Override
    public void injectSettingsMenuFragment(SettingsMenuFragment settingsMenuFragment) {
    }

    @Override
    public void injectShowStatusDialog(ShowStatusDialog showStatusDialog) {
    }

    @Override
    public void injectTripReviewFragment(TripReviewFragment tripReviewFragment) {
    }

    @Override
    public void injectMapboxFragment(MapboxFragment mapboxFragment) {
      injectMapboxFragment2(mapboxFragment);
    }

    @Override
    public void injectConnectPassengerFragment(ConnectPassengerFragment connectPassengerFragment) {
      injectConnectPassengerFragment2(connectPassengerFragment);
    }

    @Override
    public void injectServicesFragment(ServicesFragment servicesFragment) {
      injectServicesFragment2(servicesFragment);
    }

    @Override
    public void injectTripListFragment(TripListFragment tripListFragment) {
      injectTripListFragment2(tripListFragment);
    }

    /**
     * Fragments reuse the activity's factory, so fragment ViewModels come from the same key set
     * and a ViewModelCBuilder bound to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Views inside fragments get all four ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Injects the shared NetworkConnectionManagerImpl, GPSLocationServiceManagerImpl and
     * SwatMiddlewareImpl. The middleware is the same object that SwatSocket and SwatPollingImpl
     * hold.
     */
    private InAppNavigationPassengerFragment injectInAppNavigationPassengerFragment2(
        InAppNavigationPassengerFragment instance) {
      InAppNavigationPassengerFragment_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerImplProvider.get());
      InAppNavigationPassengerFragment_MembersInjector.injectGpsLocationServiceManager(instance, singletonCImpl.gPSLocationServiceManagerImplProvider.get());
      InAppNavigationPassengerFragment_MembersInjector.injectMiddleware(instance, singletonCImpl.swatMiddlewareImplProvider.get());
      return instance;
    }

    /**
     * Uses the activity-level ImageUtils through activityCImpl, so this fragment and an
     * ImagePreviewActivity under the same activity share one ImageUtils.
     */
    private NodeDeliveryPointContainerFragment injectNodeDeliveryPointContainerFragment2(
        NodeDeliveryPointContainerFragment instance) {
      NodeDeliveryPointContainerFragment_MembersInjector.injectImageUtils(instance, activityCImpl.provideImageUtilsProvider.get());
      return instance;
    }

    /**
     * Four root singletons. The Preferences set here is the same object every repository in the
     * root holds.
     */
    private DrivingDeliveryFragment injectDrivingDeliveryFragment2(DrivingDeliveryFragment instance) {
      DrivingDeliveryFragment_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerImplProvider.get());
      DrivingDeliveryFragment_MembersInjector.injectGpsLocationServiceManager(instance, singletonCImpl.gPSLocationServiceManagerImplProvider.get());
      DrivingDeliveryFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      DrivingDeliveryFragment_MembersInjector.injectMiddleware(instance, singletonCImpl.swatMiddlewareImplProvider.get());
      return instance;
    }

    /**
     * TimingDriving comes from the retained component and is shared with MainActivity and
     * ConnectPassengerFragment under the same retained component.
     */
    private WaypointsFragment injectWaypointsFragment2(WaypointsFragment instance) {
      WaypointsFragment_MembersInjector.injectTimingDriving(instance, activityRetainedCImpl.provideTimingDrivingProvider.get());
      return instance;
    }

    /**
     * MapboxFragment, ServicesFragment and TripListFragment all receive the same root
     * UserRepositoryImpl.
     */
    private MapboxFragment injectMapboxFragment2(MapboxFragment instance) {
      MapboxFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      return instance;
    }

    private ConnectPassengerFragment injectConnectPassengerFragment2(
        ConnectPassengerFragment instance) {
      ConnectPassengerFragment_MembersInjector.injectTimingDriving(instance, activityRetainedCImpl.provideTimingDrivingProvider.get());
      return instance;
    }

    private ServicesFragment injectServicesFragment2(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      return instance;
    }

    private TripListFragment injectTripListFragment2(TripListFragment instance) {
      TripListFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImplProvider.get());
      return instance;
    }
  }

  /**
   * Builder for views hosted in a fragment. The View is required.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Fails if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to all four ancestors. Like ViewCImpl, it has no bindings of its own and does
   * not keep the View.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the two per-ViewModel inputs. Both are mandatory.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both checks throw when a setter was skipped; savedStateHandle is checked first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-ViewModel component. ViewModel providers are unscoped, while the use cases they need are
   * SingleCheck-cached in this object. ViewModels built from the same ViewModelCImpl therefore
   * share use case instances, but separate ViewModelCImpl objects do not.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept as a field because four ViewModels (ConnectDelivery, ConnectPassenger, DrivingDelivery
     * and ShowStatus) read it in their constructors at get() time.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<CapturePhotoViewModel> capturePhotoViewModelProvider;

    private Provider<RouteOverviewUseCaseImpl> routeOverviewUseCaseImplProvider;

    private Provider<ConnectDeliveryMapboxFragmentViewModel> connectDeliveryMapboxFragmentViewModelProvider;

    private Provider<NodeListUseCaseImpl> nodeListUseCaseImplProvider;

    private Provider<InAppNavigationPassengerUseCaseImpl> inAppNavigationPassengerUseCaseImplProvider;

    private Provider<NavigationMapBoxUseCaseImpl> navigationMapBoxUseCaseImplProvider;

    private Provider<ConnectDeliveryViewModel> connectDeliveryViewModelProvider;

    private Provider<PaxListUseCaseImpl> paxListUseCaseImplProvider;

    private Provider<ConnectPassengerViewModel> connectPassengerViewModelProvider;

    private Provider<DemandEditorUseCaseImpl> demandEditorUseCaseImplProvider;

    private Provider<DemandEditorViewModel> demandEditorViewModelProvider;

    private Provider<DemandReviewViewModel> demandReviewViewModelProvider;

    private Provider<VehicleArrivalUseCaseImpl> vehicleArrivalUseCaseImplProvider;

    private Provider<NodeDeliveryUseCaseImpl> nodeDeliveryUseCaseImplProvider;

    private Provider<DrivingDeliveryViewModel> drivingDeliveryViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<HandoverUseCaseImpl> handoverUseCaseImplProvider;

    private Provider<HandoverViewModel> handoverViewModelProvider;

    private Provider<InAppNavigationPassengerViewModel> inAppNavigationPassengerViewModelProvider;

    private Provider<LoginComposeViewModel> loginComposeViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapboxViewModel> mapboxViewModelProvider;

    private Provider<NodeValidatorUseCaseImpl> nodeValidatorUseCaseImplProvider;

    private Provider<NodeDeliveryViewModel> nodeDeliveryViewModelProvider;

    private Provider<NodeObjectViewModel> nodeObjectViewModelProvider;

    private Provider<PaxListViewModel> paxListViewModelProvider;

    private Provider<PhotoViewModel> photoViewModelProvider;

    private Provider<ProjectsViewModel> projectsViewModelProvider;

    private Provider<RouteOverviewViewModel> routeOverviewViewModelProvider;

    private Provider<ServicesViewModel> servicesViewModelProvider;

    private Provider<SettingsMenuViewModel> settingsMenuViewModelProvider;

    private Provider<ShowStatusViewModel> showStatusViewModelProvider;

    private Provider<TripListUseCaseImpl> tripListUseCaseImplProvider;

    private Provider<TripListViewModel> tripListViewModelProvider;

    private Provider<TripReviewViewModel> tripReviewViewModelProvider;

    /**
     * Stores the handle before initialize, so SwitchingProvider cases read a non-null value.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Local ids 0 to 34 cover 24 ViewModels and 11 use cases.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Plain SwitchingProvider with no caching wrapper: every get() constructs a new
      // CapturePhotoViewModel. The same applies to each ViewModel provider in this method.
      this.capturePhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // Use case providers are wrapped in SingleCheck. Within this component, the first instance
      // is reused by every ViewModel and use case that needs it.
      this.routeOverviewUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<RouteOverviewUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.connectDeliveryMapboxFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.nodeListUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<NodeListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.inAppNavigationPassengerUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<InAppNavigationPassengerUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.navigationMapBoxUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<NavigationMapBoxUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.connectDeliveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.paxListUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<PaxListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.connectPassengerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.demandEditorUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<DemandEditorUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.demandEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.demandReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.vehicleArrivalUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<VehicleArrivalUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.nodeDeliveryUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<NodeDeliveryUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.drivingDeliveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.handoverUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<HandoverUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.handoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.inAppNavigationPassengerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.loginComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mapboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.nodeValidatorUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<NodeValidatorUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.nodeDeliveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.nodeObjectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.paxListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.photoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.projectsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.routeOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.servicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.settingsMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.showStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.tripListUseCaseImplProvider = SingleCheck.provider(new SwitchingProvider<TripListUseCaseImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.tripListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.tripReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The raw Provider casts are
     * needed because Java generics do not treat a Provider<CapturePhotoViewModel> as a
     * Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Holds twenty-four entries, the same ViewModels as ActivityCImpl.getViewModelKeys.
      // builderWithExpectedSize only presizes the builder, while build() throws on a duplicate
      // key. The keys are string literals, so renaming or moving a ViewModel class means updating
      // its string here.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoViewModel", ((Provider) capturePhotoViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel", ((Provider) connectDeliveryMapboxFragmentViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel", ((Provider) connectDeliveryViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel", ((Provider) connectPassengerViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel", ((Provider) demandEditorViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel", ((Provider) demandReviewViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel", ((Provider) drivingDeliveryViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryViewModel", ((Provider) galleryViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel", ((Provider) handoverViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel", ((Provider) inAppNavigationPassengerViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel", ((Provider) loginComposeViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel", ((Provider) mainViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxViewModel", ((Provider) mapboxViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel", ((Provider) nodeDeliveryViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel", ((Provider) nodeObjectViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel", ((Provider) paxListViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel", ((Provider) photoViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel", ((Provider) projectsViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel", ((Provider) routeOverviewViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel", ((Provider) servicesViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel", ((Provider) settingsMenuViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel", ((Provider) showStatusViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel", ((Provider) tripListViewModelProvider)).put("com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewViewModel", ((Provider) tripReviewViewModelProvider)).build();
    }

    /**
     * Dispatch over local ids 0 to 34. Cases read root bindings through singletonCImpl, and this
     * component's use cases and SavedStateHandle through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoViewModel 
          return (T) new CapturePhotoViewModel(singletonCImpl.projectRepositoryImplProvider.get());

          case 1: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel 
          // Gets RouteOverviewUseCaseImpl from this component's SingleCheck cache, so a
          // RouteOverviewViewModel built from the same component would share it.
          return (T) new ConnectDeliveryMapboxFragmentViewModel(viewModelCImpl.routeOverviewUseCaseImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get());

          case 2: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.usecase.RouteOverviewUseCaseImpl 
          // RouteOverviewUseCaseImpl reads six root bindings. Because it is a use case, it is
          // cached per ViewModelCImpl rather than per app.
          return (T) new RouteOverviewUseCaseImpl(singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), singletonCImpl.routeRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 3: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel 
          // Nine arguments, evaluated left to right. The last one, NavigationMapBoxUseCaseImpl (id
          // 4), brings InAppNavigationPassengerUseCaseImpl (id 5) and NodeListUseCaseImpl (id 6)
          // into this component's caches.
          return (T) new ConnectDeliveryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), viewModelCImpl.navigationMapBoxUseCaseImplProvider.get());

          case 4: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCaseImpl 
          // NavigationMapBoxUseCaseImpl embeds InAppNavigationPassengerUseCaseImpl.
          // ConnectPassengerViewModel also takes that use case directly, and both see the same
          // instance because id 5 is SingleCheck-cached.
          return (T) new NavigationMapBoxUseCaseImpl(singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.geofenceRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), viewModelCImpl.inAppNavigationPassengerUseCaseImplProvider.get());

          case 5: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCaseImpl 
          // Twelve dependencies: ten root repositories and helpers, TripsCashCollectorImpl, and
          // the per-component NodeListUseCaseImpl.
          return (T) new InAppNavigationPassengerUseCaseImpl(singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.geofenceRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.routeRepositoryImplProvider.get(), singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.tripsCashCollectorImplProvider.get(), viewModelCImpl.nodeListUseCaseImplProvider.get());

          case 6: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCaseImpl 
          return (T) new NodeListUseCaseImpl(singletonCImpl.nodeRepositoryImplProvider.get());

          case 7: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel 
          // Trace for a fresh component: argument 5 builds id 4, which builds id 5 and then id 6;
          // argument 6 builds id 8; argument 7 builds id 2; argument 8 asks for id 5 again and
          // gets the instance already held by id 4.
          return (T) new ConnectPassengerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), viewModelCImpl.navigationMapBoxUseCaseImplProvider.get(), viewModelCImpl.paxListUseCaseImplProvider.get(), viewModelCImpl.routeOverviewUseCaseImplProvider.get(), viewModelCImpl.inAppNavigationPassengerUseCaseImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get());

          case 8: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCaseImpl 
          // PaxListUseCaseImpl reads eight root bindings, including the shared
          // TripsCashCollectorImpl.
          return (T) new PaxListUseCaseImpl(singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.tripsCashCollectorImplProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get());

          case 9: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel 
          // DemandEditorViewModel and DemandReviewViewModel (id 11) both take
          // DemandEditorUseCaseImpl (id 10) from the same SingleCheck cache.
          return (T) new DemandEditorViewModel(viewModelCImpl.demandEditorUseCaseImplProvider.get());

          case 10: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCaseImpl 
          return (T) new DemandEditorUseCaseImpl(singletonCImpl.pricingRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.projectRepositoryImplProvider.get());

          case 11: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel 
          return (T) new DemandReviewViewModel(viewModelCImpl.demandEditorUseCaseImplProvider.get());

          case 12: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel 
          // DrivingDeliveryViewModel mixes the per-component NodeDeliveryUseCaseImpl (id 13) with
          // the root SettingsMapThemeUseCaseImpl. The map theme use case is the app-wide instance,
          // while the node delivery use case belongs to this component.
          return (T) new DrivingDeliveryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.routeRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), viewModelCImpl.nodeDeliveryUseCaseImplProvider.get(), singletonCImpl.settingsMapThemeUseCaseImplProvider.get());

          case 13: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeDeliveryUseCaseImpl 
          // NodeDeliveryUseCaseImpl uses the root ImageRepositoryImpl (id 46) and two
          // per-component use cases, NodeListUseCaseImpl (id 6) and VehicleArrivalUseCaseImpl (id
          // 14).
          return (T) new NodeDeliveryUseCaseImpl(singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.imageRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get(), viewModelCImpl.nodeListUseCaseImplProvider.get(), viewModelCImpl.vehicleArrivalUseCaseImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get());

          case 14: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCaseImpl 
          return (T) new VehicleArrivalUseCaseImpl(singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 15: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryViewModel 
          return (T) new GalleryViewModel(singletonCImpl.projectRepositoryImplProvider.get());

          case 16: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel 
          return (T) new HandoverViewModel(viewModelCImpl.handoverUseCaseImplProvider.get());

          case 17: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase.HandoverUseCaseImpl 
          // HandoverUseCaseImpl uses only the node and driver repositories.
          return (T) new HandoverUseCaseImpl(singletonCImpl.nodeRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get());

          case 18: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel 
          // Receives TripsCashCollectorImpl from the root and the per-component
          // InAppNavigationPassengerUseCaseImpl, which holds the same TripsCashCollectorImpl.
          return (T) new InAppNavigationPassengerViewModel(viewModelCImpl.inAppNavigationPassengerUseCaseImplProvider.get(), singletonCImpl.tripsCashCollectorImplProvider.get(), singletonCImpl.settingsMapThemeUseCaseImplProvider.get());

          case 19: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel 
          // LoginUseCaseImpl comes from the root DoubleCheck, so every LoginComposeViewModel gets
          // the same use case object.
          return (T) new LoginComposeViewModel(singletonCImpl.loginUseCaseImplProvider.get());

          case 20: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel 
          // MainViewModel draws only on root repositories, including CompanyRepositoryImpl, which
          // no other binding here uses.
          return (T) new MainViewModel(singletonCImpl.companyRepositoryImplProvider.get(), singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), singletonCImpl.settingsRepositoryImplProvider.get());

          case 21: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxViewModel 
          return (T) new MapboxViewModel(singletonCImpl.routeRepositoryImplProvider.get(), viewModelCImpl.navigationMapBoxUseCaseImplProvider.get(), viewModelCImpl.paxListUseCaseImplProvider.get(), singletonCImpl.nodeRepositoryImplProvider.get());

          case 22: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel 
          // The first argument creates id 13; NodeValidatorUseCaseImpl, the third argument, then
          // wraps that same cached NodeDeliveryUseCaseImpl.
          return (T) new NodeDeliveryViewModel(viewModelCImpl.nodeDeliveryUseCaseImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), viewModelCImpl.nodeValidatorUseCaseImplProvider.get());

          case 23: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase.NodeValidatorUseCaseImpl 
          return (T) new NodeValidatorUseCaseImpl(viewModelCImpl.nodeDeliveryUseCaseImplProvider.get());

          case 24: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel 
          return (T) new NodeObjectViewModel(viewModelCImpl.nodeDeliveryUseCaseImplProvider.get());

          case 25: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel 
          return (T) new PaxListViewModel(viewModelCImpl.paxListUseCaseImplProvider.get());

          case 26: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel 
          // No dependencies.
          return (T) new PhotoViewModel();

          case 27: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel 
          return (T) new ProjectsViewModel(singletonCImpl.userRepositoryImplProvider.get());

          case 28: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel 
          return (T) new RouteOverviewViewModel(viewModelCImpl.routeOverviewUseCaseImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get());

          case 29: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel 
          return (T) new ServicesViewModel(singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.userRepositoryImplProvider.get());

          case 30: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel 
          return (T) new SettingsMenuViewModel(singletonCImpl.settingsMapThemeUseCaseImplProvider.get(), singletonCImpl.settingsRepositoryImplProvider.get());

          case 31: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel 
          // Needs only the SavedStateHandle, taken from this component's field.
          return (T) new ShowStatusViewModel(viewModelCImpl.savedStateHandle);

          case 32: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel 
          // The IO dispatcher comes from a static factory called on every construction; no
          // provider field caches it.
          return (T) new TripListViewModel(singletonCImpl.userRepositoryImplProvider.get(), viewModelCImpl.tripListUseCaseImplProvider.get(), singletonCImpl.analyticsRepositoryImplProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 33: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase.TripListUseCaseImpl 
          // TripListUseCaseImpl is per component and reads five root bindings.
          return (T) new TripListUseCaseImpl(singletonCImpl.vehicleRepositoryImplProvider.get(), singletonCImpl.simulationRepositoryImplProvider.get(), singletonCImpl.driverRepositoryImplProvider.get(), singletonCImpl.projectRepositoryImplProvider.get(), singletonCImpl.providePreferencesProvider.get());

          case 34: // com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewViewModel 
          // Shares PaxListUseCaseImpl (id 8) with PaxListViewModel, ConnectPassengerViewModel and
          // MapboxViewModel built from the same component.
          return (T) new TripReviewViewModel(viewModelCImpl.paxListUseCaseImplProvider.get());

          // Any id outside 0 to 34 lands here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Service before build(). ServiceC links directly to the root and skips the
   * retained and activity components.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Fails if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component. It holds only the root reference, which is all its two injection methods
   * need.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectBreakService(BreakService breakService) {
      injectBreakService2(breakService);
    }

    @Override
    public void injectSwatSocketService(SwatSocketService swatSocketService) {
      injectSwatSocketService2(swatSocketService);
    }

    /**
     * BreakService gets the root TickerUseCaseImpl and BreakAlertNotificationImpl, both
     * DoubleCheck-cached, so later injections reuse the same objects for as long as the root
     * lives.
     */
    private BreakService injectBreakService2(BreakService instance) {
      BreakService_MembersInjector.injectUseCase(instance, singletonCImpl.tickerUseCaseImplProvider.get());
      BreakService_MembersInjector.injectNotificationImpl(instance, singletonCImpl.breakAlertNotificationImplProvider.get());
      return instance;
    }

    /**
     * Calls socketServiceManager(), which builds a new SocketServiceManager for each injection.
     * The SwatSocket and GpsTrail inside it stay the root's cached instances.
     */
    private SwatSocketService injectSwatSocketService2(SwatSocketService instance) {
      SwatSocketService_MembersInjector.injectSocketServiceManager(instance, singletonCImpl.socketServiceManager());
      return instance;
    }
  }
}
