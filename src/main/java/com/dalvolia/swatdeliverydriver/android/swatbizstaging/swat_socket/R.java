package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket;

public final class R {
  private R() {
  }
}
