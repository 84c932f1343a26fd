/*
 * Dagger module with no bindings of its own; it only includes UseCaseModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.di;

@dagger.Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
