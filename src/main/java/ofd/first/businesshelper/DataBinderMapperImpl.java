/*
 * Turns an inflated, tagged layout view into the binding object for that layout, covering 66
 * layouts of this app's R.layout set. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 66. It picks one of two switch groups
 * from that id, then checks that the view's tag equals the expected "layout/<name>_0" string
 * before building the binding. getLayoutId goes the other way, from such a tag string back to the
 * resource id, through LayoutTags.layoutIdsByTag. The lookup table, the switch cases and the tag
 * map must list the same layouts with the same tag strings, or lookups end in null, 0 or an
 * IllegalArgumentException.
 */
package ofd.first.businesshelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.ActivityRetailPlaceInfoBinding;
import app.databinding.AmountInputBinding;
import app.databinding.AuthBinding;
import app.databinding.BalanceBinding;
import app.databinding.BillingBinding;
import app.databinding.CardPaymentBinding;
import app.databinding.ChartScreenBinding;
import app.databinding.ContactsBinding;
import app.databinding.DateLabelBinding;
import app.databinding.DateRangeBinding;
import app.databinding.EkeyRegionBindingImpl;
import app.databinding.EventBindingImpl;
import app.databinding.EventHeaderBinding;
import app.databinding.EventsBinding;
import app.databinding.Fragment2SettingsBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.HomeBinding;
import app.databinding.HeaderBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.IntroBinding;
import app.databinding.KkmBinding;
import app.databinding.KkmCurrentBindingImpl;
import app.databinding.KkmInfoBindingImpl;
import app.databinding.KkmListBindingImpl;
import app.databinding.KkmStatsBinding;
import app.databinding.KkmTransactionBinding;
import app.databinding.LicensesBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.CantLoginBinding;
import app.databinding.PasswordBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MapBinding;
import app.databinding.MarkerBinding;
import app.databinding.SelectedMarkerBinding;
import app.databinding.MaterialDrawerItemOrgProfileBinding;
import app.databinding.OfdSettingsBinding;
import app.databinding.OperationsBinding;
import app.databinding.OrgHeaderBinding;
import app.databinding.OrganizationDetailBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.PinPadBinding;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.QesFormBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RetailPlaceBinding;
import app.databinding.RetailPlaceBottomSheetBinding;
import app.databinding.RetailPlaceScrollBinding;
import app.databinding.RetailPlaceToolbarBinding;
import app.databinding.RetailPlacesBinding;
import app.databinding.RetailPlacesBindingImpl;
import app.databinding.RevenueStatsBinding;
import app.databinding.SectionInfoBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShiftNumberBinding;
import app.databinding.StringItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextViewBinding;
import app.databinding.ToolbarContentBinding;
import app.databinding.Main2Binding;
import app.databinding.ToolbarWebBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.WebViewBinding;

