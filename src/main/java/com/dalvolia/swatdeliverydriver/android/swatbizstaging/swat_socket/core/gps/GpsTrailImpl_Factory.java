/*
 * Builds GpsTrailImpl objects for Dagger by pulling one value from each of six providers and
 * passing them to the GpsTrailImpl constructor. The providers held by the constructor are only
 * read inside get(), so nothing is resolved when the factory is created. Callers either go through
 * create() and then get() for a provider-backed instance, or call newInstance() directly with
 * values they already hold. The class stores no built instance, so any scoping or reuse has to
 * come from whatever wraps it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps;

import android.content.Context;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsTrailImpl_Factory implements Factory<GpsTrailImpl> {
  /**
   * Each provider field is final and set once in the constructor, which does no null checks, so a
   * null provider only fails later, when get() dereferences it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SwatFusedLocation> swatFusedLocationProvider;

  private final Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider;

  public GpsTrailImpl_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SwatFusedLocation> swatFusedLocationProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.swatFusedLocationProvider = swatFusedLocationProvider;
    this.gpsLocationServiceManagerProvider = gpsLocationServiceManagerProvider;
  }

  @Override
  public GpsTrailImpl get() {
    // Resolves the six dependencies in field order on every call, so each call can yield a fresh
    // GpsTrailImpl and fresh dependency values unless the providers themselves reuse them.
    return newInstance(contextProvider.get(), analyticsRepositoryProvider.get(), projectRepositoryProvider.get(), preferencesProvider.get(), swatFusedLocationProvider.get(), gpsLocationServiceManagerProvider.get());
  }

  public static GpsTrailImpl_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SwatFusedLocation> swatFusedLocationProvider,
      Provider<GPSLocationServiceManager> gpsLocationServiceManagerProvider) {
    return new GpsTrailImpl_Factory(contextProvider, analyticsRepositoryProvider, projectRepositoryProvider, preferencesProvider, swatFusedLocationProvider, gpsLocationServiceManagerProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, with no null checks of its
   * own.
   */
  public static GpsTrailImpl newInstance(Context context,
      AnalyticsRepository analyticsRepository, ProjectRepository projectRepository,
      Preferences preferences, SwatFusedLocation swatFusedLocation,
      GPSLocationServiceManager gpsLocationServiceManager) {
    return new GpsTrailImpl(context, analyticsRepository, projectRepository, preferences, swatFusedLocation, gpsLocationServiceManager);
  }
}
