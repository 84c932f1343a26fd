package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login;

public final class R {
  private R() {}
}
