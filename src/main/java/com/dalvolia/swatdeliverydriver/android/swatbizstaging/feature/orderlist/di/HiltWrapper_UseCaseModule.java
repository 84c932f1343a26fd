/*
 * Exposes UseCaseModule's bindings to Dagger through an empty including module.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.di;

@dagger.Module(
    includes = {
        UseCaseModule.class
    }
)
public final class HiltWrapper_UseCaseModule {
}
