/*
 * Declares the app's dependency-injection graph as a tree of Dagger components nested in one
 * holder class. SingletonC is the root. Each subcomponent is attached to its parent by a small
 * module: its subcomponents attribute names the child, and its @Binds method exposes the child's
 * Builder under the matching Hilt builder interface. The tree runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A child sees all of
 * its ancestors' bindings but none of its siblings', so the component a module is listed in
 * decides who can inject what it provides.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.ApiServiceModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.InterceptorsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di.PreferencesModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.di.DatabaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.AnalyticsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.DispatcherModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.GPSTrackingModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.NetworkModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.RepositoriesModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.TimingDrivingModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.UseCaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.di.UtilityModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.AppInfoDialogFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.di.HiltWrapper_HandoverUseCaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverReceiverDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverSenderDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.vm.HandoverViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.di.HiltWrapper_UseCaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm.InAppNavigationPassengerViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.di.HiltWrapper_InAppModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandEditorDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandReviewDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandEditorViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm.DemandReviewViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading.NodeSubmitLoadingDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.NodeDeliveryAddDriverNotesDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectDeliveryPointFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.list.NodeObjectViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm.NodeDeliveryViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.vm.RouteOverviewViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.SettingsMenuActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.SettingsMenuFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.di.HiltWrapper_SettingsModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu.SettingsMapThemeDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm.SettingsMenuViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.di.HiltWrapper_RepositoryModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.di.HiltWrapper_SharedUseCaseModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.di.HiltWrapper_SwatMiddlewareModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di.HiltWrapper_SwatPollingEntryPoint;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di.HiltWrapper_SwatPollingModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.HiltWrapper_SocketServiceEntryPoint;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.HiltWrapper_SwatSocketModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragmentViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryMapboxFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet.WaypointsFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.vm.DrivingDeliveryViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.PhotoViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryActivity_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryForTabletFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusDialog_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus.ShowStatusViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review.TripReviewViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerMapboxFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.TripListFragment_GeneratedInjector;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.vm.TripListViewModel_HiltModules;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di.HiltWrapper_UtilityModule;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di.TripsModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder: Dagger processes the nested abstract classes and interfaces, and the
 * builder modules and component managers refer to them by these nested names.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder itself is never instantiated; only its nested types carry meaning.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.di.HiltWrapper_UseCaseModule.class,
          PreferencesModule.class,
          DatabaseModule.class,
          RepositoriesModule.class,
          DispatcherModule.class,
          AnalyticsModule.class,
          UtilityModule.class,
          GPSTrackingModule.class,
          ApiServiceModule.class,
          NetworkModule.class,
          ApiModule.class,
          InterceptorsModule.class,
          HiltWrapper_SwatMiddlewareModule.class,
          HiltWrapper_UtilityModule.class,
          TripsModule.class,
          HiltWrapper_InAppModule.class,
          HiltWrapper_SettingsModule.class,
          HiltWrapper_SwatSocketModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_SwatPollingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_SwatPollingEntryPoint,
      HiltWrapper_SocketServiceEntryPoint, SingletonComponent,
      GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * Child of SingletonC that lives across configuration changes of one activity, so
   * TimingDrivingModule's bindings are shared by an activity's recreated instances and by the
   * ActivityC and ViewModelC children below. Each of the 24 ViewModels has a KeyModule here and a
   * matching BindsModule in ViewModelC. The keys sit one level above ViewModelC so the ViewModel
   * factory can tell whether a class is injectable before it builds a ViewModelC for it. Adding a
   * ViewModel needs entries in both lists.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TimingDrivingModule.class,
          CapturePhotoViewModel_HiltModules.KeyModule.class,
          ConnectDeliveryMapboxFragmentViewModel_HiltModules.KeyModule.class,
          ConnectDeliveryViewModel_HiltModules.KeyModule.class,
          ConnectPassengerViewModel_HiltModules.KeyModule.class,
          DemandEditorViewModel_HiltModules.KeyModule.class,
          DemandReviewViewModel_HiltModules.KeyModule.class,
          DrivingDeliveryViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          HandoverViewModel_HiltModules.KeyModule.class,
          InAppNavigationPassengerViewModel_HiltModules.KeyModule.class,
          LoginComposeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapboxViewModel_HiltModules.KeyModule.class,
          NodeDeliveryViewModel_HiltModules.KeyModule.class,
          NodeObjectViewModel_HiltModules.KeyModule.class,
          PaxListViewModel_HiltModules.KeyModule.class,
          PhotoViewModel_HiltModules.KeyModule.class,
          ProjectsViewModel_HiltModules.KeyModule.class,
          RouteOverviewViewModel_HiltModules.KeyModule.class,
          ServicesViewModel_HiltModules.KeyModule.class,
          SettingsMenuViewModel_HiltModules.KeyModule.class,
          ShowStatusViewModel_HiltModules.KeyModule.class,
          TripListViewModel_HiltModules.KeyModule.class,
          TripReviewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached through the ActivityRetainedCBuilderModule alias; every build() call produces a
    // separate ActivityRetainedC with its own scoped instances.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built once per ViewModel under ActivityRetainedC, so a ViewModel can inject singleton and
   * retained bindings but nothing from ActivityC or FragmentC, which are siblings or further down.
   * For the same reason, use cases from the modules listed here are resolved per ViewModel and
   * cannot be injected into activities, fragments or services. Three HiltWrapper_UseCaseModule
   * entries carry full package names because that simple name is already taken by the imported
   * inappnavigation module listed just before them.
   */
  @Subcomponent(
      modules = {
          CapturePhotoViewModel_HiltModules.BindsModule.class,
          ConnectDeliveryMapboxFragmentViewModel_HiltModules.BindsModule.class,
          ConnectDeliveryViewModel_HiltModules.BindsModule.class,
          ConnectPassengerViewModel_HiltModules.BindsModule.class,
          DemandEditorViewModel_HiltModules.BindsModule.class,
          DemandReviewViewModel_HiltModules.BindsModule.class,
          DrivingDeliveryViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          HandoverViewModel_HiltModules.BindsModule.class,
          InAppNavigationPassengerViewModel_HiltModules.BindsModule.class,
          LoginComposeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapboxViewModel_HiltModules.BindsModule.class,
          NodeDeliveryViewModel_HiltModules.BindsModule.class,
          NodeObjectViewModel_HiltModules.BindsModule.class,
          PaxListViewModel_HiltModules.BindsModule.class,
          PhotoViewModel_HiltModules.BindsModule.class,
          ProjectsViewModel_HiltModules.BindsModule.class,
          RouteOverviewViewModel_HiltModules.BindsModule.class,
          ServicesViewModel_HiltModules.BindsModule.class,
          SettingsMenuViewModel_HiltModules.BindsModule.class,
          ShowStatusViewModel_HiltModules.BindsModule.class,
          TripListViewModel_HiltModules.BindsModule.class,
          TripReviewViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_UseCaseModule.class,
          com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.di.HiltWrapper_UseCaseModule.class,
          UseCaseModule.class,
          HiltWrapper_SharedUseCaseModule.class,
          HiltWrapper_HandoverUseCaseModule.class,
          com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.di.HiltWrapper_UseCaseModule.class,
          com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.di.HiltWrapper_UseCaseModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The Hilt ViewModel factory obtains this builder through ViewModelCBuilderModule's alias and
    // builds a fresh ViewModelC for each ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC, so a new one is built for every activity instance,
   * including recreated ones, while the retained parent stays. Its injector interfaces cover the
   * six activities that receive field injection; the component manager casts the component to one
   * of them and calls its inject method. HiltWrapper_ActivityModule supplies activity-level
   * bindings. FragmentCBuilderModule and ViewCBuilderModule hang FragmentC and ViewC beneath it.
   * The DefaultViewModelFactories entry point lets an activity use the injection-aware ViewModel
   * factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ComposeLoginActivity_GeneratedInjector,
      ImagePreviewActivity_GeneratedInjector, SettingsMenuActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, CapturePhotoActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The activity component manager gets this builder via ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint, binds the activity instance into it, and then builds the
    // ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment child of ActivityC, so fragments and dialogs see activity, retained and singleton
   * bindings but not the use cases installed in ViewModelC. Each fragment or dialog listed gets
   * injected by casting this component to its injector interface. ViewWithFragmentCBuilderModule
   * attaches ViewWithFragmentC for views created inside a fragment, and the FragmentEntryPoint
   * lets fragments use the injection-aware ViewModel factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AppInfoDialogFragment_GeneratedInjector,
      HandoverReceiverDialog_GeneratedInjector, HandoverSenderDialog_GeneratedInjector,
      InAppNavigationPassengerFragment_GeneratedInjector, PaxListFragment_GeneratedInjector,
      DemandEditorDialog_GeneratedInjector, DemandReviewDialog_GeneratedInjector,
      NodeDeliveryPointContainerFragment_GeneratedInjector,
      NodeSubmitLoadingDialog_GeneratedInjector, NodeDeliveryAddDriverNotesDialog_GeneratedInjector,
      NodeObjectDeliveryPointFragment_GeneratedInjector,
      RouteOverviewFragment_GeneratedInjector, SettingsMenuFragment_GeneratedInjector,
      SettingsMapThemeDialog_GeneratedInjector,
      ConnectDeliveryFragment_GeneratedInjector,
      ConnectDeliveryMapboxFragment_GeneratedInjector,
      DrivingDeliveryFragment_GeneratedInjector,
      WaypointsFragment_GeneratedInjector, CapturePhotoFragment_GeneratedInjector,
      GalleryForTabletFragment_GeneratedInjector, GalleryFragment_GeneratedInjector,
      ShowStatusDialog_GeneratedInjector,
      MapboxFragment_GeneratedInjector, TripReviewFragment_GeneratedInjector,
      ConnectPassengerFragment_GeneratedInjector, ConnectPassengerMapboxFragment_GeneratedInjector,
      ProjectsFragment_GeneratedInjector, ServicesFragment_GeneratedInjector,
      TripListFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // The fragment component manager obtains this builder through ActivityC's
    // FragmentComponentBuilderEntryPoint and binds the fragment before building.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC with no modules and no injector interfaces of its own, so it
   * only passes ancestor bindings through the standard ViewComponent contract.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to the generic view builder type by ViewCBuilderModule, so the view component manager
     * can create it without referring to ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views that need their fragment's bindings. Like ViewC, it adds no
   * modules or injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC rather than of any activity scope, so the two services it injects see only
   * application-wide bindings. Modules installed in ActivityRetainedC, ViewModelC or below are out
   * of their reach.
   */
  @Subcomponent
  public abstract static class ServiceC implements BreakService_GeneratedInjector,
      SwatSocketService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager fetches this builder via SingletonC's
     * ServiceComponentBuilderEntryPoint and binds the service instance before building.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installing this module in SingletonC is what makes ActivityRetainedC its child; the
   * subcomponents attribute lets Dagger supply the child's Builder as a binding in SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the concrete builder to Hilt's generic builder type, which is the type the component
     * managers request; without it that request has no binding and the graph fails to compile.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, so each ActivityC hangs under a retained component and
   * shares its retained bindings across recreations.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Alias for the builder type the activity component manager asks for.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. A
   * ViewModel can outlive any single activity instance, so it has no access to ActivityC bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives the ViewModel factory the generic builder type it requests; each build() yields an
     * independent ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sits beside FragmentC and sees activity bindings but no
   * fragment ones.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Alias the view component manager resolves when it creates a view component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment's component is built under the component of the
   * activity hosting it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Alias used by the fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC can exist only beneath a fragment's
   * component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Alias behind the fragment-bound view builder entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside ActivityRetainedCBuilderModule, which puts services and
   * activity scopes on separate branches of the tree.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Alias for the service builder that the service component manager requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
