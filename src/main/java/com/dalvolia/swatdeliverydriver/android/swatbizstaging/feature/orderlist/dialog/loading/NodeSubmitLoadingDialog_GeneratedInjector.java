/*
 * Declares one method through which a component injects a NodeSubmitLoadingDialog's dependencies.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading;

public interface NodeSubmitLoadingDialog_GeneratedInjector {
  void injectNodeSubmitLoadingDialog(NodeSubmitLoadingDialog nodeSubmitLoadingDialog);
}
