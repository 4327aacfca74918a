/*
 * Stand-in for firebase-common's FirebaseCommonRegistrar. a..d are the bodies of its library
 * version extractors, each reading one fact about the device or app from a Context: a the target
 * SDK, b the min SDK, c the device kind, d the installer package.
 */
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class FirebaseCommonRegistrar {

    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    public static String b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return (info != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(info.minSdkVersion) : "";
    }

    public static String c(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (pm.hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (pm.hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
