package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base;

public final class R {
  private R() {}
}
