package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display;

public final class R {
  private R() {
  }
}
