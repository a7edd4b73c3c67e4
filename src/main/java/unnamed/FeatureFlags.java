package unnamed;

public final class FeatureFlags {

    /** Saving pictures (and so setting them as wallpaper) is on. */
    private static final boolean SAVE_DISABLED = false;

    private FeatureFlags() {
    }

    public static boolean isSaveDisabled() {
        return SAVE_DISABLED;
    }
}
