package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper;

public final class R {
  private R() {}
}
