/*
 * Turns clicks on the photo screen into one-shot events for an observing screen. There are three:
 * a camera request carrying the current image choices, a done request that pairs a waypoint id
 * with the chosen images, and a preview request for a single image. Each click method sets a
 * private MutableLiveData wrapped in Event, and the public LiveData fields expose those read-only.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoViewModel @Inject constructor() : BaseViewModel() {

    private val _imageChoices = MutableLiveData<Event<MutableList<String>>>()
    val imageChoices: LiveData<Event<MutableList<String>>> = _imageChoices

    private val _sendImageChoicesToDelivery = MutableLiveData<Event<Pair<Int, MutableList<String>>>>()
    val sendImageChoicesToDelivery: LiveData<Event<Pair<Int, MutableList<String>>>> = _sendImageChoicesToDelivery

    private val _imagePreview = MutableLiveData<Event<String>>()
    val imagePreview: LiveData<Event<String>> = _imagePreview

    fun onClickCamera(imagesChoice: MutableList<String>) {
        // Assigning value must happen on the main thread, and observers receive the new Event
        // right away.
        _imageChoices.value = Event(imagesChoice)
    }

    fun onClickDone(waypointId: Int, imagesChoice: MutableList<String>) {
        _sendImageChoicesToDelivery.value = Event(waypointId to imagesChoice)
    }

    fun onClickPreview(image: String) {
        _imagePreview.value = Event(image)
    }
}
