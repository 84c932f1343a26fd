/*
 * Dagger module whose only job is to include UseCaseModule's bindings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.di;

import dagger.Module;

@Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
