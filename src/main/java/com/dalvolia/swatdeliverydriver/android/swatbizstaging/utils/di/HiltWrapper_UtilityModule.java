/*
 * Wraps UtilityModule so that its bindings come along wherever this module is included.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.di;

@dagger.Module(
    includes = UtilityModule.class
)
public final class HiltWrapper_UtilityModule {
}
