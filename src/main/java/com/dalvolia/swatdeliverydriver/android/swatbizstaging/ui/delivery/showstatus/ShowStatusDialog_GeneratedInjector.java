/*
 * Declares the one hook through which the status dialog receives its injected fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus;

public interface ShowStatusDialog_GeneratedInjector {
  void injectShowStatusDialog(ShowStatusDialog showStatusDialog);
}
