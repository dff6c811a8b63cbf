/*
 * Shows the fragment_password_restored layout bound to the same activity-scoped LoginViewModel the
 * other fragments here use. Unlike them, it wires no editor listener, so all its behavior comes
 * from the layout's bindings. onCreate resolves the view model before onViewCreated reads it.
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
import app.databinding.AbstractLoginFormBinding
import app.ui.base.BaseFragment
import ofd.first.businesshelper.R

class PasswordRestoredFragment : BaseFragment() {

    override val screenName: String
        get() = ""

    lateinit var viewModel: LoginViewModel

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewBinding: AbstractLoginFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restComponent = requireBaseActivity().restComponent
        viewModelFactory = DaggerLoginActivityComponent(restComponent, null).viewModelFactory()
        // requireActivity() throws if the fragment is not attached, and the activity scope makes
        // this instance shared rather than new.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_password_restored, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = DataBindingUtil.bind(view)!!
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner
    }
}
