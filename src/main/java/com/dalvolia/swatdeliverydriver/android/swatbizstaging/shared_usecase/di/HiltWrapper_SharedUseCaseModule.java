/*
 * Dagger module that adds bindings only by including SharedUseCaseModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.di;

@dagger.Module(
    includes = SharedUseCaseModule.class
)
public final class HiltWrapper_SharedUseCaseModule {
}
