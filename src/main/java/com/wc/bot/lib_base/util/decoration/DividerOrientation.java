package com.wc.bot.lib_base.util.decoration;

/** The direction a list runs in, and so where DefaultDecoration puts its spacing. */
public enum DividerOrientation {
    /** A grid: spacing between columns and between rows. */
    GRID,
    /** Items side by side: spacing between columns. */
    HORIZONTAL,
    /** Items stacked: spacing between rows. */
    VERTICAL
}
