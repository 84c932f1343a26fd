/*
 * Hilt hook for filling the injected fields of an existing DemandEditorDialog instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand;

public interface DemandEditorDialog_GeneratedInjector {
  /**
   * Injects dependencies into {@link DemandEditorDialog}.
   */
  void injectDemandEditorDialog(DemandEditorDialog demandEditorDialog);
}
