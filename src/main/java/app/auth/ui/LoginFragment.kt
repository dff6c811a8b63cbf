/*
 * Shows the fragment_login layout bound to the activity-scoped LoginViewModel, and hands the phone
 * field's editor actions to an EditorDoneListener. onCreate builds the login component from the
 * activity's restComponent. From that component it takes the view model factory and a
 * LoginNavigator. onViewCreated relies on the view model already being set by then.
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
import app.core.LoginNavigator
import app.core.NestedJsonBuilder
import app.databinding.LoginBindingBase
import app.ui.base.BaseFragment
import dagger.internal.Preconditions
import ofd.first.businesshelper.R

class LoginFragment : BaseFragment() {

    override val screenName: String
        get() = ""

    lateinit var viewModel: LoginViewModel

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var loginNavigator: LoginNavigator

    lateinit var viewBinding: LoginBindingBase

    companion object {
        init {
            val openedScreen = NestedJsonBuilder()
            openedScreen.keys.add("Экран Логин")
            openedScreen.keys.add("Открыт экран: Логин")
            openedScreen.toNestedJson()

            val sessionEnd = NestedJsonBuilder()
            sessionEnd.keys.add("Сессии пользователя")
            sessionEnd.keys.add("Экран окончания сессии")
            sessionEnd.keys.add("Логин")
            sessionEnd.keys.add("Логин")
            sessionEnd.toNestedJson()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restComponent = requireBaseActivity().restComponent
        val component = DaggerLoginActivityComponent(restComponent, null)
        viewModelFactory = component.viewModelFactory()
        val navigator = component.restComponent.loginNavigator()
        // Throws NullPointerException with this message if the component returns null, so
        // loginNavigator is never assigned null.
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method")
        loginNavigator = navigator
        // Activity scope gives the same LoginViewModel instance that the other fragments here
        // fetch from this activity.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = DataBindingUtil.bind(view)!!
        viewBinding.viewModel = viewModel
        // Ties LiveData observation to the view's lifecycle, so updates stop once the view is
        // destroyed even if the fragment itself lives on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.phoneEdit.setOnEditorActionListener(EditorDoneListener(this))
    }
}
