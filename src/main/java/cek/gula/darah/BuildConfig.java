package cek.gula.darah;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
