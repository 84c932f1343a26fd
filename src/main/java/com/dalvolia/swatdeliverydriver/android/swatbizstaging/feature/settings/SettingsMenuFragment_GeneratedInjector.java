package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings;

/**
 * Hilt injection entry point for {@link SettingsMenuFragment}.
 */
public interface SettingsMenuFragment_GeneratedInjector {
    /**
     * Hilt calls this to fill the fragment's injected members; it accepts only a
     * SettingsMenuFragment.
     */
    void injectSettingsMenuFragment(SettingsMenuFragment fragment);
}
