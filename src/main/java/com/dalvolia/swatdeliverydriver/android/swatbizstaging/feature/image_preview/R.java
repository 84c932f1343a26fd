package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview;

/** Convenience class that offers compile-safe representations of source code resources. */
public final class R {
  private R() {}

  /** Convenience class that offers compile-safe representations of {@code id} resources. */
  public static final class id {
    private id() {}

    public static int btClose = 0x7f0900c1;
    public static int contentHeader = 0x7f09014c;
    public static int guideline2 = 0x7f0901e2;
    public static int ivImage = 0x7f090223;
    public static int tvIndicator = 0x7f09042f;
    public static int tvSubtitle = 0x7f090456;
    public static int tvTitle = 0x7f090463;
    public static int viewPager2 = 0x7f0904d9;
  }

  /** Convenience class that offers compile-safe representations of {@code layout} resources. */
  public static final class layout {
    private layout() {}

    public static int activity_image_preview = 0x7f0c001e;
    public static int fragment_item_image_preview = 0x7f0c0087;
  }
}
