/*
 * Pulls UseCaseModule's bindings into Dagger graphs through a module include.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.di;

@dagger.Module(includes = UseCaseModule.class)
public final class HiltWrapper_UseCaseModule {
}
