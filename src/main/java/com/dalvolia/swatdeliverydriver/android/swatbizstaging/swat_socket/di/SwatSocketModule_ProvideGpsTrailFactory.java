/*
 * Provides the GpsTrail binding for Dagger by handing five resolved dependencies to
 * SwatSocketModule.provideGpsTrail and returning its result. Unlike the GpsTrailImpl factory, it
 * takes no SwatFusedLocation, and it resolves the project repository before the analytics
 * repository. Whatever GpsTrail the module returns is what get() yields, and nothing is cached
 * between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwatSocketModule_ProvideGpsTrailFactory implements Factory<GpsTrail> {
  private final Provider<Context> contextProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider;

  /**
   * Stores the providers only; none of them is called until get().
   */
  public SwatSocketModule_ProvideGpsTrailFactory(Provider<Context> contextProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    this.contextProvider = contextProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.gpsLocationServiceManagerProvider = gpsLocationServiceManagerProvider;
  }

  @Override
  public GpsTrail get() {
    // Resolves the providers in field order on each call and passes them through. The argument
    // order follows the parameter list of provideGpsTrail, not the GpsTrailImpl constructor.
    return provideGpsTrail(contextProvider.get(), projectRepositoryProvider.get(), analyticsRepositoryProvider.get(), preferencesProvider.get(), gpsLocationServiceManagerProvider.get());
  }

  public static SwatSocketModule_ProvideGpsTrailFactory create(Provider<Context> contextProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    return new SwatSocketModule_ProvideGpsTrailFactory(contextProvider, projectRepositoryProvider, analyticsRepositoryProvider, preferencesProvider, gpsLocationServiceManagerProvider);
  }

  /**
   * This is static, so a caller that already holds the values can bypass the providers. A null
   * return from the module method makes checkNotNullFromProvides throw NullPointerException
   * instead of handing null to dependents.
   */
  public static GpsTrail provideGpsTrail(Context context, ProjectRepository projectRepository,
      AnalyticsRepository analyticsRepository, Preferences preferences,
      GPSLocationServiceManager gpsLocationServiceManager) {
    return Preconditions.checkNotNullFromProvides(SwatSocketModule.INSTANCE.provideGpsTrail(context, projectRepository, analyticsRepository, preferences, gpsLocationServiceManager));
  }
}
