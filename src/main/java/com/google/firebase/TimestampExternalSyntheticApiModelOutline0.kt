/*
 * Wraps single calls to Android framework, Material and Java library members in static methods, so
 * callers reach each API through one function. The methods build objects, set fields on
 * BitmapFactory.Options, or read from and forward callbacks to views. Each method passes its
 * arguments straight through and returns the result. There is no shared state, so calls can come
 * in any order.
 */
package com.google.firebase

import android.app.job.JobInfo
import android.content.res.loader.ResourcesLoader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.media.ExifInterface
import android.net.Uri
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import android.widget.FrameLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

import dalvik.system.DelegateLastClassLoader

import java.io.IOException
import java.io.InputStream
import java.util.Comparator
import java.util.PriorityQueue

// Outlined calls into newer platform APIs; the empty members have no body to run.
object TimestampExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newTriggerContentUri(uri: Uri?, flags: Int): JobInfo.TriggerContentUri? {
        // The !! throws NullPointerException for a null uri before the constructor runs, and flags
        // are passed through as given.
        return JobInfo.TriggerContentUri(uri!!, flags)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setOutConfig(options: BitmapFactory.Options, outConfig: Bitmap.Config?) {
        // Only assigns the field on the given Options object; nothing is decoded here.
        options.outConfig = outConfig
    }

    @JvmStatic
    fun setInPreferredColorSpace(options: BitmapFactory.Options, inPreferredColorSpace: ColorSpace?) {
        options.inPreferredColorSpace = inPreferredColorSpace
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(layout: AppBarLayout, cluster: Boolean) {
        layout.setKeyboardNavigationCluster(cluster)
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun setOutColorSpace(options: BitmapFactory.Options, outColorSpace: ColorSpace?) {
        options.outColorSpace = outColorSpace
    }

    @JvmStatic
    fun getAutofillId(layout: TextInputLayout): AutofillId? {
        return layout.autofillId
    }

    @JvmStatic
    fun emptyOutline() {
    }

    @JvmStatic
    fun emptyStub() {
    }

    @JvmStatic
    fun getRootWindowInsets(layout: FrameLayout): WindowInsets? {
        return layout.getRootWindowInsets()
    }

    @JvmStatic
    fun onProvideAutofillStructure(layout: TextInputLayout, structure: ViewStructure?, flags: Int) {
        // A null structure fails at !! with NullPointerException before the layout is called.
        layout.onProvideAutofillStructure(structure!!, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(layout: TextInputLayout, structure: ViewStructure?, flags: Int) {
        layout.onProvideAutofillVirtualStructure(structure!!, flags)
    }

    @JvmStatic
    fun newDelegateLastClassLoader(name: String?, loader: ClassLoader?): DelegateLastClassLoader? {
        // The !! rejects a null name, while a null parent loader is passed through as is.
        return DelegateLastClassLoader(name!!, loader)
    }

    @JvmStatic
    fun <T> newPriorityQueue(comparator: Comparator<in T>?): PriorityQueue<T>? {
        // A null comparator is passed through, so the queue falls back to the elements' natural
        // ordering.
        return PriorityQueue<T>(comparator)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun newExifInterface(inputStream: InputStream?): ExifInterface? {
        // @Throws lets Java callers catch an IOException raised while the stream is read, and a
        // null stream fails at !!.
        return ExifInterface(inputStream!!)
    }

    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader? {
        // Each call returns a new, separate loader.
        return ResourcesLoader()
    }
}
