/*
 * Shows the proof photos carried in a ProofParcel as a full-screen, swipeable pager. The launching
 * intent must carry that parcel. The pager adapter builds the page fragments, and they report back
 * through a listener. A zoom change locks or unlocks swiping, a finished download fills the title
 * and timestamp header, and a single tap slides the header out or back in through
 * HeaderToggleManager. A page-change callback keeps the "n of m" indicator and the header in step
 * with the selected page.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2

import com.mapbox.services.android.navigation.ui.v5.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.adapter.ImagePreviewAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.databinding.ActivityImagePreviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.fragment.ItemPreviewContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.fragment.ItemPreviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ErrorType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofParcel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.ImageUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setNavigationBars
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showStatusBar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {
    private lateinit var binding: ActivityImagePreviewBinding

    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Read once, on first use. The typed overload is used on API 33 and above, and the deprecated
     * one below. The !! throws if the intent lacks the extra, so every launch must go through one
     * of the companion start methods.
     */
    private val parcel: ProofParcel by lazy {
        val intent = intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_PROOF_PARCEL, ProofParcel::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_PROOF_PARCEL)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the status and navigation bars, so the photo can use the
        // whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setNavigationBars(dark = true)

        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing only finishes this activity; no result is returned to the caller.
        binding.btClose.setOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        binding.viewPager2.adapter =
            ImagePreviewAdapter(this, parcel, object : ItemPreviewFragment.ItemPreviewListener {
                // One manager serves all pages. When a slide ends, the indicator's visibility
                // follows the header's new state, so hiding the header also hides the "n of m"
                // text.
                private val headerToggleManager = HeaderToggleManager {
                    toggleIndicatorVisibility(it.isShowing())
                }

                override fun onZoomedChanged(
                    f: ItemPreviewContract,
                    zoomed: Boolean
                ) {
                    // While a page reports itself zoomed, swiping is turned off, so drags pan the
                    // image instead of changing the page.
                    binding.viewPager2.isUserInputEnabled = !f.isZoomed
                }

                override fun onImageDownloaded(
                    imageFileName: String,
                    imageAliasName: String,
                    imageDateTaken: String,
                    isSignature: Boolean
                ) {
                    // Signature proofs and gallery previews show the file name. Every other photo
                    // shows its alias name.
                    val title = if (isSignature || parcel.isPreviewFromGallery) {
                        imageFileName
                    } else {
                        imageAliasName
                    }
                    setHeader(title, imageDateTaken)
                }

                override fun onSingleTap(view: View) {
                    headerToggleManager.onClick(binding.contentHeader)
                }
            })
        // The callback property is assigned when the activity is constructed, so it already exists
        // here even though it is declared further down.
        binding.viewPager2.registerOnPageChangeCallback(callback)

        disableMultiTouchEvent()
        // With five photos and the third one selected, the index is 2, the pager jumps there
        // without animation, and the indicator reads "3 of 5".
        val currentIndex = parcel.photoList.indexOf(parcel.selected)
        binding.viewPager2.setCurrentItem(currentIndex, false)
        setIndicator(currentIndex)
    }

    // Consume touch events with more than one pointer on the pager
    private fun disableMultiTouchEvent() {
        // A single-pointer event goes to performClick, and its result decides whether the event is
        // consumed. Any event with two or more pointers is swallowed here.
        binding.viewPager2.setOnTouchListener { v, event ->
            if (event.pointerCount <= 1) {
                v.performClick()
            } else {
                true // Consume the event
            }
        }
    }

    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setIndicator(position)

                // The fragment for this position may be null. In that case the header keeps its
                // previous text.
                val f = ItemPreviewContract.getFragment(supportFragmentManager, position)
                if (f != null) {
                    val title = if (f.isSignatureProof || parcel.isPreviewFromGallery) {
                        f.imageFileName
                    } else {
                        f.imageAliasName
                    }
                    setHeader(title, f.imageDateTimeTaken)
                }
            }
        }

    private fun setIndicator(position: Int) {
        val text =
            String.format(SwatLocalizeHelper.smartLocale, "%d of %d", position + 1, parcel.photoList.size)
        binding.tvIndicator.text = text
    }

    internal fun toggleIndicatorVisibility(visible: Boolean) {
        binding.tvIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setHeader(pictureTitle: String, pictureTimeTaken: String) {
        binding.tvTitle.text = pictureTitle
        binding.tvSubtitle.text = pictureTimeTaken
    }

    /**
     * The header starts visible. The callback receives the manager itself, so the caller can read
     * the state that the finished slide just set.
     */
    inner class HeaderToggleManager(val onAnimationEnd: (HeaderToggleManager) -> Unit) {
        private val exitAnimation: Animation by lazy {
            AnimationUtils.loadAnimation(
                this@ImagePreviewActivity,
                R.anim.slide_up_top
            )
        }
        private val enterAnimation: Animation by lazy {
            AnimationUtils.loadAnimation(this@ImagePreviewActivity, R.anim.slide_down_top)
        }
        private var showing: Boolean = true
        private var animating: Boolean = false

        fun onClick(bar: View) {
            // Taps that arrive during a slide are dropped, so showing flips exactly once per
            // completed animation.
            if (animating) return

            if (!showing) {
                animate(bar, enterAnimation, true)
            } else {
                animate(bar, exitAnimation, false)
            }
        }

        fun isShowing() = showing

        private fun animate(target: View, animation: Animation, show: Boolean) {
            // Each animation object is loaded once and reused, so its listener is replaced on
            // every call to carry the current direction.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animating = true
                    // When the header slides in, the status bar appears at the start.
                    if (show) this@ImagePreviewActivity.showStatusBar(show = true)
                }

                override fun onAnimationEnd(animation: Animation) {
                    animating = false
                    showing = !showing
                    // When the header slides out, the status bar is hidden only after the header
                    // has left. Until then, isShowing still reports the old state.
                    if (!show) this@ImagePreviewActivity.showStatusBar(show = false)

                    onAnimationEnd(this@HeaderToggleManager)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Each slide lasts 400 ms. fillAfter keeps the header at the animation's end position,
            // because a view animation does not move the view's layout bounds.
            animation.duration = 400
            animation.fillAfter = true
            target.startAnimation(animation)
        }
    }

    companion object {
        /**
         * The same key is used by both start methods to write the parcel and by the lazy read to
         * fetch it.
         */
        private const val KEY_PROOF_PARCEL = "proof_parcel"

        /**
         * The caller supplies a ready parcel, with its photo list and selected item.
         */
        fun start(context: Context, parcel: ProofParcel) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra(KEY_PROOF_PARCEL, parcel)
            context.startActivity(intent)
        }

        /**
         * Launch the Image Preview Activity using the [url] provided.
         * Note that this will perform the operation "as it is" and does not
         * do any preprocessing on the [url].
         */
        fun start(
            context: Context,
            url: String,
            externalId: String,
            nodeType: NodeType,
            actionStatus: NodeActionStatus,
            isFromGallery: Boolean = false,
        ) {
            // This path builds a one-photo parcel from the URL, with no local URI. That photo is
            // both the selected item and the whole list, so the indicator reads "1 of 1".
            val intent = Intent(context, ImagePreviewActivity::class.java)
            val photo = Photo(
                uri = null,
                url,
                ProofType.PHOTO,
                ErrorType.NONE
            )
            intent.putExtra(
                KEY_PROOF_PARCEL,
                ProofParcel(
                    selected = photo,
                    externalId = externalId,
                    photoList = listOf(photo),
                    nodeType = nodeType,
                    actionStatus = actionStatus,
                    isPreviewFromGallery = isFromGallery
                )
            )
            context.startActivity(intent)
        }
    }
}
