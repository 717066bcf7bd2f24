// Stand-in for the com.youth.banner style constants: written from this tree's callers only.
package com.youth.banner;

public class BannerConfig {
    /** Dots under the images; the callers also pass it as the literal 1. */
    public static final int CIRCLE_INDICATOR = 1;
}
