/*
 * Builds AppInformation values for the dependency graph from five String providers. get() reads
 * each provider once, in the order model, OS, manufacturer, locale, app version. It passes the
 * results by position to newInstance, which calls the AppInformation constructor. create only
 * wraps the providers, and newInstance can also be called with ready strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInformation_Factory implements Factory<AppInformation> {
  /**
   * All five fields have the same type, Provider<String>, so the compiler cannot catch swapped
   * arguments. The order in the constructor and in create must match the AppInformation
   * constructor's parameter order.
   */
  private final Provider<String> deviceModelProvider;

  private final Provider<String> deviceOsProvider;

  private final Provider<String> deviceManufacturerProvider;

  private final Provider<String> deviceLocaleProvider;

  private final Provider<String> appVersionProvider;

  public AppInformation_Factory(Provider<String> deviceModelProvider,
      Provider<String> deviceOsProvider, Provider<String> deviceManufacturerProvider,
      Provider<String> deviceLocaleProvider, Provider<String> appVersionProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceOsProvider = deviceOsProvider;
    this.deviceManufacturerProvider = deviceManufacturerProvider;
    this.deviceLocaleProvider = deviceLocaleProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public AppInformation get() {
    // Argument position alone decides which string lands in which field: if two providers were
    // swapped, the OS and manufacturer values, for example, would be exchanged without any error.
    return newInstance(deviceModelProvider.get(), deviceOsProvider.get(), deviceManufacturerProvider.get(), deviceLocaleProvider.get(), appVersionProvider.get());
  }

  public static AppInformation_Factory create(Provider<String> deviceModelProvider,
      Provider<String> deviceOsProvider, Provider<String> deviceManufacturerProvider,
      Provider<String> deviceLocaleProvider, Provider<String> appVersionProvider) {
    return new AppInformation_Factory(deviceModelProvider, deviceOsProvider, deviceManufacturerProvider, deviceLocaleProvider, appVersionProvider);
  }

  public static AppInformation newInstance(String deviceModel, String deviceOs,
      String deviceManufacturer, String deviceLocale, String appVersion) {
    return new AppInformation(deviceModel, deviceOs, deviceManufacturer, deviceLocale, appVersion);
  }
}
