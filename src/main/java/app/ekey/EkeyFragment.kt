/*
 * Hosts the QES order form. onCreate takes the REST controller from the activity's rest component.
 * onViewCreated then binds the inflated layout to the host's form model, puts a progress overlay
 * over the included auth view, and wires the region row and the submit button to their action ids.
 * Both lateinit properties are set by the time the view's click listeners exist.
 */
package app.ekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.NestedJsonBuilder
import app.core.ProgressOverlay
import app.databinding.AbstractQesBinding
import app.period.MultiClickListener
import app.rest.EkeyRestController
import app.ui.dialogs.ViewActionListener
import ekey.EkeyHost
import ofd.first.businesshelper.R
import ofd.first.businesshelper.model.viewmodel.QesVM
import progress.ProgressBarHost

/**
 * The QES order form (Услуги → Выпуск КЭП). The fields live in the host's QesVM, which the host
 * fills from the signed-in user and the selected organisation. The region row opens the region
 * list (ViewActionListener 4); the submit button posts the form (MultiClickListener 2), whose
 * answer shows the "request sent" dialog (ActionCallback 5) or goes to the error handler
 * (ErrorCallback 7).
 */
class EkeyFragment : ProgressBarHost() {

    companion object {
        /**
         * Built once for the class, so screenName returns the same string on every read.
         */
        private val eventEndSessionScreen = NestedJsonBuilder.fromStrings(
            *arrayOf(
                "Сессии пользователя",
                "Экран окончания сессии",
                "Услуги",
                "Выпуск КЭП"
            )
        ).toNestedJson()
    }

    /**
     * Returns the end-session event JSON for this screen, not a display title.
     */
    override val screenName: String
        get() = eventEndSessionScreen

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: AbstractQesBinding

    lateinit var ekeyRestController: EkeyRestController

    /**
     * The host's form model, read on every access; the host activity must be an EkeyHost.
     */
    val fields: QesVM
        get() = (requireBaseActivity() as EkeyHost).ekeyDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate, before any view exists, so it is ready by the time the form's
        // buttons are wired.
        ekeyRestController = requireBaseActivity().restComponent.ekeyRestController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_qes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null for a view that isn't a data-binding layout, and the !! then throws.
        viewBinding = DataBindingUtil.bind<AbstractQesBinding>(view)!!
        // The model is set before the listeners, so the form shows the host's values from the
        // first binding pass.
        viewBinding.setQesViewModel(fields)
        // Created only after the binding exists, because the overlay wraps one of the binding's
        // views.
        progressBarController = ProgressOverlay(viewBinding.authInclude)

        // The region name view is the region field: a click opens the list of regions.
        viewBinding.descriptionView.setOnClickListener(ViewActionListener(this, 4))
        viewBinding.confirmButton.setOnClickListener(MultiClickListener(this, 2))
    }

    /**
     * "Продолжить" of the "request sent" dialog: back to the screen the form was opened from. A
     * detached fragment has no activity, and then nothing happens.
     */
    fun close() {
        activity?.onBackPressed()
    }
}
