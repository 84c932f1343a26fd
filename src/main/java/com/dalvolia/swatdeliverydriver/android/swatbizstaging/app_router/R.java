package com.dalvolia.swatdeliverydriver.android.swatbizstaging.app_router;

public final class R {
  private R() {}
}
