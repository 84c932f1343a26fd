/*
 * Keeps the photo-proof picker state for a delivery waypoint: an ordered list of chosen image
 * URLs, plus a gallery list that is published through LiveData with a scroll flag. The limit comes
 * from the active project's photoProofLimit, or 3 when that is missing. Taking a photo, picking
 * from the gallery and tapping an item each start from the last published gallery list. Each
 * rebuilds image numbers and disabled flags against `_imagesChoice`, then posts the new list.
 * Loading, the max-choice error and the flash mode go out as one-shot Events.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class CapturePhotoViewModel @Inject constructor(
    private val projectRepository: ProjectRepository
) :
    BaseViewModel() {

    /**
     * Ordered URLs of the chosen images; an image's position here plus one is the number shown
     * when gallery choices or captures are applied.
     */
    private val _imagesChoice = mutableListOf<String>()
    val imagesChoice: List<String> get() = _imagesChoice

    /**
     * Thumbnail URI paired with whether the view should scroll to the end.
     */
    private val _thumbnail = MutableLiveData<Pair<Uri?, Boolean>>()
    val thumbnail: LiveData<Pair<Uri?, Boolean>> = _thumbnail

    /**
     * Gallery items paired with whether the list should scroll after the update.
     */
    private val _images = MutableLiveData<Pair<List<GalleryType.Gallery>, Boolean>>()
    val images: LiveData<Pair<List<GalleryType.Gallery>, Boolean>> = _images

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _errorMaxChoice = MutableLiveData<Event<Int>>()
    val errorMaxChoice: LiveData<Event<Int>> = _errorMaxChoice

    /**
     * Flash mode starts at 2, and setFlashMode switches between 2 and 1.
     */
    private val _flashMode = MutableLiveData(Event(2))
    val flashMode: LiveData<Event<Int>> = _flashMode

    private val _wayPointId = MutableLiveData<Int>()
    val wayPointId: LiveData<Int> = _wayPointId

    /**
     * Replaces the whole selection with imagePaths, running on IO. Example: cached [a,b,c], paths
     * [b,a] and a limit of 3 give b=1, a=2, c=0; c stays enabled because only 2 are chosen. Paths
     * not already cached are appended as selected.
     */
    fun getImagesChoiceFromGallery(imagePaths: List<String>) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            _imagesChoice.clear()
            _imagesChoice.addAll(imagePaths)
            val maxPhoto = projectRepository.getCurrentActiveProject()?.data?.logisticSettings?.photoProofLimit ?: 3

            var mapImages: MutableList<GalleryType.Gallery> = _images.value?.first?.toMutableList() ?: mutableListOf()
            val mapUrl = mapImages.map {
                it.copy(imageNumber = 0, isDisable = false, isSelected = false)
            }.toMutableList()

            _imagesChoice.forEachIndexed { index, s ->
                val imageNumber = index + 1
                val foundElement = mapUrl.indexOfFirst { it.url == s }
                if (foundElement != -1) {
                    mapUrl[foundElement] = mapUrl[foundElement].copy(imageNumber = imageNumber, isSelected = true)
                } else {
                    mapUrl.add(GalleryType.Gallery(url = s, imageNumber = imageNumber, isSelected = true))
                }
            }
            // Numbered items stay as they are; unnumbered ones become disabled only once the
            // selection has reached the limit.
            val listGallery = mapUrl.map {
                if (it.imageNumber > 0) {
                    it
                } else if (_imagesChoice.size < maxPhoto) {
                    it.copy(isDisable = false)
                } else {
                    it.copy(isDisable = true)
                }
            }

            emitImages(listGallery, true)
        }
    }

    private fun emitImages(images: List<GalleryType.Gallery>, isScroll: Boolean) {
        _images.postValue(Pair(images, isScroll))
    }

    /**
     * thumbnailBlock is invoked on the IO dispatcher, and its result is posted with the scroll
     * flag.
     */
    fun getThumbnail(scrollToEnd: Boolean, thumbnailBlock: () -> Uri?) {
        viewModelScope.launchCatchException(Dispatchers.IO) {
            _thumbnail.postValue(Pair(thumbnailBlock.invoke(), scrollToEnd))
        }
    }

    /**
     * The new photo is appended at the end of the list. Example: with a limit of 3 and 2 already
     * chosen, it gets number 3 and is selected. With 3 already chosen, it gets number 0, stays
     * unselected, and the max-choice error is emitted.
     */
    fun capturePhoto(path: String) {
        viewModelScope.launchCatchException {
            val maxPhoto = projectRepository.getCurrentActiveProject()?.data?.logisticSettings?.photoProofLimit ?: 3
            var mapImages: MutableList<GalleryType.Gallery> = _images.value?.first?.toMutableList() ?: mutableListOf()
            val isSelected = imagesChoice.size < maxPhoto
            val imageNumber = if (imagesChoice.size < maxPhoto) imagesChoice.size + 1 else 0
            val addedGallery = GalleryType.Gallery(url = path, imageNumber = imageNumber, isSelected = isSelected)
            mapImages.add(addedGallery)
            if (_imagesChoice.size < maxPhoto) {
                _imagesChoice.add(addedGallery.url)
            } else {
                showErrorMaxChoice(maxPhoto)
            }
            val listGallery = mapImages.map {
                if (it.imageNumber > 0) {
                    it
                } else if (_imagesChoice.size < maxPhoto) {
                    it.copy(isDisable = false)
                } else {
                    it.copy(isDisable = true)
                }
            }
            emitImages(listGallery, true)
        }
    }

    fun choiceItem(item: GalleryType.Gallery) {
        viewModelScope.launchCatchException {
            val maxPhoto = projectRepository.getCurrentActiveProject()?.data?.logisticSettings?.photoProofLimit ?: 3
            updateChoiceItem(maxPhoto, item)
        }
    }

    /**
     * The item is found by equality in the cached list, so it must match the current cached copy,
     * including its flags; otherwise only a log line is written.
     */
    private fun updateChoiceItem(maxPhoto: Int, gallery: GalleryType.Gallery) {
        val mapGallery = _images.value?.first?.toMutableList() ?: mutableListOf()
        val searchIndex = mapGallery.indexOf(gallery)
        if (searchIndex != -1) {
            var isSelected = !gallery.isSelected
            var isDisable = !gallery.isDisable
            // At the limit, the tapped item always ends up unselected and disabled. A selected
            // item is therefore removed from `_imagesChoice`, and an unselected one cannot be
            // added.
            if (_imagesChoice.size >= maxPhoto) {
                isSelected = false
                isDisable = true
            }
            val newGallery = gallery.copy(
                isSelected = isSelected,
                isDisable = isDisable
            )
            mapGallery[searchIndex] = newGallery
            if (isSelected) {
                if (_imagesChoice.size < maxPhoto) {
                    _imagesChoice.add(newGallery.url)
                } else {
                    showErrorMaxChoice(maxPhoto)
                }
            } else {
                _imagesChoice.remove(newGallery.url)
            }

            // Renumber the selected images in order; unselected ones are disabled once the limit is reached
            var gallaryNumber = 0;
            val listGallery = mapGallery.map {
                if (it.isSelected) {
                    ++gallaryNumber
                    it.copy(imageNumber = gallaryNumber, isDisable = false)
                } else {
                    it.copy(imageNumber = 0, isDisable = _imagesChoice.size >= maxPhoto)
                }
            }

            emitImages(listGallery, false)
        } else {
            logD("error, ${gallery.url} is not in cached", "SWAT-IMAGE-CAMERA")
        }
    }

    fun showLoading() {
        viewModelScope.launchCatchException {
            _loading.value = Event(true)
        }
    }

    fun hideLoading() {
        viewModelScope.launchCatchException {
            _loading.value = Event(false)
        }
    }

    fun setWayPointId(id: Int) {
        // Assigns only when the id differs; the same id returns early, so observers are not
        // notified again.
        _wayPointId.value = if (_wayPointId.value == null || _wayPointId.value != id) id else return
    }

    private fun showErrorMaxChoice(maxPhoto: Int) {
        _errorMaxChoice.value = Event(maxPhoto)
    }

    fun setFlashMode() {
        _flashMode.value = Event(
            if ((_flashMode.value?.peekContent() ?: 2) == 2) {
                1
            } else {
                2
            }
        )
    }
}
