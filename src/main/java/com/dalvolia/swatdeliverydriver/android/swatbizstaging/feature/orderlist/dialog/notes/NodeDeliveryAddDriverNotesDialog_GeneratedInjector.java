/*
 * Declares one method through which a component injects dependencies into a
 * NodeDeliveryAddDriverNotesDialog instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes;

public interface NodeDeliveryAddDriverNotesDialog_GeneratedInjector {
  void injectNodeDeliveryAddDriverNotesDialog(
      NodeDeliveryAddDriverNotesDialog nodeDeliveryAddDriverNotesDialog);
}
