/*
 * Pulls SettingsModule's bindings into any component installing this empty module.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.di;

@dagger.Module(
    includes = SettingsModule.class
)
public final class HiltWrapper_SettingsModule {
}
