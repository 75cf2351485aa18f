package com.github.javiersantos.piracychecker.enums;

/** Stand-in for the PiracyChecker library's InstallerID: a store, by the package that installs apps. */
public enum InstallerID {
    GOOGLE_PLAY("com.android.vending"),
    HUAWEI_APP_GALLERY("com.huawei.appmarket");

    public final String installer;

    InstallerID(String installer) {
        this.installer = installer;
    }
}
