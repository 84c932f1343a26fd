package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core;

public final class R {
  private R() {}
}
