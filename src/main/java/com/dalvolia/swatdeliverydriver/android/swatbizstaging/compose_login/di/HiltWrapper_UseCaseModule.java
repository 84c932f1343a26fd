/*
 * A Dagger module with no bindings of its own that only includes UseCaseModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.di;

@dagger.Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
