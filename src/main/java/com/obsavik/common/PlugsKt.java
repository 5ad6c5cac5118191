package com.obsavik.common;

import com.obsavik.R;

/**
 * A list of all supported plug types
 */
public final class PlugsKt {

    /**
     * Plug type codes. Zero, and any value outside 1 to 6, get the unknown icon and name.
     */
    public static final int PlugUnkown = 0;
    public static final int PlugType2 = 1;
    public static final int PlugSchuko = 2;
    public static final int PlugSwiss = 3;
    public static final int PlugUk = 4;
    public static final int PlugCCS = 5;
    public static final int PlugCHAdeMO = 6;

    /**
     * Return the icon for a specific plug type
     */
    public static int findPlugIcon(int plugType) {
        // This switch and the one in findPlugName must list the same codes. A code added to only
        // one of them gets a real icon but the unknown name, or the reverse.
        switch (plugType) {
            case PlugType2:
                return R.drawable.ic_plug_type2;
            case PlugSchuko:
                return R.drawable.ic_plug_schuko;
            case PlugSwiss:
                return R.drawable.ic_plug_swiss;
            case PlugUk:
                return R.drawable.ic_plug_uk;
            case PlugCCS:
                return R.drawable.ic_plug_ccs;
            case PlugCHAdeMO:
                return R.drawable.ic_plug_chademo;
            default:
                return R.drawable.ic_plug_unknown;
        }
    }

    /**
     * Return a display name for a specific plug type
     */
    public static int findPlugName(int plugType) {
        switch (plugType) {
            case PlugType2:
                return R.string.plug_type2;
            case PlugSchuko:
                return R.string.plug_schuko;
            case PlugSwiss:
                return R.string.plug_swiss;
            case PlugUk:
                return R.string.plug_uk;
            case PlugCCS:
                return R.string.plug_ccs;
            case PlugCHAdeMO:
                return R.string.plug_chademo;
            default:
                // Unknown plugs reuse the general unknown-state string, not a plug-specific one.
                return R.string.state_unknown;
        }
    }
}
