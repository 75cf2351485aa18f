package com.github.javiersantos.piracychecker.enums;

/** Stand-in for the PiracyChecker library's Display: how a failed check is shown. */
public enum Display {
    DIALOG
}
