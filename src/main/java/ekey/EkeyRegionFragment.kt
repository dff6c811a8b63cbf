/*
 * Shows every region from RegionRegistry in a list, with the row for the code in its arguments
 * marked, and sends each row click to ActionConsumer kind 6. The click subscription is registered
 * through addSubscription.
 */
package ekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.RegionRegistry
import app.databinding.AbstractRecyclerBinding
import app.ui.base.BaseFragment
import app.ui.functions.ActionConsumer
import ofd.first.businesshelper.R

/**
 * The list of QES regions, opened from the order form (ViewActionListener 4) with the form's
 * current region code as EXTRA_SELECTED_REGION_CODE (absent when none is chosen). A chosen region
 * goes to the host's form model and the list closes (ActionConsumer 6).
 */
class EkeyRegionFragment : BaseFragment() {

    companion object {
        /**
         * Request code of the region choice; ActionConsumer 6 reads it, nothing compares it.
         */
        const val REQUEST_CODE = 1

        const val EXTRA_SELECTED_REGION_CODE = "EXTRA_SELECTED_REGION_CODE"
    }

    override val screenName: String
        get() = ""

    private lateinit var viewBinding: AbstractRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_qes_region_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated plainly in onCreateView and bound here; the !! throws if the view
        // is not a data-binding layout.
        viewBinding = DataBindingUtil.bind<AbstractRecyclerBinding>(view)!!

        // Missing arguments or a missing code both give null, so no row is marked.
        val adapter = EkeyRegionAdapter(RegionRegistry.regions, arguments?.getString(EXTRA_SELECTED_REGION_CODE))
        viewBinding.recyclerView.adapter = adapter
        // Each onViewCreated makes a new adapter and a new subscription, so a recreated view
        // subscribes to its own adapter's clicks.
        addSubscription(adapter.clicks.subscribe(ActionConsumer(this, 6)))
    }
}
