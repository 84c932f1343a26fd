/*
 * Declares one void method that receives a HandoverSenderDialog instance for member injection.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog;

public interface HandoverSenderDialog_GeneratedInjector {
  void injectHandoverSenderDialog(HandoverSenderDialog handoverSenderDialog);
}
