/*
 * Abstract base for a status layout binding. It keeps three text views and a nullable
 * OrganisationProfile field, and subclasses implement setStatus. The ImageView passed to the
 * constructor is not stored in any field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.base.OrganisationProfile;

public abstract class StatusBaseBinding extends ViewDataBinding {

    public final AppCompatTextView labelView;

    public final AppCompatTextView valueView;

    public final AppCompatTextView detailView;

    public StatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView imageView, AppCompatTextView labelView,
                             AppCompatTextView valueView, AppCompatTextView detailView) {
        // ViewDataBinding sizes its table of observer slots by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
    }

    public abstract void setStatus(@Nullable OrganisationProfile status);

    /**
     * Public field for the bound profile. It is null until assigned.
     */
    @Nullable
    public OrganisationProfile status;
}
