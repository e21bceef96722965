package gamecover.studio.IronFistHarry;

@SuppressWarnings("all")
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
