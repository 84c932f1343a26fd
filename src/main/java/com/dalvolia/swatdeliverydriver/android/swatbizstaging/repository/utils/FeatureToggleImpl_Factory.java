/*
 * Builds FeatureToggleImpl objects for Dagger without any dependencies; create always returns one
 * shared factory kept in a holder class, while every get call constructs a new object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils;

import dagger.internal.Factory;

public final class FeatureToggleImpl_Factory implements Factory<FeatureToggleImpl> {
  @Override
  public FeatureToggleImpl get() {
    return newInstance();
  }

  public static FeatureToggleImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureToggleImpl newInstance() {
    return new FeatureToggleImpl();
  }

  private static final class InstanceHolder {
    private static final FeatureToggleImpl_Factory INSTANCE = new FeatureToggleImpl_Factory();
  }
}
