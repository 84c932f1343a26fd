/*
 * Describes one row of a settings list, such as a section, an item or a footer, with the value it
 * shows and the callback it fires. Build rows through Builder: each setter stores one field and
 * returns the same builder so calls chain, and build copies the current fields into an immutable
 * SettingsMenu.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

import java.io.Serializable

/**
 * The generated equals and hashCode include callback, and lambdas compare by reference, so two
 * menus with identical text but different lambda instances are unequal.
 */
data class SettingsMenu<T: Serializable>(
    val title: String,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val subtitle: String,
    val isSection: Boolean,
    val isFooter: Boolean,
    val prefValue: T?,
    @ColorRes val titleTextColor: Int,
    @ColorRes val subtitleTextColor: Int,
    val boldText: Boolean,
    val id: Int,
    val arrow: Boolean,
    val subtitleEnabled: Boolean,
    val divider: Boolean,
    val callback: ((Int, String) -> Unit)?,
    val toggleEnabled: Boolean = false
){
    /**
     * build can be called again after more setter calls. A menu that was already built keeps its
     * earlier values, because its fields are vals copied at build time.
     */
    class Builder<T: Serializable>{
        private var _title: String = ""
        /**
         * Both resource ids default to -1 when not set, while title and subtitle default to empty
         * strings.
         */
        private @StringRes var _titleRes: Int = -1
        private @StringRes var _subtitleRes: Int = -1
        private var _subtitle: String = ""
        private var _isSection: Boolean = false
        private var _isFooter: Boolean = false
        private var _prefValue: T? = null
        /**
         * Both text colors start as the same color resource, so a caller only needs to set the
         * ones that differ.
         */
        private @ColorRes var _titleTextColor:Int = R.color.mid_night
        private @ColorRes var _subtitleTextColor:Int = R.color.mid_night
        private var _boldText: Boolean = false
        /**
         * Unlike the other flags, subtitleEnabled and arrow default to true, so a plain build
         * shows both.
         */
        private var _subtitleEnabled: Boolean = true
        /**
         * The id stays -1 unless setId is called. It is the id stored on the row.
         */
        private var _id: Int = -1
        private var _arrow: Boolean = true
        private var _callback: ((Int, String) -> Unit)? = null
        private var _divider: Boolean = false
        private var _toggleEnabled: Boolean = false

        fun setTitle(title: String) = apply {
            this._title = title
        }

        fun setTitleRes(@StringRes titleRes: Int) = apply {
            this._titleRes = titleRes
        }

        fun setSubtitleRes(@StringRes subtitleRes: Int) = apply {
            this._subtitleRes = subtitleRes
        }

        fun setSubtitle(subtitle: String) = apply {
            this._subtitle = subtitle
        }

        fun isSection(value: Boolean) = apply {
            this._isSection = value
        }

        /**
         * The value is nullable and is left null by default, so a row can be built with no
         * preference value.
         */
        fun setPrefValue(newValue: T?) = apply {
            this._prefValue = newValue
        }

        fun setTitleTextColor(@ColorRes int: Int) = apply {
            this._titleTextColor = int
        }

        fun setSubtitleTextColor(@ColorRes int: Int) = apply {
            this._subtitleTextColor = int
        }

        fun setBold(boldText: Boolean) = apply {
            this._boldText = boldText
        }

        fun setSubtitleEnabled(enabled: Boolean) = apply {
            this._subtitleEnabled = enabled
        }

        fun setId(id: Int) = apply {
            this._id = id
        }

        fun setCallback(callback: ((Int, String) -> Unit)?) = apply {
            this._callback = callback
        }

        fun isFooter(footer: Boolean) = apply{
            this._isFooter = footer
        }

        fun enableArrow(arrow: Boolean) = apply {
            this._arrow = arrow
        }

        fun showDivider(show: Boolean) = apply {
            this._divider = show
        }

        fun enableToggle(enabled: Boolean) = apply{
            this._toggleEnabled = enabled
        }

        /**
         * The order of the arguments must match the constructor, because they are passed by
         * position. For example, moving _subtitle before _subtitleRes would not compile, but
         * swapping two Boolean arguments such as _arrow and _subtitleEnabled would compile and
         * swap the two flags without any error.
         */
        fun build() = SettingsMenu(
            this._title,
            this._titleRes,
            this._subtitleRes,
            this._subtitle,
            this._isSection,
            this._isFooter,
            this._prefValue,
            this._titleTextColor,
            this._subtitleTextColor,
            this._boldText,
            this._id,
            this._arrow,
            this._subtitleEnabled,
            this._divider,
            this._callback,
            this._toggleEnabled,
        )
    }
}
