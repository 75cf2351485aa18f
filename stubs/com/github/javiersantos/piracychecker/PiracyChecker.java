package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PiracyChecker library (not served by Maven Central), with the members the
 * screens call, under the names they call them by. start() (e) checks which store installed the
 * app. An app that no allowed store installed, as everywhere here, is refused: the checker shows
 * its dialog, which closes the screen.
 */
public class PiracyChecker {

    /** How a refusal is shown. */
    public Display a;

    private final Context context;
    private final List<InstallerID> installers = new ArrayList<>();
    private AlertDialog dialog;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableInstallerId(InstallerID... ids) {
        for (InstallerID id : ids) {
            installers.add(id);
        }
        return this;
    }

    /** enableInstallerId under its other name. */
    public PiracyChecker d(InstallerID... ids) {
        return enableInstallerId(ids);
    }

    /** A check option of the library that this stand-in has no use for. */
    public PiracyChecker c() {
        return this;
    }

    /** start(): runs the check and shows the refusal. */
    public void e() {
        if (isAllowedInstaller()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("This app is not licensed")
                .setMessage("Install it from an official store to use it.")
                .setCancelable(false)
                .setPositiveButton("Close", (dialog, which) -> {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /** Tears the check down with its screen: closes the refusal dialog. */
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private boolean isAllowedInstaller() {
        String installer;
        try {
            installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (InstallerID id : installers) {
            if (id.installer.equals(installer)) {
                return true;
            }
        }
        return false;
    }
}
