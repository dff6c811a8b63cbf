/*
 * Shows a single form-field screen. It inflates fragment_cant_login, binds it to the
 * activity-scoped LoginViewModel, and passes its text field's editor actions to a
 * ViewModelEditorListener built with this fragment and 0. onCreate must run before onViewCreated,
 * because binding reads viewModel.
 */
package app.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.auth.di.DaggerLoginActivityComponent
import app.auth.login.LoginViewModel
import app.databinding.BaseFormFieldBinding
import app.ui.base.BaseFragment
import ofd.first.businesshelper.R

class CantLoginFragment : BaseFragment() {

    override val screenName: String
        get() = ""

    lateinit var viewModel: LoginViewModel

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewBinding: BaseFormFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restComponent = requireBaseActivity().restComponent
        viewModelFactory = DaggerLoginActivityComponent(restComponent, null).viewModelFactory()
        // Scoped to the activity, not the fragment, so every fragment here that asks this way
        // shares one LoginViewModel instance and its state.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cant_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view did not come from a data binding layout, and the !! then
        // throws.
        viewBinding = DataBindingUtil.bind(view)!!
        viewBinding.formField = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.editText.setOnEditorActionListener(ViewModelEditorListener(this, 0))
    }
}
