/*
 * Lets the dependency injection component fill the injected fields of a ServicesFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
