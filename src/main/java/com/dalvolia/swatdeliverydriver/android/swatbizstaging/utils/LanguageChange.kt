/*
 * Relabels the layers of a map style in the app's current language. The locale's language code
 * picks a Mapbox name-field token, falling back to English, and each layer is then given that
 * token as its text field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

fun Style.languageChange() {
    val usersLanguage = SwatLocalizeHelper.smartLocale.language
    var nameLanguage = "{name_en}"

    // Languages not listed, and the English variants, keep {name_en}. For example, "ja" gives
    // {name_ja} and "pt" gives {name_en}.
    when (usersLanguage) {
        "en","en_gb","en_au","en_ca","en_ie","en_in","en_sg","en_za" -> {}
        "ja" -> {
            nameLanguage = "{name_ja}"
        }
        "ko" -> {
            nameLanguage = "{name_ko}"
        }
        "it" -> {
            nameLanguage = "{name_it}"
        }
        "fr","fr_ca","fr_ch" -> {
            nameLanguage = "{name_fr}"
        }
        "es","es_419","es_ar","es_cl","es_co","es_cr","es_do","es_ec","es_gt","es_hn","es_mx","es_ni","es_pa","es_pe","es_pr","es_py","es_sv","es_us","es_uy","es_ve" -> {
            nameLanguage = "{name_es}"
        }
        "ru" -> {
            nameLanguage = "{name_ru}"
        }
        "de","de_at" -> {
            nameLanguage = "{name_de}"
        }
        "zh","zh_cn" -> {
            nameLanguage = "{name_zh-Hans}"
        }
        "zh_hk","zh_tw" -> {
            nameLanguage = "{name_zh-Hant}"
        }
        "vi" -> {
            nameLanguage = "{name_vi}"
        }
    }

    this.layers.forEach {
        // Because forEach is inline, this return exits languageChange itself at the annotation
        // points layer, so any layers after it are left unchanged. The two shield layers only get
        // a text size of 10.
        when (it.id) {
            "com.mapbox.annotations.points" -> return
            "road-number-shield-navigation", "road-exit-shield-navigation" -> {
                it.setProperties(PropertyFactory.textSize(10f))
            }

            else -> it.setProperties(PropertyFactory.textField(nameLanguage))
        }
    }
}
