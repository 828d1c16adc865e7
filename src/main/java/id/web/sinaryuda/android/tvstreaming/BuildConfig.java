package id.web.sinaryuda.android.tvstreaming;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
