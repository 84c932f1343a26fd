/*
 * Dagger module whose only role is to pull HandoverUseCaseModule into the graph through its
 * includes list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.di;

@dagger.Module(
    includes = {
      HandoverUseCaseModule.class
    }
)
public final class HiltWrapper_HandoverUseCaseModule {
}
