/*
 * Binds a login screen layout to a LoginViewModel. The constructor unpacks the inflated views from
 * binding slots; executeBindings then writes the model's validated email into the title text and
 * its loading flag into the progress container's visibility. Clicks on the logo, the primary
 * button and the support email view go through ClickHandler ids 1 to 3 to onClick, which forwards
 * them to the view model. setViewModel, onFieldChange and invalidateAll set bits in the shared
 * dirtyFlags, and executeBindings reads and clears them under the object lock before updating only
 * the affected views. The included progress bar binding is invalidated and rebound together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.login.LoginNavigation;
import app.auth.login.LoginViewModel;
import app.ui.binding.BindingAdapters;
import callback.ClickHandler;
import ofd.first.businesshelper.R;

public class AuthBinding extends AbstractLoginFormBinding implements ClickHandler.Callback {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;

	public final TextView supportEmailView;
	public final FrameLayout progressContainer;
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener loginClickListener;
	public final View.OnClickListener supportEmailClickListener;
	public long dirtyFlags;

	static {
		// Eight binding slots; slot 5, the progress container, includes the item_progress_bar
		// layout, whose binding goes into slot 6.
		ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		INCLUDES = includedLayouts;
		includedLayouts.setIncludes(5, new String[]{"item_progress_bar"}, new int[]{6}, new int[]{R.layout.item_progress_bar});
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// tv_register has no binding tag, so it is found by id and placed in slot 7.
		sparseIntArray.put(R.id.tv_register, 7);
	}

	public AuthBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
	}

	private AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order: 0 root, 1 logo, 2 title, 3 primary button, 4 support email, 5 progress
		// container, 6 progress binding, 7 register text. Three observable local fields (ids 0 to
		// 2).
		super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (Button) bindings[3], (ImageView) bindings[1],
				(ProgressBarBinding) bindings[6], (TextView) bindings[2], (TextView) bindings[7]);
		// All bits set so the object starts fully dirty; invalidateAll at the end then replaces
		// this with 16.
		this.dirtyFlags = -1L;
		this.rootLayout.setTag(null);
		this.primaryButton.setTag(null);
		this.logoView.setTag(null);
		TextView textView = (TextView) bindings[4];
		this.supportEmailView = textView;
		textView.setTag(null);
		FrameLayout frameLayout = (FrameLayout) bindings[5];
		this.progressContainer = frameLayout;
		frameLayout.setTag(null);
		// Makes rebind requests from the included progress binding go through this binding.
		setContainedBinding(this.progressInclude);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The second argument is the source id that onClick receives: 1 back (logo), 2 login
		// (primary button), 3 support email.
		this.backClickListener = new ClickHandler(this, 1);
		this.loginClickListener = new ClickHandler(this, 2);
		this.supportEmailClickListener = new ClickHandler(this, 3);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId, View hostView) {
		LoginViewModel loginViewModel;
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId == 3) {
					loginViewModel = this.mViewModel;
					if (loginViewModel != null) {
						loginViewModel.getNavigation().postValue(LoginNavigation.SupportEmail);
					}
				}
			} else {
				loginViewModel = this.mViewModel;
				if (loginViewModel != null) {
					loginViewModel.getNavigation().postValue(LoginNavigation.Login);
				}
			}
		} else {
			loginViewModel = this.mViewModel;
			if (loginViewModel != null) {
				loginViewModel.onBackClick();
			}
		}
	}

	@Override
	public void executeBindings() {
		long j2;
		String str;
		// The flags are read and cleared under the lock, so changes made during this pass set new
		// bits for the next one.
		synchronized (this) {
			j2 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		LoginViewModel loginViewModel = this.mViewModel;
		String str2 = null;
		Boolean bool = null;
		// Bits: 1 local field 0, 2 email, 4 loading, 8 view model, 16 full invalidate. 30 is
		// 2|4|8|16, 26 is 2|8|16, 28 is 4|8|16; a loading change alone (4) passes 30 and 28 but
		// not 26, so only visibility updates.
		if ((30 & j2) != 0) {
			if ((j2 & 26) != 0) {
				LiveData<String> liveData = loginViewModel != null ? loginViewModel.getValidatedEmail() : null;
				// Registered as local field 1, so email changes come back through onFieldChange as
				// bit 2; a null LiveData removes any earlier registration.
				updateLiveDataRegistration(1, liveData);
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append("Ссылка на изменение пароля у вас\nна почте ");
				// With no LiveData the null string reference is appended as the text "null".
				messageBuilder.append(liveData != null ? liveData.getValue() : null);
				messageBuilder.append(" если письма нет, проверьте Спам ;)");
				str = messageBuilder.toString();
			} else {
				str = null;
			}
			if ((j2 & 28) != 0) {
				LiveData<Boolean> liveData2 = loginViewModel != null ? loginViewModel.getLoading() : null;
				updateLiveDataRegistration(2, liveData2);
				if (liveData2 != null) {
					bool = liveData2.getValue();
				}
				str2 = str;
			} else {
				str2 = str;
			}
		}
		// Bit 16 comes only from invalidateAll or the initial -1, so listeners are attached only
		// on a full invalidate.
		if ((j2 & 16) != 0) {
			this.primaryButton.setOnClickListener(this.loginClickListener);
			this.logoView.setOnClickListener(this.backClickListener);
			this.supportEmailView.setOnClickListener(this.supportEmailClickListener);
		}
		if ((28 & j2) != 0) {
			BindingAdapters.setVisible(this.progressContainer, bool);
		}
		if ((j2 & 26) != 0) {
			TextViewBindingAdapter.setText(this.titleView, str2);
		}
		// The included progress binding runs its own pending bindings after this one's.
		executeBindingsOn(this.progressInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.progressInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only bit 16, which every mask in executeBindings contains, so the next pass
			// recomputes everything.
			this.dirtyFlags = 16;
		}
		this.progressInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId == 0) {
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1;
				}
				return true;
			}
			return false;
		} else if (localFieldId == 1) {
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2;
				}
				return true;
			}
			return false;
		} else if (localFieldId != 2) {
			return false;
		} else {
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 4;
				}
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// 35 is the view model's variable id; any other id returns false.
		if (35 == variableId) {
			setViewModel((LoginViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.progressInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(LoginViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(35);
		requestRebind();
	}
}
