/*
 * Hosts the help screen. The layout is inflated in onCreateView and bound in onViewCreated, where
 * click listeners are attached to two layouts. Each onStart reports an open-screen event with the
 * active user data, and both event payloads are built once, from string paths, in the companion
 * object.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.NestedJsonBuilder
import app.databinding.BaseContainerBinding
import app.ipc.MessageUtils
import app.period.MultiClickListener
import app.ui.base.BaseFragment
import app.ui.dialogs.ViewActionListener
import ofd.first.businesshelper.R

internal class HelpFragment : BaseFragment() {

    companion object {
        private val eventOpenScreen = NestedJsonBuilder.fromStrings(
            *arrayOf(
                "Экран Услуги",
                "Экран Помощь",
                "Открыт экран: Помощь"
            )
        ).toNestedJson()

        private val eventEndSessionScreen = NestedJsonBuilder.fromStrings(
            *arrayOf(
                "Сессии пользователя",
                "Экран окончания сессии",
                "Услуги",
                "Помощь"
            )
        ).toNestedJson()
    }

    /**
     * Returns the end-of-session event JSON rather than a plain screen title.
     */
    override val screenName: String
        get() = eventEndSessionScreen

    private lateinit var viewBinding: BaseContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_help, container, false)

    override fun onStart() {
        super.onStart()

        // Runs in onStart, so the open event repeats every time the screen comes back to the
        // foreground, not only when it is first created.
        requireBaseActivity().userDataProvider.active.let {
            MessageUtils.reportEvent(eventOpenScreen, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null when the view is not a data-binding layout, and the !! turns that into
        // an immediate crash.
        viewBinding = DataBindingUtil.bind<BaseContainerBinding>(view)!!

        viewBinding.secondaryLayout.setOnClickListener(MultiClickListener(this, 3))
        viewBinding.primaryLayout.setOnClickListener(ViewActionListener(this, 5))
    }
}
