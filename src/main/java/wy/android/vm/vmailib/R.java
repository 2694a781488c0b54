package wy.android.vm.vmailib;

public final class R {
    private R() {}
}
