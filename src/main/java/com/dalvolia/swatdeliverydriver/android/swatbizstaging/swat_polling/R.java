package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling;

public final class R {
  private R() {
  }
}
