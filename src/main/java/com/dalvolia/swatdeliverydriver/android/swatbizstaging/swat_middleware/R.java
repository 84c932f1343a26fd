package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware;

public final class R {
  private R() {
  }
}
