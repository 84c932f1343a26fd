package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model;

public final class R {
  private R() {}
}
