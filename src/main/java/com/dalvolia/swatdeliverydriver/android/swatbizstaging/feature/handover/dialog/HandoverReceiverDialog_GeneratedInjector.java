/*
 * Declares one void method that receives a HandoverReceiverDialog instance for member injection.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog;

public interface HandoverReceiverDialog_GeneratedInjector {
  void injectHandoverReceiverDialog(HandoverReceiverDialog handoverReceiverDialog);
}
