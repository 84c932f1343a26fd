/*
 * Adds no members; it exposes exactly what SwatPollingEntryPoint declares.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di;

public interface HiltWrapper_SwatPollingEntryPoint extends SwatPollingEntryPoint {
}
