/*
 * Shows an intro pager of four fixed slides with a page indicator, a start button and a link to
 * the license screen. Each slide is inflated from the same icon-and-text layout and filled from
 * one IntroSlide entry. The pager asks the adapter for pages as the user swipes and removes pages
 * that leave its cache.
 */
package ofd.first.businesshelper.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import app.period.MultiClickListener
import app.ui.base.PinLockActivity
import binding.viewBinding
import ofd.first.businesshelper.R
import app.databinding.IntroBindingBase
import app.databinding.AbstractIconTextBinding

class IntroActivity : PinLockActivity() {

    private val viewBindingDelegate =
        R.layout.activity_intro.viewBinding<IntroBindingBase>()

    private val viewBinding: IntroBindingBase by viewBindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            vpIntroScreens.adapter = IntroPagerAdapter()

            tlIndicator.setupWithViewPager(vpIntroScreens, true)

            // A user with saved credentials goes to the PIN screen, anyone else logs in.
            btnStart.setOnClickListener(MultiClickListener(this@IntroActivity, 1))

            tvLicenseLink.setOnClickListener {
                startLicenseActivity()
            }
        }
    }

    private fun startLicenseActivity() {
        LicenseActivity.start(this)
    }

    override fun getScreenTitle() = ""

    private class IntroPagerAdapter : PagerAdapter() {

        override fun getCount() = slides.size

        /**
         * Inflates the page without a parent and without attaching it, then adds the root itself.
         * That root is the key object, so isViewFromObject and destroyItem see the same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val slide = slides[position]
            val inflater = LayoutInflater.from(container.context)
            val binding = AbstractIconTextBinding.inflate(inflater, null, false)

            binding.ivDesc.setImageResource(slide.imageRes)
            binding.tvHeader.setText(slide.titleRes)
            binding.tvDescription.setText(slide.descriptionRes)
            // The "new" badge stays hidden unless the slide sets visible, and no slide here does.
            binding.tvNew.visibility = if (slide.visible) View.VISIBLE else View.GONE

            container.addView(binding.root)

            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The object is the root view returned by instantiateItem, so the cast holds.
            container.removeView(obj as View)
        }

        @Suppress("ReturnCount")
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        /**
         * Resource ids for one page: the image, the header text and the description text.
         */
        private class IntroSlide(
            @DrawableRes val imageRes: Int,
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
            val visible: Boolean = false //Пока что нет слайдов с пометкой новое.
        )

        private companion object {

            /**
             * Order in this list is page order. getCount returns 4, and a pager position indexes
             * this list directly.
             */
            internal val slides = arrayOf(
                IntroSlide(
                    R.drawable.graph,
                    R.string.intro_header_graph,
                    R.string.intro_desc_graph
                ),
                IntroSlide(
                    R.drawable.check,
                    R.string.intro_header_receipts,
                    R.string.intro_desc_receipts
                ),
                IntroSlide(
                    R.drawable.map,
                    R.string.intro_header_map,
                    R.string.intro_desc_map
                ),
                IntroSlide(
                    R.drawable.help,
                    R.string.intro_header_help,
                    R.string.intro_desc_help
                )
            ).asList()
        }
    }
}
