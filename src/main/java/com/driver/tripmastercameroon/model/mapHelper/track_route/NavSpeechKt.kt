/*
 * Gets PackageInfo through the PackageInfoFlags overload on API 33 and later, and through the
 * int-flags overload on older versions.
 */
@file:JvmName("NavSpeechKt")

package com.driver.tripmastercameroon.model.mapHelper.track_route

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else
        getPackageInfo(packageName, flags)
