package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository;

public final class R {
  private R() {}
}
