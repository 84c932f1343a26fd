/*
 * Fills the fragment's imageUtils field from a Dagger Provider, asking the provider for a value on
 * each injectMembers call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NodeDeliveryPointContainerFragment_MembersInjector implements MembersInjector<NodeDeliveryPointContainerFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  public NodeDeliveryPointContainerFragment_MembersInjector(
      Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<NodeDeliveryPointContainerFragment> create(
      Provider<ImageUtils> imageUtilsProvider) {
    return new NodeDeliveryPointContainerFragment_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(NodeDeliveryPointContainerFragment instance) {
    // get() is called once per injection, so whether fragments share one ImageUtils depends on the
    // binding's scope, not on this class.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment.imageUtils")
  public static void injectImageUtils(NodeDeliveryPointContainerFragment instance,
      ImageUtils imageUtils) {
    // Assigns the field directly, so imageUtils cannot be private in the fragment; the static form
    // also lets a value be injected without a provider.
    instance.imageUtils = imageUtils;
  }
}
