package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database;

public final class R {
  private R() {}
}
