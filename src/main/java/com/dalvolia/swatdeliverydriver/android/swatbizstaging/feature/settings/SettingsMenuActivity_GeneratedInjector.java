package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings;

/**
 * Hilt injection entry point for {@link SettingsMenuActivity}.
 */
public interface SettingsMenuActivity_GeneratedInjector {
    /**
     * Hilt calls this to fill the activity's injected members before they are used; the argument
     * is typed to SettingsMenuActivity alone.
     */
    void injectSettingsMenuActivity(SettingsMenuActivity activity);
}
