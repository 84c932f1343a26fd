/*
 * Hilt hook for filling the injected fields of an existing DemandReviewDialog instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand;

public interface DemandReviewDialog_GeneratedInjector {
  /**
   * Injects dependencies into {@link DemandReviewDialog}.
   */
  void injectDemandReviewDialog(DemandReviewDialog demandReviewDialog);
}
