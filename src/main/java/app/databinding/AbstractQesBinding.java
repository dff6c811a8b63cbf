/*
 * Abstract data-binding base for a form with two FormFieldTextInputLayout fields, a switch, a
 * confirm button, an included ProgressBarBinding and a text view. Subclasses keep the QesVM view
 * model through setQesViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.QesVM;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public abstract class AbstractQesBinding extends ViewDataBinding {
	public final Button confirmButton;
	public final FormFieldTextInputLayout firstField;
	public final FormFieldTextInputLayout secondField;
	public final ProgressBarBinding authInclude;
	public final SwitchCompat switchView;
	public final TextView descriptionView;
	public QesVM qesViewModel;

	/**
	 * Six of the passed views become fields, with btnConfirm stored as confirmButton, swQes as
	 * switchView and tvTechSuppEmail as descriptionView; the other passed views are not kept.
	 */
	public AbstractQesBinding(Object obj, View view, int localFieldCount, Button btnConfirm, FormFieldTextInputLayout firstField, FormFieldTextInputLayout containerCode, FormFieldTextInputLayout secondField, ProgressBarBinding authInclude, SwitchCompat swQes, TextView tvDescription, TextView tvFormTitle, TextView tvOrgShortTitle, TextView tvTechSuppEmail, View view2) {
		super(obj, view, localFieldCount);
		this.confirmButton = btnConfirm;
		this.firstField = firstField;
		this.secondField = secondField;
		this.authInclude = authInclude;
		this.switchView = swQes;
		this.descriptionView = tvTechSuppEmail;
	}
	public abstract void setQesViewModel(QesVM qesViewModel);
}
