package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase;

public final class R {
  private R() {
  }
}
