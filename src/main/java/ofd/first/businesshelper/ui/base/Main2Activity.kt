/*
 * Hosts the main drawer and shows one section fragment at a time in fl_content. onCreate sets the
 * toolbar, then builds the account header and the drawer: one primary item per Section, then the
 * QES order, company site and lock items. It then observes the organisation repository. The list
 * goes to UiEventHandler 2, and the selected organisation goes to ActionCallback 2 and to the
 * footer's name and INN. Sections replace the content without back stack, while the QES form is
 * pushed onto it, which onBackPressed relies on. The activity also keeps the QES form model that
 * EkeyHost shares.
 */
package ofd.first.businesshelper.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.AppPreferences
import app.databinding.AbstractToolbarBinding
import app.databinding.BaseOrgHeaderBinding
import app.ekey.EkeyFragment
import app.kkm.ui.RetailPlacesFragment
import app.period.UiEventHandler
import app.screens.HelpFragment
import app.settings.SettingsFragment
import app.stats.StatisticsCallback
import app.ui.base.DrawerHeaderClickListener
import app.ui.base.DrawerItemClickListener
import app.ui.base.LockedActivity
import app.ui.close.CloseAppDialogFragment
import app.ui.dialogs.ActionCallback
import binding.viewBinding
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import ekey.EkeyHost
import ofd.first.businesshelper.R
import ofd.first.businesshelper.model.viewmodel.QesVM
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber
import repository.OrganisationRepository
import ui.events.EventsListFragment
import kotlin.reflect.KProperty

/**
 * The main screen: a drawer with the user's organisations in its header and the sections of the
 * app, each shown in fl_content.
 */
class Main2Activity : LockedActivity(), EkeyHost {

    /**
     * The sections in the order of their drawer items, so an ordinal is also a drawer position.
     */
    enum class Section(val title: String) {
        Statistics("Статистика"),
        Events("События"),
        Help("Помощь"),
        Settings("Настройки")
    }

    /**
     * A drawer item that opens a web page.
     */
    class DrawerLink(@JvmField val url: String)

    /**
     * Holds the organisations of the signed-in user for the drawer header.
     */
    class MainViewModel(val organisations: OrganisationRepository) : ViewModel()

    /**
     * The signed-in user's name, as the session stored it.
     */
    class UserStore(private val preferences: AppPreferences) {
        fun getUserName(): String = preferences.userFullName
    }

    /**
     * The first read, setSupportActionBar in onCreate, is what sets activity_main2 as the content
     * view.
     */
    private val binding: AbstractToolbarBinding by viewBinding(R.layout.activity_main2)

    lateinit var drawer: Drawer
    lateinit var accountHeader: AccountHeader
    /**
     * showSection keeps this in step with the shown section; getScreenTitle reads it.
     */
    var currentItem = Section.Statistics
    @JvmField
    val unsubscriber = LifecycleAwareUnsubscriber(lifecycle)
    /**
     * Created on first read in onCreate and built directly rather than through a
     * ViewModelProvider, so a recreated activity gets a new instance.
     */
    val viewModel by lazy { MainViewModel(dataComponent.getOrganisationRepository()) }
    val preferences: AppPreferences get() = appPreferences

    /**
     * The QES order form's model, filled from the user and the selected organisation.
     */
    @JvmField
    val qesVM = QesVM()
    /**
     * Always the same object, so the form and the region list work on the same model.
     */
    override val ekeyDelegate: QesVM get() = qesVM

    /**
     * Each call wraps the preferences in a new UserStore; the name is read only when getUserName
     * runs.
     */
    fun getUserStore() = UserStore(appPreferences)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        val header = DataBindingUtil.inflate<BaseOrgHeaderBinding>(LayoutInflater.from(this), R.layout.nav_header_main, null, false)
        // One listener serves both the account header and the lock item.
        val itemClickListener = DrawerItemClickListener(this)
        accountHeader = AccountHeaderBuilder()
            .withActivity(this)
            .withHeaderBackground(R.color.primary)
            .withOnAccountHeaderListener(itemClickListener)
            .build()
        drawer = DrawerBuilder()
            .withActivity(this)
            .withToolbar(binding.toolbar)
            .withAccountHeader(accountHeader, true)
            .withStickyFooter(header.root as android.view.ViewGroup)
            .addDrawerItems(*Section.values().map { section ->
                PrimaryDrawerItem().withName(section.title).withOnDrawerItemClickListener { _, _, _ ->
                    showSection(section)
                    // Returning false keeps the drawer's own click handling.
                    false
                }
            }.toTypedArray())
            .addDrawerItems(
                SecondaryDrawerItem().withName("Выпуск КЭП").withSelectable(false)
                    .withOnDrawerItemClickListener { _, _, _ ->
                        openQesOrder()
                        // Secondary items are not selectable, so the highlighted section stays on
                        // the one shown.
                        false
                    },
                SecondaryDrawerItem().withName("Сайт компании").withSelectable(false)
                    .withOnDrawerItemClickListener(StatisticsCallback(this, DrawerLink("http://www.company.example"))),
                SecondaryDrawerItem().withName("Заблокировать").withSelectable(false)
                    .withOnDrawerItemClickListener(itemClickListener)
            )
            .withOnDrawerListener(DrawerHeaderClickListener(this))
            .build()

        val organisations = viewModel.organisations
        // observe(this) ties each observer to this activity's lifecycle, so they are removed when
        // it is destroyed.
        organisations.getOrganisations().observe(this, UiEventHandler(this, 2))
        organisations.getSelectedOrganisation().observe(this, ActionCallback(this, 2))
        organisations.getSelectedOrganisation().observe(this, Observer { profile ->
            header.executePendingBindings()
            // A null profile clears both lines; the INN gets its prefix only when it is present.
            header.name.text = profile?.orgShortTitle
            header.inn.text = profile?.inn?.let { "ИНН $it" }
        })
        // Loading starts only after all three observers are registered.
        organisations.refresh()
        // On recreation the fragment manager restores the fragment that was shown, so a section is
        // added here only on first creation.
        if (savedInstanceState == null) showSection(Section.Statistics)
    }

    fun showSection(section: Section) {
        currentItem = section
        // false keeps the item's click listener from running showSection a second time.
        drawer.setSelectionAtPosition(section.ordinal, false)
        drawer.closeDrawer()
        supportActionBar?.title = section.title
        val fragment: Fragment = when (section) {
            Section.Statistics -> RetailPlacesFragment()
            Section.Events -> EventsListFragment()
            Section.Help -> HelpFragment()
            Section.Settings -> SettingsFragment()
        }
        // replace without addToBackStack, so switching sections never builds history; commit runs
        // asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
    }

    fun openEvents() = showSection(Section.Events)

    /**
     * The QES order form goes over the current section; Back returns to it.
     */
    fun openQesOrder() {
        drawer.closeDrawer()
        // addToBackStack lets Back return to the section underneath instead of offering to close
        // the app.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, EkeyFragment()).addToBackStack(null).commit()
    }

    fun openMenu() = drawer.openDrawer()

    fun popBackStackIfPossible() {
        // The check means nothing is popped when only a section fragment is shown.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
    }

    override fun onBackPressed() {
        // An open drawer closes first, then a pushed form is popped, and only at the root does the
        // close dialog appear.
        if (drawer.isDrawerOpen) drawer.closeDrawer()
        else if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        else CloseAppDialogFragment().show(supportFragmentManager, CloseAppDialogFragment::class.java.name)
    }

    override fun getScreenTitle() = currentItem.title

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf()
    }
}
