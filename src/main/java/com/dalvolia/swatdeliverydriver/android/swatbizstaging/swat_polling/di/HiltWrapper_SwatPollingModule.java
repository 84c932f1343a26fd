/*
 * Dagger module that contributes bindings only by including SwatPollingModule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di;

@dagger.Module(
    includes = SwatPollingModule.class
)
public final class HiltWrapper_SwatPollingModule {
}
