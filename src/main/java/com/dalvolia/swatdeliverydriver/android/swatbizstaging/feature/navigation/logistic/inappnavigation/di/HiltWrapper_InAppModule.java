/*
 * Dagger module whose only job is to include InAppModule's bindings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.di;

import dagger.Module;

@Module(
    includes = InAppModule.class
)
public final class HiltWrapper_InAppModule {
}