/**
 * Keeps all of its state in static tables filled during class initialisation, so every instance
 * answers the same way. The only per-call inputs are the layout id, the view or views, and a tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 66 with no gaps, and no layout gets 0. SparseIntArray.get
   * returns 0 for a missing key, so 0 has to stay free to mean "this layout is not handled here".
   * The test localizedLayoutId > 0 in getDataBinder relies on that.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBILLINGACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYKKMINFO = 5;

  private static final int LAYOUT_ACTIVITYKKMS = 6;

  private static final int LAYOUT_ACTIVITYLICENSE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN2 = 9;

  private static final int LAYOUT_ACTIVITYOPERATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYPAYMENT = 11;

  private static final int LAYOUT_ACTIVITYPIN = 12;

  private static final int LAYOUT_ACTIVITYRETAILPLACEINFO = 13;

  private static final int LAYOUT_ACTIVITYRETAILPLACES = 14;

  private static final int LAYOUT_ACTIVITYRETAILPLACESMAP = 15;

  private static final int LAYOUT_ACTIVITYTARGETSETUP = 16;

  private static final int LAYOUT_ACTIVITYTICKETVIEW = 17;

  private static final int LAYOUT_ACTIVITYUNDISPLAYEDRETAILPLACES = 18;

  private static final int LAYOUT_ACTIVITYUSERACCOUNT = 19;

  private static final int LAYOUT_ACTIVITYWRITEUSEMAIL = 20;

  private static final int LAYOUT_BOTTOMSHEETMENU = 21;

  private static final int LAYOUT_DIALOGCARDPAYMENT = 22;

  private static final int LAYOUT_DIALOGDEBUGSETTINGS = 23;

  private static final int LAYOUT_DIALOGLICENSES = 24;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 25;

  private static final int LAYOUT_FRAGMENT2SETTINGS = 26;

  private static final int LAYOUT_FRAGMENTCANTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTEVENTSLIST = 28;

  private static final int LAYOUT_FRAGMENTHELP = 29;

  private static final int LAYOUT_FRAGMENTKKMDETAILS = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTPASSWORDRESTORED = 33;

  private static final int LAYOUT_FRAGMENTQES = 34;

  private static final int LAYOUT_FRAGMENTQESREGIONSELECT = 35;

  private static final int LAYOUT_FRAGMENTRETAILPLACEDETAILS = 36;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 37;

  private static final int LAYOUT_ITEMBASEURLHINT = 38;

  private static final int LAYOUT_ITEMBILLINGTRANSACTION = 39;

  private static final int LAYOUT_ITEMBILLINGTRANSACTIONDATE = 40;

  private static final int LAYOUT_ITEMBILLINGTRANSACTIONSHEADER = 41;

  private static final int LAYOUT_ITEMBOTTOMMENUROW = 42;

  private static final int LAYOUT_ITEMCHART = 43;

  private static final int LAYOUT_ITEMCHARTLEGEND = 44;

  private static final int LAYOUT_ITEMEVENT2 = 45;

  private static final int LAYOUT_ITEMEVENTDATE = 46;

  private static final int LAYOUT_ITEMEVENTSHEADER = 47;

  private static final int LAYOUT_ITEMEXITDEMO = 48;

  private static final int LAYOUT_ITEMINTRO = 49;

  /**
   * 50 is the last id of the first switch group: (50 - 1) / 50 = 0. Moving a layout across this
   * boundary means moving its case to the other switch as well.
   */
  private static final int LAYOUT_ITEMKKM = 50;

  /**
   * 51 is the first id of the second switch group: (51 - 1) / 50 = 1. A layout added after 66
   * would also land in this group until the id reaches 101, which would need a third group.
   */
  private static final int LAYOUT_ITEMKKMSCOUNTER = 51;

  private static final int LAYOUT_ITEMNOELEMENTSMESSAGE = 52;

  private static final int LAYOUT_ITEMOPERATION = 53;

  private static final int LAYOUT_ITEMOPERATIONDATE = 54;

  private static final int LAYOUT_ITEMOPERATIONSFILTER = 55;

  private static final int LAYOUT_ITEMPAYMENTBUTTON = 56;

  private static final int LAYOUT_ITEMPROGRESSBAR = 57;

  private static final int LAYOUT_ITEMQESREGION = 58;

  private static final int LAYOUT_ITEMRETAILPLACE = 59;

  private static final int LAYOUT_ITEMRETAILPLACEBOTTOMSHEET = 60;

  private static final int LAYOUT_ITEMRETAILPLACESSHOWONMAP = 61;

  private static final int LAYOUT_ITEMREVENUESTATS = 62;

  private static final int LAYOUT_MAPMARKER = 63;

  private static final int LAYOUT_MAPMARKERSELECTED = 64;

  private static final int LAYOUT_MATERIALDRAWERITEMORGPROFILE = 65;

  /**
   * Highest local id, so the largest methodIndex that occurs is (66 - 1) / 50 = 1. The initial
   * capacities of both tables below are set to this count.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 66;

  /**
   * Key is the app's R.layout resource id and value is the local id declared above. The table is
   * public and mutable, so getDataBinder's result for an id depends on what is in it at call time,
   * not only on the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Holds one entry per local id. Each layout put here also needs a matching case in the right
    // switch of getDataBinder and a tag entry in LayoutTags. A layout left out here makes
    // getDataBinder return null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_account, LAYOUT_ACTIVITYBILLINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kkm_info, LAYOUT_ACTIVITYKKMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kkms, LAYOUT_ACTIVITYKKMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_list, LAYOUT_ACTIVITYOPERATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_place_info, LAYOUT_ACTIVITYRETAILPLACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_places, LAYOUT_ACTIVITYRETAILPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_places_map, LAYOUT_ACTIVITYRETAILPLACESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_setup, LAYOUT_ACTIVITYTARGETSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_view, LAYOUT_ACTIVITYTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_undisplayed_retail_places, LAYOUT_ACTIVITYUNDISPLAYEDRETAILPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account, LAYOUT_ACTIVITYUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_us_email, LAYOUT_ACTIVITYWRITEUSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_menu, LAYOUT_BOTTOMSHEETMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_payment, LAYOUT_DIALOGCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug_settings, LAYOUT_DIALOGDEBUGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_licenses, LAYOUT_DIALOGLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2_settings, LAYOUT_FRAGMENT2SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cant_login, LAYOUT_FRAGMENTCANTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_list, LAYOUT_FRAGMENTEVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kkm_details, LAYOUT_FRAGMENTKKMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_restored, LAYOUT_FRAGMENTPASSWORDRESTORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qes, LAYOUT_FRAGMENTQES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qes_region_select, LAYOUT_FRAGMENTQESREGIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_place_details, LAYOUT_FRAGMENTRETAILPLACEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baseurl_hint, LAYOUT_ITEMBASEURLHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_transaction, LAYOUT_ITEMBILLINGTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_transaction_date, LAYOUT_ITEMBILLINGTRANSACTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_transactions_header, LAYOUT_ITEMBILLINGTRANSACTIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_menu_row, LAYOUT_ITEMBOTTOMMENUROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart, LAYOUT_ITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_legend, LAYOUT_ITEMCHARTLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event2, LAYOUT_ITEMEVENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_date, LAYOUT_ITEMEVENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events_header, LAYOUT_ITEMEVENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exit_demo, LAYOUT_ITEMEXITDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro, LAYOUT_ITEMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kkm, LAYOUT_ITEMKKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kkms_counter, LAYOUT_ITEMKKMSCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_elements_message, LAYOUT_ITEMNOELEMENTSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation, LAYOUT_ITEMOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_date, LAYOUT_ITEMOPERATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operations_filter, LAYOUT_ITEMOPERATIONSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_button, LAYOUT_ITEMPAYMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress_bar, LAYOUT_ITEMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qes_region, LAYOUT_ITEMQESREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_place, LAYOUT_ITEMRETAILPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_place_bottom_sheet, LAYOUT_ITEMRETAILPLACEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retail_places_show_on_map, LAYOUT_ITEMRETAILPLACESSHOWONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_revenue_stats, LAYOUT_ITEMREVENUESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker, LAYOUT_MAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_selected, LAYOUT_MAPMARKERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_drawer_item_org_profile, LAYOUT_MATERIALDRAWERITEMORGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Returns a new list on each call, holding one mapper from the data binding base adapters
   * library. Layout or variable ids not known to this class can then be looked up in that mapper
   * by the data binding runtime.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable ids the bindings pass to notifyPropertyChanged and setVariable, 0 to 35, named in
   * alphabetical order as a BR class would number them.
   */
  private static final String[] BR_NAMES = {
      "_all", "balance", "date", "dateHeader", "dateTitle", "ekeyRegion", "email", "emailError",
      "eventFilter", "eventHeader", "eventVm", "isSelected", "kkm", "kkmTransaction", "kkmVm",
      "kkmsCounter", "message", "notyfyBySms", "operationsTitle", "organisation", "person",
      "phone", "phoneError", "profile", "qesViewModel", "regionName", "retailPlace",
      "retailPlaceVm", "revenueStats", "section", "sectionSubject", "shift", "submitEnabled",
      "transaction", "userFullName", "viewModel"
  };

  /**
   * Name of a variable id, or null for an id outside 0 to 35.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Uses the id as an array index after a bounds check. For example 0 gives "_all", 11 gives
    // "isSelected" and 35 gives "viewModel", while 36 or -1 fail the check and give null instead
    // of throwing ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Returns a new binding for a single root view, null for a layout id not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the view has no tag or the wrong one. The tag check
   * catches a view inflated from a different layout than the id claims, before a binding class is
   * built around the wrong view tree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here because that is SparseIntArray's default for a missing key.
    // The method then skips to the final return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a view without a tag fails with
      // RuntimeException for every known layout, whatever its id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50; the first id is 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local id 1 gives (1 - 1) / 50 = 0, local id 50 gives 49 / 50 = 0, and
      // local id 51 gives 50 / 50 = 1. Ids 1 to 50 are therefore handled by this switch and ids 51
      // to 66 by the next.
      if(methodIndex == 0) {
        // Each case calls equals on the string literal rather than on the tag. A tag of any type
        // therefore gives false instead of an exception, and a non-String tag falls through to the
        // IllegalArgumentException of that case.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYABOUT: {
            // Example: a view whose id maps to local id 1 and whose tag is exactly
            // "layout/activity_about_0" gets a new AboutBinding. The same view tagged
            // "layout/activity_about_1" or "activity_about_0" throws below.
            if ("layout/activity_about_0".equals(tag)) {
              return new AboutBinding(bindingComponent, view);
            }
            // The message names the layout and the tag actually received, so a mismatch between
            // the resource id and the view shows which layout the view came from.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBILLINGACCOUNT: {
            if ("layout/activity_billing_account_0".equals(tag)) {
              return new BillingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_billing_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEVENTDETAILS: {
            if ("layout/activity_event_details_0".equals(tag)) {
              // Binding class names here do not follow the layout names: activity_event_details is
              // bound by ToolbarContentBinding. This switch is the place to look up which class a
              // layout uses.
              return new ToolbarContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINTRO: {
            if ("layout/activity_intro_0".equals(tag)) {
              return new IntroBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKKMINFO: {
            if ("layout/activity_kkm_info_0".equals(tag)) {
              // Some layouts are bound by a class whose name ends in Impl, others by one without
              // that suffix. The class is fixed per layout by this case, and changing it means
              // changing only this constructor call.
              return new KkmInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_kkm_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKKMS: {
            if ("layout/activity_kkms_0".equals(tag)) {
              return new KkmListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_kkms is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLICENSE: {
            if ("layout/activity_license_0".equals(tag)) {
              // activity_license is bound by WebViewBinding, and activity_payment below by
              // ToolbarWebBinding, so the two layouts use separate binding classes.
              return new WebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new FrameLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN2: {
            if ("layout/activity_main2_0".equals(tag)) {
              return new Main2Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOPERATIONLIST: {
            if ("layout/activity_operation_list_0".equals(tag)) {
              return new OperationsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_operation_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENT: {
            if ("layout/activity_payment_0".equals(tag)) {
              return new ToolbarWebBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPIN: {
            if ("layout/activity_pin_0".equals(tag)) {
              return new PinPadBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRETAILPLACEINFO: {
            if ("layout/activity_retail_place_info_0".equals(tag)) {
              return new ActivityRetailPlaceInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_retail_place_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRETAILPLACES: {
            if ("layout/activity_retail_places_0".equals(tag)) {
              // activity_retail_places builds RetailPlacesBinding, while
              // activity_undisplayed_retail_places further down builds RetailPlacesBindingImpl.
              // The two layouts share a name stem but get different constructors.
              return new RetailPlacesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_retail_places is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRETAILPLACESMAP: {
            if ("layout/activity_retail_places_map_0".equals(tag)) {
              return new MapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_retail_places_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTARGETSETUP: {
            if ("layout/activity_target_setup_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_target_setup is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTICKETVIEW: {
            if ("layout/activity_ticket_view_0".equals(tag)) {
              return new PdfViewerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_ticket_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNDISPLAYEDRETAILPLACES: {
            if ("layout/activity_undisplayed_retail_places_0".equals(tag)) {
              return new RetailPlacesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_undisplayed_retail_places is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERACCOUNT: {
            if ("layout/activity_user_account_0".equals(tag)) {
              return new OrganizationDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWRITEUSEMAIL: {
            if ("layout/activity_write_us_email_0".equals(tag)) {
              return new FeedbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_write_us_email is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETMENU: {
            if ("layout/bottom_sheet_menu_0".equals(tag)) {
              // bottom_sheet_menu is bound by ProgressBinding, as the code stands.
              return new ProgressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCARDPAYMENT: {
            if ("layout/dialog_card_payment_0".equals(tag)) {
              return new AmountInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_card_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGDEBUGSETTINGS: {
            if ("layout/dialog_debug_settings_0".equals(tag)) {
              return new OfdSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_debug_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLICENSES: {
            if ("layout/dialog_licenses_0".equals(tag)) {
              return new LicensesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_licenses is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGNUMBERPICKER: {
            if ("layout/dialog_number_picker_0".equals(tag)) {
              return new ShiftNumberBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT2SETTINGS: {
            if ("layout/fragment_2_settings_0".equals(tag)) {
              return new Fragment2SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_2_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCANTLOGIN: {
            if ("layout/fragment_cant_login_0".equals(tag)) {
              return new CantLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cant_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEVENTSLIST: {
            if ("layout/fragment_events_list_0".equals(tag)) {
              return new EventsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_events_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHELP: {
            if ("layout/fragment_help_0".equals(tag)) {
              return new ContactsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKKMDETAILS: {
            if ("layout/fragment_kkm_details_0".equals(tag)) {
              return new HomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kkm_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              // fragment_login builds LoginBindingImpl, while activity_login above builds
              // FrameLayoutBinding. The two login layouts do not share a binding class.
              return new LoginBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPASSWORD: {
            if ("layout/fragment_password_0".equals(tag)) {
              return new PasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPASSWORDRESTORED: {
            if ("layout/fragment_password_restored_0".equals(tag)) {
              return new AuthBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_password_restored is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTQES: {
            if ("layout/fragment_qes_0".equals(tag)) {
              return new QesFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qes is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTQESREGIONSELECT: {
            if ("layout/fragment_qes_region_select_0".equals(tag)) {
              return new RecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qes_region_select is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRETAILPLACEDETAILS: {
            if ("layout/fragment_retail_place_details_0".equals(tag)) {
              return new RetailPlaceToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_retail_place_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTATISTICS: {
            if ("layout/fragment_statistics_0".equals(tag)) {
              return new RetailPlaceScrollBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBASEURLHINT: {
            if ("layout/item_baseurl_hint_0".equals(tag)) {
              return new TextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_baseurl_hint is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLINGTRANSACTION: {
            if ("layout/item_billing_transaction_0".equals(tag)) {
              return new TransactionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_billing_transaction is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLINGTRANSACTIONDATE: {
            if ("layout/item_billing_transaction_date_0".equals(tag)) {
              return new DateLabelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_billing_transaction_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLINGTRANSACTIONSHEADER: {
            if ("layout/item_billing_transactions_header_0".equals(tag)) {
              return new BalanceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_billing_transactions_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOTTOMMENUROW: {
            if ("layout/item_bottom_menu_row_0".equals(tag)) {
              return new IconTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bottom_menu_row is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHART: {
            if ("layout/item_chart_0".equals(tag)) {
              return new ChartScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHARTLEGEND: {
            if ("layout/item_chart_legend_0".equals(tag)) {
              // item_chart_legend is bound by KkmCurrentBindingImpl, as the code stands. The chart
              // layout itself, item_chart, uses ChartScreenBinding in the case above.
              return new KkmCurrentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_chart_legend is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEVENT2: {
            if ("layout/item_event2_0".equals(tag)) {
              return new EventBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_event2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEVENTDATE: {
            if ("layout/item_event_date_0".equals(tag)) {
              return new EventHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_event_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEVENTSHEADER: {
            if ("layout/item_events_header_0".equals(tag)) {
              return new DateRangeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_events_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEXITDEMO: {
            if ("layout/item_exit_demo_0".equals(tag)) {
              return new LinearLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_exit_demo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINTRO: {
            if ("layout/item_intro_0".equals(tag)) {
              return new IconTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMKKM: {
            if ("layout/item_kkm_0".equals(tag)) {
              return new KkmBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_kkm is invalid. Received: " + tag);
          }
        }
        // Reached only by a local id from 1 to 50 that has no case above. With the table as filled
        // in the static block, every id from 1 to 50 has a case, so this return serves only
        // entries added to the public table at runtime.
        return null;
      }
      // Second group, for local ids 51 to 66. The tag checks and exceptions follow the same
      // pattern as in the first switch.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_ITEMKKMSCOUNTER: {
            if ("layout/item_kkms_counter_0".equals(tag)) {
              // item_kkms_counter is bound by KkmStatsBinding, and item_operation below by
              // KkmTransactionBinding.
              return new KkmStatsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_kkms_counter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOELEMENTSMESSAGE: {
            if ("layout/item_no_elements_message_0".equals(tag)) {
              return new StringItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_no_elements_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPERATION: {
            if ("layout/item_operation_0".equals(tag)) {
              return new KkmTransactionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_operation is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPERATIONDATE: {
            if ("layout/item_operation_date_0".equals(tag)) {
              return new HeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_operation_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPERATIONSFILTER: {
            if ("layout/item_operations_filter_0".equals(tag)) {
              return new SectionInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_operations_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPAYMENTBUTTON: {
            if ("layout/item_payment_button_0".equals(tag)) {
              return new CardPaymentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_payment_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROGRESSBAR: {
            if ("layout/item_progress_bar_0".equals(tag)) {
              return new ProgressBarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_progress_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMQESREGION: {
            if ("layout/item_qes_region_0".equals(tag)) {
              // item_qes_region builds EkeyRegionBindingImpl. The QES region list screen,
              // fragment_qes_region_select, uses RecyclerBinding in the first group.
              return new EkeyRegionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_qes_region is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRETAILPLACE: {
            if ("layout/item_retail_place_0".equals(tag)) {
              return new RetailPlaceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_retail_place is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRETAILPLACEBOTTOMSHEET: {
            if ("layout/item_retail_place_bottom_sheet_0".equals(tag)) {
              return new RetailPlaceBottomSheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_retail_place_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRETAILPLACESSHOWONMAP: {
            if ("layout/item_retail_places_show_on_map_0".equals(tag)) {
              return new TextViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_retail_places_show_on_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREVENUESTATS: {
            if ("layout/item_revenue_stats_0".equals(tag)) {
              return new RevenueStatsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_revenue_stats is invalid. Received: " + tag);
          }
          case  LAYOUT_MAPMARKER: {
            if ("layout/map_marker_0".equals(tag)) {
              // map_marker and map_marker_selected get separate binding classes, MarkerBinding and
              // SelectedMarkerBinding, chosen by their own resource ids and tags.
              return new MarkerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for map_marker is invalid. Received: " + tag);
          }
          case  LAYOUT_MAPMARKERSELECTED: {
            if ("layout/map_marker_selected_0".equals(tag)) {
              return new SelectedMarkerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for map_marker_selected is invalid. Received: " + tag);
          }
          case  LAYOUT_MATERIALDRAWERITEMORGPROFILE: {
            if ("layout/material_drawer_item_org_profile_0".equals(tag)) {
              return new MaterialDrawerItemOrgProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for material_drawer_item_org_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_NAVHEADERMAIN: {
            if ("layout/nav_header_main_0".equals(tag)) {
              return new OrgHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
          }
        }
        // As in the first group, each id from 51 to 66 as filled in the static block has a case,
        // so only an id added to the public table at runtime reaches this null.
        return null;
      }
    }
    // Covers layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and also a local id of 0 or less or
    // of 101 and above. For these the view's tag is never read.
    return null;
  }

  /**
   * Multi-view variant. After the guards it returns null on every path that does not throw, so no
   * layout in this table gets a binding through this overload. Its only effect is the null-tag
   * check on the first view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns early for a null or empty array, so views[0] below can never throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 means the layout is not in the table and
    // the tag is not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example "layout/item_kkm_0" gives
   * R.layout.item_kkm, while null, an unknown string or a tag with another suffix such as
   * "layout/item_kkm_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The conditional unboxes tmpVal only after the null test, so an unknown tag yields 0 rather
    // than a NullPointerException from unboxing.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept as a nested class so its map is filled when LayoutTags is first used, normally on the
   * first getLayoutId call, not when the outer class is initialised.
   */
  public static class LayoutTags {
    /**
     * Maps each "layout/<name>_0" tag to its R.layout id, with the same 66 layouts and the same
     * tag strings that getDataBinder compares against. The map is public and mutable, so entries
     * added at runtime change what getLayoutId returns.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(66);
    static {
      // Each key must match, character for character, the literal in the matching getDataBinder
      // case. Otherwise getLayoutId and getDataBinder disagree about a view: getLayoutId returns 0
      // for the tag, or getDataBinder throws for the view.
      layoutIdsByTag.put("layout/activity_about_0", R.layout.activity_about);
      layoutIdsByTag.put("layout/activity_billing_account_0", R.layout.activity_billing_account);
      layoutIdsByTag.put("layout/activity_event_details_0", R.layout.activity_event_details);
      layoutIdsByTag.put("layout/activity_intro_0", R.layout.activity_intro);
      layoutIdsByTag.put("layout/activity_kkm_info_0", R.layout.activity_kkm_info);
      layoutIdsByTag.put("layout/activity_kkms_0", R.layout.activity_kkms);
      layoutIdsByTag.put("layout/activity_license_0", R.layout.activity_license);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_main2_0", R.layout.activity_main2);
      layoutIdsByTag.put("layout/activity_operation_list_0", R.layout.activity_operation_list);
      layoutIdsByTag.put("layout/activity_payment_0", R.layout.activity_payment);
      layoutIdsByTag.put("layout/activity_pin_0", R.layout.activity_pin);
      layoutIdsByTag.put("layout/activity_retail_place_info_0", R.layout.activity_retail_place_info);
      layoutIdsByTag.put("layout/activity_retail_places_0", R.layout.activity_retail_places);
      layoutIdsByTag.put("layout/activity_retail_places_map_0", R.layout.activity_retail_places_map);
      layoutIdsByTag.put("layout/activity_target_setup_0", R.layout.activity_target_setup);
      layoutIdsByTag.put("layout/activity_ticket_view_0", R.layout.activity_ticket_view);
      layoutIdsByTag.put("layout/activity_undisplayed_retail_places_0", R.layout.activity_undisplayed_retail_places);
      layoutIdsByTag.put("layout/activity_user_account_0", R.layout.activity_user_account);
      layoutIdsByTag.put("layout/activity_write_us_email_0", R.layout.activity_write_us_email);
      layoutIdsByTag.put("layout/bottom_sheet_menu_0", R.layout.bottom_sheet_menu);
      layoutIdsByTag.put("layout/dialog_card_payment_0", R.layout.dialog_card_payment);
      layoutIdsByTag.put("layout/dialog_debug_settings_0", R.layout.dialog_debug_settings);
      layoutIdsByTag.put("layout/dialog_licenses_0", R.layout.dialog_licenses);
      layoutIdsByTag.put("layout/dialog_number_picker_0", R.layout.dialog_number_picker);
      layoutIdsByTag.put("layout/fragment_2_settings_0", R.layout.fragment_2_settings);
      layoutIdsByTag.put("layout/fragment_cant_login_0", R.layout.fragment_cant_login);
      layoutIdsByTag.put("layout/fragment_events_list_0", R.layout.fragment_events_list);
      layoutIdsByTag.put("layout/fragment_help_0", R.layout.fragment_help);
      layoutIdsByTag.put("layout/fragment_kkm_details_0", R.layout.fragment_kkm_details);
      layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutIdsByTag.put("layout/fragment_password_0", R.layout.fragment_password);
      layoutIdsByTag.put("layout/fragment_password_restored_0", R.layout.fragment_password_restored);
      layoutIdsByTag.put("layout/fragment_qes_0", R.layout.fragment_qes);
      layoutIdsByTag.put("layout/fragment_qes_region_select_0", R.layout.fragment_qes_region_select);
      layoutIdsByTag.put("layout/fragment_retail_place_details_0", R.layout.fragment_retail_place_details);
      layoutIdsByTag.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      layoutIdsByTag.put("layout/item_baseurl_hint_0", R.layout.item_baseurl_hint);
      layoutIdsByTag.put("layout/item_billing_transaction_0", R.layout.item_billing_transaction);
      layoutIdsByTag.put("layout/item_billing_transaction_date_0", R.layout.item_billing_transaction_date);
      layoutIdsByTag.put("layout/item_billing_transactions_header_0", R.layout.item_billing_transactions_header);
      layoutIdsByTag.put("layout/item_bottom_menu_row_0", R.layout.item_bottom_menu_row);
      layoutIdsByTag.put("layout/item_chart_0", R.layout.item_chart);
      layoutIdsByTag.put("layout/item_chart_legend_0", R.layout.item_chart_legend);
      layoutIdsByTag.put("layout/item_event2_0", R.layout.item_event2);
      layoutIdsByTag.put("layout/item_event_date_0", R.layout.item_event_date);
      layoutIdsByTag.put("layout/item_events_header_0", R.layout.item_events_header);
      layoutIdsByTag.put("layout/item_exit_demo_0", R.layout.item_exit_demo);
      layoutIdsByTag.put("layout/item_intro_0", R.layout.item_intro);
      layoutIdsByTag.put("layout/item_kkm_0", R.layout.item_kkm);
      layoutIdsByTag.put("layout/item_kkms_counter_0", R.layout.item_kkms_counter);
      layoutIdsByTag.put("layout/item_no_elements_message_0", R.layout.item_no_elements_message);
      layoutIdsByTag.put("layout/item_operation_0", R.layout.item_operation);
      layoutIdsByTag.put("layout/item_operation_date_0", R.layout.item_operation_date);
      layoutIdsByTag.put("layout/item_operations_filter_0", R.layout.item_operations_filter);
      layoutIdsByTag.put("layout/item_payment_button_0", R.layout.item_payment_button);
      layoutIdsByTag.put("layout/item_progress_bar_0", R.layout.item_progress_bar);
      layoutIdsByTag.put("layout/item_qes_region_0", R.layout.item_qes_region);
      layoutIdsByTag.put("layout/item_retail_place_0", R.layout.item_retail_place);
      layoutIdsByTag.put("layout/item_retail_place_bottom_sheet_0", R.layout.item_retail_place_bottom_sheet);
      layoutIdsByTag.put("layout/item_retail_places_show_on_map_0", R.layout.item_retail_places_show_on_map);
      layoutIdsByTag.put("layout/item_revenue_stats_0", R.layout.item_revenue_stats);
      layoutIdsByTag.put("layout/map_marker_0", R.layout.map_marker);
      layoutIdsByTag.put("layout/map_marker_selected_0", R.layout.map_marker_selected);
      layoutIdsByTag.put("layout/material_drawer_item_org_profile_0", R.layout.material_drawer_item_org_profile);
      layoutIdsByTag.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}
