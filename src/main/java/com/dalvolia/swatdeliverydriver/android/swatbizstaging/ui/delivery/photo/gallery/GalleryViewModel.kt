/*
 * Keeps the delivery photo gallery's item list and the ordered list of picked photo URLs.
 * setListImage builds Gallery items from a URL source off the main thread, numbers the picked
 * ones, flags the unpicked ones as disabled or not, and puts a Camera entry first. choiceItem then
 * toggles one item, either sending the limit as a one-shot Event or rebuilding the list. The
 * shared state is _imagesChoice: its order gives each picked item its 1-based number, and its size
 * compared with the project's photo limit decides which unpicked items are disabled. URLs added by
 * setListImageChoice only show as numbers once setListImage or a toggle rebuilds the list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class GalleryViewModel @Inject constructor(
    private val projectRepository: ProjectRepository
) : BaseViewModel() {

    private val _images = MutableLiveData<List<GalleryType>>()
    val images: LiveData<List<GalleryType>> = _images
    /**
     * Pick order matters here: a URL's position plus one is the imageNumber shown on its item, and
     * 0 means not picked.
     */
    private val _imagesChoice = mutableListOf<String>()
    val imagesChoice: List<String> = _imagesChoice
    private val _maxChoiceImages = MutableLiveData<Event<Int>>()
    val maxChoiceImages: LiveData<Event<Int>> = _maxChoiceImages
    /**
     * This is recomputed only when images emits, so a change to the choice list alone does not
     * update it until _images is set again.
     */
    val isDisableButton = images.map {
        imagesChoice.isEmpty()
    }

    private val _loadingImages = MutableLiveData(false)
    val loadingImages = _loadingImages.asLiveData()


    fun setListImageChoice(images: List<String>) {
        viewModelScope.launchCatchException {
            _imagesChoice.addAll(images)
        }
    }

    fun setListImage(imagesBlock: () -> List<String>) {
        viewModelScope.launchCatchException(context = Dispatchers.IO) {
            _loadingImages.postValue(true)
            val images = imagesBlock()
            val maxChoice = maxPhotoByConfig()
            // Takes a copy on the main dispatcher, so the IO work below iterates a snapshot rather
            // than the live mutable list.
            val choices = withContext(Dispatchers.Main) { imagesChoice.toList() }

            if (images.isEmpty()) {
                _images.postValue(emptyList())
                _loadingImages.postValue(false)
            } else {
                val listImage = images.map { GalleryType.Gallery(it) }.toMutableList()
                // For example, choices [b, a] over images [a, b, c] gives b number 1 and a number
                // 2, while c stays 0.
                choices.forEachIndexed { index, urL ->
                    val position =
                        listImage.indexOfFirst { it is GalleryType.Gallery && it.url == urL }
                    if (position != -1) {
                        val gallery = listImage[position] as GalleryType.Gallery
                        listImage[position] = gallery.copy(imageNumber = index + 1)
                    }
                }
                // Picked items pass through unchanged; unpicked ones are disabled once the pick
                // count reaches the limit. With max 2 and two picks, c above becomes disabled.
                val listRemap = listImage.map {
                    when {
                        it is GalleryType.Gallery && it.imageNumber > 0 -> {
                            it
                        }

                        choices.size < maxChoice && it is GalleryType.Gallery -> {
                            it.copy(isDisable = false)
                        }

                        choices.size >= maxChoice && it is GalleryType.Gallery -> {
                            it.copy(
                                isDisable = true
                            )
                        }

                        else -> {
                            it
                        }
                    }
                }
                val images =
                    _images.value?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // Keeps the previous list minus its first entry (the Camera, always
                        // inserted at index 0 below).
                        it.subList(1, it.size)
                    } ?: emptyList()


                /**
                 * Mutable list will be contain camera and photo, so add camera first
                 */
                val listImages = mutableListOf<GalleryType>()
                // The result is Camera, then the earlier items, then the new ones. A previous list
                // [Camera, x] plus new [a, b, c] gives [Camera, x, a, b, c].
                listImages.addAll(images)
                listImages.addAll(listRemap)
                listImages.add(0, GalleryType.Camera)

                /**
                 * Return this unmodifiableList, because this is a livedata
                 * And this will be observed by ui
                 */
                _images.postValue(Collections.unmodifiableList(listImages))
                _loadingImages.postValue(false)
            }
        }
    }

    /**
     * A disabled item only triggers the limit message, so a pick can never push the choice count
     * past the limit.
     */
    fun choiceItem(item: GalleryType.Gallery, source: List<GalleryType>) {
        viewModelScope.launchCatchException {
            val maxChoice = maxPhotoByConfig()
            when {
                item.isDisable -> {
                    showErrorMaxChoice(maxChoice)
                }

                else -> updateChoiceItem(maxChoice, item, source)
            }
        }

    }

    private suspend fun maxPhotoByConfig(): Int {
        // Falls back to 3 when there is no active project or any settings link in the chain is
        // null.
        return projectRepository.getCurrentActiveProject()?.data?.logisticSettings?.photoProofLimit ?: 3
    }

    private fun updateChoiceItem(maxPhoto: Int, item: GalleryType.Gallery, source: List<GalleryType>) {
        // The lookup uses equality, so an item whose fields changed after source was read is not
        // found and the tap is ignored.
        val index = source.indexOf(item)
        if (index == -1) return

        val listImage = source.toMutableList()
        val newListImage =  if (item.imageNumber != 0) {
            updateTheChoiceItem(item, index, listImage)
        } else {
            updateTheItem(item, index, listImage)
        }

        // Uses imagesChoice as it stands after the add or remove, so the disable flags reflect the
        // new count; e.g. with max 3, removing the third pick re-enables every unpicked item.
        _images.value = newListImage.map {
            when {
                it is GalleryType.Gallery && it.imageNumber > 0 -> {
                    it
                }

                imagesChoice.size < maxPhoto && it is GalleryType.Gallery -> {
                    it.copy(isDisable = false)
                }

                imagesChoice.size >= maxPhoto && it is GalleryType.Gallery -> {
                    it.copy(
                        isDisable = true
                    )
                }

                else -> {
                    it
                }
            }
        }
    }

    /**
     * Unselected image
     */
    private fun updateTheChoiceItem(
        item: GalleryType.Gallery,
        index: Int,
        listImage: MutableList<GalleryType>
    ): List<GalleryType> {

        val newItem = item.copy(imageNumber = 0)
        // The URL is removed from the choice list before renumbering, so the remaining picks close
        // the gap: [a, b, c] without b gives a number 1 and c number 2.
        val isRemoved = _imagesChoice.remove(item.url)

        if (isRemoved) {
            imagesChoice.forEachIndexed { index, urL ->
                val position =
                    listImage.indexOfFirst { it is GalleryType.Gallery && it.url == urL }
                if (position != -1) {
                    val gallery = listImage[position] as GalleryType.Gallery
                    listImage[position] = gallery.copy(imageNumber = index + 1)
                }
            }
            // This assignment comes after the renumbering loop, which only touches URLs still in
            // the list, so it sets the deselected item last.
            listImage[index] = newItem
        }

        return listImage
    }

    /**
     * Selected image
     */
    private fun updateTheItem(
        item: GalleryType.Gallery,
        index: Int,
        listImage: MutableList<GalleryType>
    ): List<GalleryType> {
        _imagesChoice.add(item.url)
        val size = imagesChoice.size
        // A new pick is appended, so its number equals the new count; with two picks already, it
        // becomes 3.
        listImage[index] = item.copy(imageNumber = size)
        return listImage
    }

    private fun showErrorMaxChoice(maxChoice: Int) {
        // Wrapping the limit in an Event lets the observer show the error once rather than again
        // on each re-observation.
        _maxChoiceImages.value = Event(maxChoice)
    }
}
