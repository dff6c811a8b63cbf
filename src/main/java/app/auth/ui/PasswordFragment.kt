/*
 * Shows the fragment_password layout through RegisterBinding, bound to the LoginViewModel it
 * shares with the other fragments of the same activity. Editor actions from inputEdit go to a
 * ViewModelEditorListener built with this fragment and 1, where the form-field screen passes 0.
 * The view model is resolved in onCreate, so it is ready when onViewCreated binds.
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
import app.databinding.RegisterBinding
import app.ui.base.BaseFragment
import ofd.first.businesshelper.R

class PasswordFragment : BaseFragment() {

    override val screenName: String
        get() = ""

    lateinit var viewModel: LoginViewModel

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewBinding: RegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restComponent = requireBaseActivity().restComponent
        viewModelFactory = DaggerLoginActivityComponent(restComponent, null).viewModelFactory()
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws via !! if the inflated layout is not a data binding layout, since bind then
        // returns null.
        viewBinding = DataBindingUtil.bind(view)!!
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.inputEdit.setOnEditorActionListener(ViewModelEditorListener(this, 1))
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
